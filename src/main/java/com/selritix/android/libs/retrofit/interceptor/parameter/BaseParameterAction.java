/*
 * Shared base for per-method parameter actions. doParameter uses requestFunction when it is
 * non-null and otherwise the subclass's createRequest, and subclasses call applyParams to let the
 * optional consumer add or change parameters.
 */
package com.selritix.android.libs.retrofit.interceptor.parameter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 参数Action基类
 */
abstract class BaseParameterAction implements IParameterAction {

    private Function<Interceptor.Chain, Request> requestFunction;
    private BiConsumer<Map<String, Object>, String> paramConsumer;

    BaseParameterAction() {
    }

    BaseParameterAction(@NonNull BiConsumer<Map<String, Object>, String> paramConsumer) {
        this.paramConsumer = paramConsumer;
    }

    /**
     * A null result, which the default createRequest returns, tells ParameterInterceptor to send
     * the original request.
     */
    @Nullable
    @Override
    public final Request doParameter(@NonNull Interceptor.Chain chain) throws Exception {
        Request request;
        if (requestFunction == null) {
            request = createRequest(chain);
        } else {
            request = requestFunction.apply(chain);
        }

        return request;
    }

    /**
     * The consumer mutates the map in place; with no consumer the map is left as it was.
     */
    void applyParams(@NonNull Map<String, Object> paramsToApply, @NonNull String requestMethod) throws Exception {
        if (paramConsumer != null) paramConsumer.accept(paramsToApply, requestMethod);
    }

    @Nullable
    protected Request createRequest(@NonNull Interceptor.Chain chain) throws Exception {
        return null;
    }
}
