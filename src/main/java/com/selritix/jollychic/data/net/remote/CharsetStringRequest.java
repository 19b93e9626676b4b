/*
 * Volley string request that decodes the response body with the charset named in its Content-Type
 * header, or ISO-8859-1 when none is named. It passes the decoded text, the cache entry parsed
 * from the headers and the result of parseFastJsonObj to Response.success.
 */
package com.selritix.jollychic.data.net.remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.request.StringRequestJson;
import com.android.volley.NetworkResponse;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 类说明: 封装StringRequest, 支持多语言字符集编码
 */
public class CharsetStringRequest extends StringRequestJson {

    public CharsetStringRequest(String url, Response.JListener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, getCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name makes the String constructor throw; the body is then decoded
            // with the platform default charset instead.
            parsed = new String(response.data);
        }
        return Response.success(parsed, com.android.volley.toolbox.HttpHeaderParser.parseCacheHeaders(response), parseFastJsonObj(parsed));
    }

    @NonNull
    private String getCharset(Map<String, String> headers) {
        String contentType = getContentTypeHeader(headers);
        if (contentType != null) {
            String[] params = contentType.split(";");
            // Index 0 is the media type, so scanning starts at 1. For example, "application/json;
            // charset=UTF-8" yields " charset=UTF-8", which is trimmed and split into charset and
            // UTF-8, so UTF-8 is returned.
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2) {
                    // The name match is case-sensitive, and a param holding a second = splits into
                    // more than two parts and is skipped.
                    if (TextUtils.equals("charset", pair[0])) {
                        return pair[1];
                    }
                }
            }
        }

        return "ISO-8859-1";
    }

    @Nullable
    private String getContentTypeHeader(Map<String, String> headers) {
        String header = headers.get("Content-Type");
        if (header == null) {
            header = headers.get("Content-type");
        }
        return header;
    }
}
