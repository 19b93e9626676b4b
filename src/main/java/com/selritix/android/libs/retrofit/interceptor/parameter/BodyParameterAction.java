/*
 * Rebuilds a POST body so a parameter consumer can add or change its fields, choosing the path by
 * body type. Form bodies are read into a map, passed to the consumer and written back as a new
 * form. Multipart bodies get the consumer's fields placed as form-data parts ahead of the original
 * parts. Any other body, or none, is replaced by a JSON object built from stored original
 * parameters plus the consumer's additions.
 */
package com.selritix.android.libs.retrofit.interceptor.parameter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.selritix.android.libs.retrofit.ToolRetrofit;

import io.reactivex.functions.BiConsumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST参数处理-Action
 */
public class BodyParameterAction extends BaseParameterAction {

    public BodyParameterAction() {
    }

    public BodyParameterAction(@NonNull BiConsumer<Map<String, Object>, String> paramConsumer) {
        super(paramConsumer);
    }

    @Nullable
    @Override
    protected Request createRequest(@NonNull Interceptor.Chain chain) throws Exception {
        //原始请求
        Request originalRequest = chain.request();
        //处理参数
        Map<String, Object> paramsToApply = new HashMap<>(10);
        Request newReqeust;
        // Any body that is neither form nor multipart, including a JSON body or a null body, falls
        // to the raw path and is replaced entirely.
        if (originalRequest.body() instanceof FormBody) {
            newReqeust = buildFormRequest(originalRequest, (FormBody) originalRequest.body(), paramsToApply);
        } else if (originalRequest.body() instanceof MultipartBody) {
            newReqeust = buildMultipartRequest(originalRequest, (MultipartBody) originalRequest.body(), paramsToApply);
        } else {
            newReqeust = buildRawRequest(originalRequest, paramsToApply);
        }

        return newReqeust;
    }

    @NonNull
    private Request buildFormRequest(@NonNull Request originalRequest, @NonNull FormBody formBody,
                                     @NonNull Map<String, Object> paramsToApply) throws Exception {
        //doParams
        for (int i = 0; i < formBody.size(); i++) {
            // 取解码后的值，FormBody.Builder.add 会重新编码
            paramsToApply.put(formBody.name(i), formBody.value(i));
        }
        // Duplicate field names collapse to the last value here. The HashMap does not keep field
        // order, so the rebuilt form may list fields in a different order.
        applyParams(paramsToApply, "POST");
        //createRequest
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (String key : paramsToApply.keySet()) {
            Object nameObj = paramsToApply.get(key);
            // Empty keys and null values, including ones the consumer set, are dropped rather than
            // written.
            if (TextUtils.isEmpty(key) || nameObj == null) {
                continue;
            }
            formBodyBuilder.add(key, nameObj.toString());
        }
        Request.Builder requestBuilder = originalRequest.newBuilder().post(formBodyBuilder.build());

        return requestBuilder.build();
    }

    @NonNull
    private Request buildMultipartRequest(@NonNull Request request, @NonNull MultipartBody multipartBody,
                                          @NonNull Map<String, Object> paramsToApply) throws Exception {
        //doParams
        applyParams(paramsToApply, "POST");
        //createRequest
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(multipartBody.type());
        // The consumer started from an empty map, since existing parts are never read, so only its
        // additions are written here, each as a form-data part placed before the original parts;
        // unlike the form path, an empty key is kept.
        for (String key : paramsToApply.keySet()) {
            Object nameObj = paramsToApply.get(key);
            if (key == null || nameObj == null) {
                continue;
            }
            multipartBodyBuilder.addPart(MultipartBody.Part.createFormData(key, nameObj.toString()));
        }
        // Original parts, files included, are copied unchanged after the new ones.
        List<MultipartBody.Part> parts = multipartBody.parts();
        for (MultipartBody.Part part : parts) {
            multipartBodyBuilder.addPart(part);
        }
        Request.Builder requestBuilder = request.newBuilder().post(multipartBodyBuilder.build());

        return requestBuilder.build();
    }

    @NonNull
    private Request buildRawRequest(@NonNull Request originalRequest, @NonNull Map<String, Object> paramsToApply) throws Exception {
        //合并请求中留下的json原始参数
        mergeOriginalParams(originalRequest, paramsToApply);
        //doParams
        applyParams(paramsToApply, "POST");
        //createRequest
        return buildJsonRequest(originalRequest, paramsToApply);
    }

    /**
     * Original parameters are merged before applyParams runs, so the consumer sees them and can
     * override them.
     */
    private void mergeOriginalParams(@NonNull Request request, @NonNull Map<String, Object> paramsToApply) {
        HashMap<String, Object> originalParams = parseParamsJson(ToolRetrofit.getOriginalParamsJson(request));
        if (originalParams != null) paramsToApply.putAll(originalParams);
    }

    @Nullable
    private HashMap<String, Object> parseParamsJson(@Nullable String polymericParamsJson) {
        // Null or empty input yields null, which mergeOriginalParams treats as nothing to merge.
        if (!TextUtils.isEmpty(polymericParamsJson)) {
            return JSONObject.parseObject(polymericParamsJson, new TypeReference<HashMap<String, Object>>() {
            });
        }
        return null;
    }

    @NonNull
    private Request buildJsonRequest(@NonNull Request originalRequest, @NonNull Map<String, Object> paramsToApply) {
        //构建json请求
        String json = JSONObject.toJSONString(paramsToApply);
        // With no original parameters and no consumer, the body becomes an empty JSON object.
        MediaType tempChainMediaType = MediaType.parse("application/json;charset=UTF-8");
        RequestBody tempChainRequestBody = RequestBody.create(tempChainMediaType, json);
        Request.Builder requestBuilder = originalRequest.newBuilder().post(tempChainRequestBody);

        return requestBuilder.build();
    }

    @NonNull
    @Override
    public String requestMethod() {
        return "POST";
    }
}
