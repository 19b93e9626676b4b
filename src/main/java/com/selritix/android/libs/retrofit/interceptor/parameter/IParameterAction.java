/*
 * Contract for one HTTP method's parameter handling: doParameter returns the rebuilt request, or
 * null to keep the original, and requestMethod names its method.
 */
package com.selritix.android.libs.retrofit.interceptor.parameter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * 定义参数Action接口
 */
public interface IParameterAction {

    /**
     * 针对不同请求方式，重新封装{@link Interceptor.Chain}
     */
    @Nullable
    Request doParameter(@NonNull Interceptor.Chain chain) throws Exception;

    @NonNull
    String requestMethod();
}
