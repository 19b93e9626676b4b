package com.selritix.android.libs.retrofit.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Adds the headers every call carries when the request has not set them: the system's user
 * agent (OkHttp's own otherwise) and UTF-8 as the wanted charset.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        String agent = System.getProperty("http.agent");
        if (request.header("User-Agent") == null && agent != null && !agent.isEmpty()) {
            builder.header("User-Agent", asciiOnly(agent));
        }
        if (request.header("Accept-Charset") == null) {
            builder.header("Accept-Charset", "UTF-8");
        }
        return chain.proceed(builder.build());
    }

    /**
     * OkHttp refuses header values outside printable ASCII, which some device names contain.
     */
    private static String asciiOnly(String value) {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            out.append(c >= 0x20 && c < 0x7f ? c : '?');
        }
        return out.toString();
    }
}
