/*
 * OkHttp interceptor that looks up an action by the request's method string and sends the request
 * that action builds. If no action matches, the action returns null or it throws, the original
 * request proceeds unchanged.
 */
package com.selritix.android.libs.retrofit.interceptor.parameter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 参数拦截器-将参数统一拦截处理
 * 如果类型不在指定的几种范围内，就不进行处理。例如：POST上传文件。
 */
public class ParameterInterceptor implements Interceptor {

    @NonNull
    private Map<String, IParameterAction> actions;

    public ParameterInterceptor(@NonNull Map<String, IParameterAction> actions) {
        this.actions = actions;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = resolveRequest(actions, chain);
        if (request == null) request = chain.request();

        return chain.proceed(request);
    }

    @Nullable
    private Request resolveRequest(@NonNull Map<String, IParameterAction> actions, @NonNull Chain chain) {
        // Keys must match the method string exactly, such as "POST"; a method with no entry, such
        // as PUT when only GET and POST are mapped, passes through.
        IParameterAction action = actions.get(chain.request().method());
        if (action != null) {
            try {
                return action.doParameter(chain);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        return null;
    }
}
