/*
 * Issues a request, GET unless a method code is given, and hands the response body to the success
 * listener as a string decoded with the response's charset. With the FASTJSON parser type and a
 * parse class, the same text is also parsed into that class and delivered beside it, or the thrown
 * error is delivered if parsing failed. Each shorter constructor funnels into the six-argument
 * one, which sets the retry policy and parse class after the base constructor.
 */
package com.android.volley.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.common.VolleyCommons;
import com.android.volley.request.base.StringRequestBase;
import com.android.volley.retry.RetryPolicy;
import com.android.volley.retry.RetryPolicyBuilder;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * 基于字符串 URL格式传参的请求
 */
public class StringRequestWithUrl extends StringRequestBase<String> {
    /**
     * Defaults: GET, the JSON parser type, no parse class, and a retry policy of a 10000 ms
     * timeout, no retries and a multiplier of 1.
     */
    public StringRequestWithUrl(String url,
                                Response.JListener<String> commSuccessListener,
                                Response.ErrorListener errorListener) {
        this(VolleyCommons.REQUEST_METHOD_GET, url, commSuccessListener, errorListener,
                VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_JSON, null,
                RetryPolicyBuilder.buildRetryPolicy());
    }

    /**
     * FASTJSON type with the given class, so responses are also parsed into it.
     */
    public StringRequestWithUrl(String url,
                                Response.JListener<String> commSuccessListener, Response.ErrorListener errorListener,
                                Class<?> fastJsonParseCls) {
        this(VolleyCommons.REQUEST_METHOD_GET, url, commSuccessListener, errorListener,
                VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_FASTJSON, fastJsonParseCls,
                RetryPolicyBuilder.buildRetryPolicy());
    }

    public StringRequestWithUrl(String url,
                                Response.JListener<String> commSuccessListener, Response.ErrorListener errorListener,
                                byte responseContentParserType, Class<?> fastJsonParseCls) {
        this(VolleyCommons.REQUEST_METHOD_GET, url, commSuccessListener, errorListener,
                responseContentParserType, fastJsonParseCls,
                RetryPolicyBuilder.buildRetryPolicy());
    }

    /**
     * The caller picks the method code, e.g. REQUEST_METHOD_DELETE (3); the other settings match
     * the three-argument form.
     */
    public StringRequestWithUrl(byte requestMethod, String url,
                                Response.JListener<String> commSuccessListener, Response.ErrorListener errorListener) {
        this(requestMethod, url, commSuccessListener, errorListener,
                VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_JSON, null,
                RetryPolicyBuilder.buildRetryPolicy());
    }

    public StringRequestWithUrl(byte requestMethod, String url,
                                Response.JListener<String> commSuccessListener, Response.ErrorListener errorListener,
                                byte responseContentParserType, Class<?> fastJsonParseCls) {
        this(requestMethod, url, commSuccessListener, errorListener,
                responseContentParserType, fastJsonParseCls,
                RetryPolicyBuilder.buildRetryPolicy());
    }

    public StringRequestWithUrl(byte requestMethod, String url,
                                Response.JListener<String> commSuccessListener,
                                Response.ErrorListener commErrorListener,
                                byte responseContentParserType, Class<?> fastJsonParseCls,
                                RetryPolicy retryPolicy) {
        // The false flag is passed through; the retry policy comes from the explicit call below,
        // and init runs before any response is parsed.
        super(requestMethod, url, commSuccessListener, commErrorListener,
                responseContentParserType, false);
        setRetryPolicy(retryPolicy);
        init(fastJsonParseCls);
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // An unsupported header charset falls back to the platform default charset.
            parsed = new String(response.data);
        }
        return Response.success(parsed,
                HttpHeaderParser.parseCacheHeaders(response),
                parseFastJsonObj(parsed));
    }

    @Override
    public void deliverResponse(Response<String> response) {
        // With no success listener or no response, the result is dropped silently.
        if (mCommSuccessListener != null && response != null) {
            mCommSuccessListener.onResponse(response.result, getOriginUrl(),
                    getSequence(), getRequestBirthTime(),
                    mResponseContentParserType, response.mFastJsonObj);
        }
    }
}
