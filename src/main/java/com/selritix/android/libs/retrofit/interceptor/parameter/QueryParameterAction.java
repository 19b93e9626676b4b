/*
 * Adds consumer-supplied parameters to a GET request's URL query and leaves the rest of the
 * request as it was.
 */
package com.selritix.android.libs.retrofit.interceptor.parameter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.BiConsumer;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * GET 参数处理-Action
 */
public class QueryParameterAction extends BaseParameterAction {

    public QueryParameterAction() {
    }

    public QueryParameterAction(@NonNull BiConsumer<Map<String, Object>, String> paramConsumer) {
        super(paramConsumer);
    }

    @Nullable
    @Override
    protected Request createRequest(@NonNull Interceptor.Chain chain) throws Exception {
        //原始请求
        Request originalRequest = chain.request();
        //增加的参数
        Map<String, Object> paramsToApply = new HashMap<>(10);
        // The map starts empty, so the consumer sees none of the URL's existing parameters.
        applyParams(paramsToApply, "GET");
        HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
        for (String key : paramsToApply.keySet()) {
            if (null != paramsToApply.get(key)) {
                // addQueryParameter appends and encodes, so /list?page=2 plus token=abc becomes
                // /list?page=2&token=abc, and a name already in the URL ends up twice; null values
                // are skipped.
                urlBuilder.addQueryParameter(key, paramsToApply.get(key).toString());
            }
        }
        Request.Builder requestBuilder = originalRequest.newBuilder().url(urlBuilder.build());

        return requestBuilder.build();
    }

    @NonNull
    @Override
    public String requestMethod() {
        return "GET";
    }
}
