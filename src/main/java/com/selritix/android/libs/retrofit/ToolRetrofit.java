/*
 * Offers two OkHttp helpers. One reads a request's JSON body back into a string. The other builds
 * an interceptor that logs each call's request line and body, then its status, duration and
 * response body, with both bodies cut to a length limit. The built interceptor keeps the tag and
 * limit the builder held when build() ran.
 */
package com.selritix.android.libs.retrofit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.LogUtil;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Retrofit / OkHttp helpers.
 */
public final class ToolRetrofit {

    private ToolRetrofit() {
    }

    /**
     * The JSON the request body carries (a Retrofit @Body turned into JSON), or null when the
     * body is missing, is not JSON or can't be read.
     */
    @Nullable
    public static String getOriginalParamsJson(@NonNull Request request) {
        RequestBody body = request.body();
        if (body == null) {
            return null;
        }
        MediaType type = body.contentType();
        // The subtype test accepts application/json and suffixed types such as
        // application/vnd.api+json, while a form or multipart body returns null.
        if (type == null || !type.subtype().toLowerCase().contains("json")) {
            return null;
        }
        try {
            Buffer buffer = new Buffer();
            // The body is serialized into a local buffer so its bytes can be read as text.
            body.writeTo(buffer);
            // A content type without a charset parameter falls back to UTF-8.
            Charset charset = type.charset(StandardCharsets.UTF_8);
            return buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
        } catch (IOException e) {
            LogUtil.logException(ToolRetrofit.class, "getOriginalParamsJson", e);
            return null;
        }
    }

    /**
     * A logger of every call: method, URL, request body, status, time and response body.
     */
    @NonNull
    public static LogInterceptorBuilder createDefaultLogInterceptor() {
        return new LogInterceptorBuilder();
    }

    /**
     * Builds the log interceptor; bodies longer than the limit are cut.
     */
    public static final class LogInterceptorBuilder {

        private String tag = "OkHttp";

        private long maxBodyLength = 4096;

        LogInterceptorBuilder() {
        }

        @NonNull
        public LogInterceptorBuilder tag(@NonNull String tag) {
            this.tag = tag;
            return this;
        }

        @NonNull
        public LogInterceptorBuilder maxBodyLength(long maxBodyLength) {
            this.maxBodyLength = maxBodyLength;
            return this;
        }

        @NonNull
        public Interceptor build() {
            // Copying the fields here fixes the values for this interceptor, so calling tag() or
            // maxBodyLength() afterwards changes only interceptors built later.
            final String logTag = tag;
            final long limit = maxBodyLength;
            return chain -> {
                Request request = chain.request();
                LogUtil.log(logTag, "-->", request.method(), request.url(), bodyText(request.body(), limit));
                // nanoTime is used because it is monotonic, and the span covers the rest of the
                // chain until a response is returned.
                long start = System.nanoTime();
                Response response;
                try {
                    response = chain.proceed(request);
                } catch (IOException e) {
                    LogUtil.logError(logTag, "<-- HTTP FAILED", request.url(), e);
                    // The failure is logged, then rethrown unchanged so the caller still receives
                    // it.
                    throw e;
                }
                long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
                LogUtil.log(logTag, "<--", response.code(), request.url(), "(" + tookMs + "ms)",
                        peekText(response.body(), limit));
                return response;
            };
        }

        private static String bodyText(@Nullable RequestBody body, long limit) {
            if (body == null) {
                return "";
            }
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                return cut(buffer.readUtf8(), limit);
            } catch (IOException e) {
                return "(body not readable)";
            }
        }

        private static String peekText(@Nullable ResponseBody body, long limit) {
            if (body == null) {
                return "";
            }
            try {
                BufferedSource source = body.source();
                // This peeks rather than reads: up to limit bytes are pulled into the source's
                // buffer and a clone of that buffer is read, so the response body stays whole for
                // whoever consumes it next.
                source.request(limit);
                Buffer copy = source.buffer().clone();
                // After request() the buffer can hold more than limit bytes, so the read is capped
                // at limit.
                return cut(copy.readUtf8(Math.min(copy.size(), limit)), limit);
            } catch (IOException e) {
                return "(body not readable)";
            }
        }

        private static String cut(String text, long limit) {
            // For example, with limit 4096 a 5000-character text becomes its first 4096 characters
            // plus "...", while a 4096-character text is kept whole.
            return text.length() > limit ? text.substring(0, (int) limit) + "..." : text;
        }
    }
}
