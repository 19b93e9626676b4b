/*
 * A Volley POST whose body is an httpmime MultipartEntity that is built lazily and then kept.
 * Whichever of getBody or getBodyContentType runs first builds it, adding the files and then the
 * params that have values. Both methods then use that one entity, so the boundary in the
 * Content-Type header matches the body. The response goes to the JSON parser, or to the fastjson
 * parser when a class is given.
 */
package com.selritix.jollychic.common.tool;

import com.android.volley.Response;
import com.android.volley.common.VolleyCommons;
import com.android.volley.error.AuthFailureError;
import com.android.volley.request.StringRequestWithUrl;
import com.selritix.android.libs.common.tool.LogUtil;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A POST that sends files (each as a part named filePartName) with the request's text params as
 * multipart/form-data. The body is built when it is sent, so params set after construction
 * (the common params and signature added by ProtocolBase) are in it.
 */
public class MultipartRequestUpload extends StringRequestWithUrl {

    private final String filePartName;
    private final List<File> files;
    /**
     * Null until first needed, and never rebuilt once built. Params changed after the first
     * getBody or getBodyContentType call therefore do not reach the body.
     */
    private MultipartEntity entity;

    public MultipartRequestUpload(String url, Response.JListener<String> listener, Response.ErrorListener errorListener,
                                  Class<?> fastJsonParseCls, String filePartName, File file,
                                  HashMap<String, String> params) {
        // A null file becomes an empty list, so the request then sends only the text params.
        this(url, listener, errorListener, fastJsonParseCls, filePartName,
                file == null ? Collections.<File>emptyList() : Collections.singletonList(file), params);
    }

    public MultipartRequestUpload(String url, Response.JListener<String> listener, Response.ErrorListener errorListener,
                                  Class<?> fastJsonParseCls, String filePartName, List<File> files,
                                  HashMap<String, String> params) {
        // With no class given, the response is parsed as plain JSON; otherwise the fastjson parser
        // type is chosen and handed that class.
        super(VolleyCommons.REQUEST_METHOD_POST, url, listener, errorListener,
                fastJsonParseCls == null ? VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_JSON
                        : VolleyCommons.RESPONSE_CONTENT_PARSER_TYPE_FASTJSON, fastJsonParseCls);
        this.filePartName = filePartName;
        // The list is never null after this, so getEntity can loop over it without a check. The
        // list passed in is kept by reference, not copied.
        this.files = files == null ? new ArrayList<File>() : files;
        if (params != null) {
            setParams(params);
        }
    }

    private MultipartEntity getEntity() throws AuthFailureError {
        if (entity == null) {
            entity = new MultipartEntity();
            for (File file : files) {
                // Null entries are skipped. Each remaining file becomes its own part under the
                // same name, so two files give two parts both named filePartName.
                if (file != null) {
                    entity.addPart(filePartName, new FileBody(file));
                }
            }
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with null values are left out. The rest are sent as text/plain parts
                    // in UTF-8, so non-ASCII text keeps its characters.
                    if (entry.getValue() != null) {
                        entity.addPart(entry.getKey(), new StringBody(entry.getValue(), ContentType.create("text/plain", Charset.forName("UTF-8"))));
                    }
                }
            }
        }
        return entity;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            getEntity().writeTo(bos);
        } catch (IOException e) {
            // On a write failure the error is only logged, and whatever bytes were already written
            // are returned as the body.
            LogUtil.logException(MultipartRequestUpload.class, "getBody() writing the multipart body", e);
        }
        return bos.toByteArray();
    }

    @Override
    public String getBodyContentType() {
        try {
            return getEntity().getContentType().getValue();
        } catch (AuthFailureError e) {
            // getEntity can throw AuthFailureError through getParams. In that case Volley's
            // default body content type is reported instead of the multipart one.
            return super.getBodyContentType();
        }
    }
}
