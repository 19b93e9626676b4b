/*
 * OkHttp interceptor that, when mocking is on and MockManager maps the request URL, first sends
 * the call to the mock server and keeps that reply only if it is usable. Otherwise the original
 * request goes out unchanged.
 */
package com.selritix.jollychic.base.mock;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 模拟服务器
 */
public class MockInterceptor implements Interceptor
{
    @Override
    @NonNull
    public Response intercept(Chain chain) throws IOException
    {
        Request originalRequest = chain.request();

        if (MockManager.getInstance().isMockEnable()) {
            String mockUrl = MockManager.getInstance().getMockUrl(originalRequest.url().toString());
            if (!StringUtils.isEmpty(mockUrl)) {
                // Only URL, method and body are carried over to the mock request.
                Request mockRequest = new Request.Builder()
                        .url(mockUrl)
                        .method(originalRequest.method(), originalRequest.body())
                        .build();

                Response mockResult = chain.proceed(mockRequest);
                // A mock reply is used only with status 200 and a non-empty body. peekBody reads a
                // copy, so the body is still available to whoever consumes the returned response.
                // Any other reply falls through to the real server.
                if (mockResult.code() == 200) {
                    String bodyStr = mockResult.peekBody(Integer.MAX_VALUE).string();
                    if (!TextUtils.isEmpty(bodyStr)) {
                        return mockResult;
                    }
                }
            }
        }

        return chain.proceed(originalRequest);
    }
}
