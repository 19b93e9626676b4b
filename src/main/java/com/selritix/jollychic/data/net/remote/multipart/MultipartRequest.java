package com.selritix.jollychic.data.net.remote.multipart;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.request.StringRequestWithUrl;
import com.android.volley.error.AuthFailureError;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.data.net.remote.RequestConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * POST request whose body is a multipart entity, with the file parts added first and the string
 * parts after.
 */
public class MultipartRequest extends StringRequestWithUrl {
    private Map<String,List<File>> fileParams;
    private Map<String,Object> params;
    private MultipartEntity entity = new MultipartEntity();

    public MultipartRequest(String url, RequestConfig config, Map<String,List<File>> fileParams,
                            Map<String,Object> params) {
        // method code 1: POST
        super((byte) 1, url, config.getListener(), config.getErrorListener());
        this.fileParams = fileParams;
        this.params = params;
        // The entity is filled only here. Later changes to fileParams or params do not reach the
        // body.
        buildMultipartEntity(config);
    }

    /**
     * Adds every file list in fileParams to the multipart entity
     */
    private void attachFileParts() {
        // A null or empty map adds no file parts.
        if (fileParams == null || fileParams.size() == 0) {
            return;
        }
        for (String oneKey : fileParams.keySet()) {
            addFileParts(oneKey , fileParams.get(oneKey));
        }

    }

    /**
     * Add param of file
     * @param paramName form field name
     * @param files files sent under that name
     */
    private void addFileParts(String paramName, List<File> files) {
        // A blank field name or an empty list adds nothing. Null files inside a list are skipped,
        // and each remaining file becomes its own part under the same name.
        if (TextUtils.isEmpty(paramName) || CollectionUtil.isEmpty(files)) {
            return;
        }
        for (File file : files) {
            if (file == null) {
                continue;
            }
            entity.addPart(paramName, new FileBody(file));
        }
    }

    /**
     * build multipart
     * @param config supplies the server params added where a param is missing
     */
    private void buildMultipartEntity(RequestConfig config) {
        attachFileParts();
        try {
            //Add params
            if (params == null) {
                params = new HashMap<>();
            }
            // Server params only fill keys that are absent or null in params, and empty server
            // values are skipped. If the caller passed a map, that map is changed in place.
            Map<String,String> serverParamMap = config.getServerParams().getParams();
            for (String key : serverParamMap.keySet()){
                if (params.get(key) == null){
                    String value = serverParamMap.get(key);
                    if (!TextUtils.isEmpty(value)){
                        params.put(key,value);
                    }
                }
            }
            if (null != params && params.size() > 0) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        // Each non-null value is serialized with fastjson and sent as UTF-8 text.
                        StringBody stringBody = new StringBody(JSONObject.toJSON(entry.getValue()).toString(), Charset.forName("UTF-8"));
                        entity.addPart(entry.getKey(), stringBody);
                    }
                }
            }
        } catch (UnsupportedEncodingException ic) {
            // After this failure, the remaining params are not added, and the request is sent with
            // the parts built so far.
            LogUtil.logException(MultipartRequest.class, "buildMultipartEntity ic_error", ic);
        }
    }

    /**
     * Returns the encoded multipart entity as the request body
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            // Pass multipartEntity as a parameter to the body.
            entity.writeTo(bos);
        } catch (IOException e) {
            // The exception is only logged, so the returned body may be partial or empty.
            LogUtil.logException(MultipartRequest.class, "IOException writing to ByteArrayOutputStream", e);
        }
        return bos.toByteArray();
    }

    /**
     * Returns the content type of the multipart entity
     */
    @Override
    public String getBodyContentType() {
        // The content type carries the multipart boundary, so it must come from the same entity
        // that wrote the body in getBody().
        return entity.getContentType().getValue();
    }
}
