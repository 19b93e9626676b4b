/*
 * Intercepts each OkHttp call to append the builder's configured headers and query parameters,
 * then logs the request and response through d when logging is on. The nested builder holds all
 * configuration, and g() creates an interceptor that keeps a reference to that builder, so the
 * header and query maps and the print level are read again on every call. After the request is
 * logged, the response comes either from a mock (a delay plus a JSON body from the listener) or
 * from chain.proceed. Text-like response bodies are read fully, passed to d, and replaced with a
 * new body so that callers can still read them.
 */
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp interceptor that adds configured headers and query parameters and logs requests and responses.
 */
public class c implements Interceptor {

    /**
     * Shared with the builder rather than copied, so header, query or level changes made on the
     * builder later are seen by this interceptor.
     */
    private final a b_3;
    /**
     * Copied once when the interceptor is built, so calling b(boolean) on the builder afterwards
     * has no effect on this instance.
     */
    private final boolean a_4;

    /**
     * Private, so instances come only from the builder's g().
     */
    private c(a builder) {
        this.b_3 = builder;
        this.a_4 = builder.e_3;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends, so a key the request already has ends up with two values instead of
        // being replaced.
        HashMap<String, String> headers = b_3.c();
        if (headers.size() > 0) {
            Request.Builder mergedHeaders = request.newBuilder();
            for (String key : headers.keySet()) {
                mergedHeaders.addHeader(key, headers.get(key));
            }
            request = mergedHeaders.build();
        }
        HashMap<String, String> queries = b_3.d();
        if (queries.size() > 0) {
            // addQueryParameter also appends: if the URL already has ?a=1 and the map holds a=2,
            // the result is ?a=1&a=2.
            HttpUrl.Builder urlBuilder = request.url().newBuilder(request.url().toString());
            for (String key : queries.keySet()) {
                urlBuilder.addQueryParameter(key, queries.get(key));
            }
            HttpUrl urlBuild = urlBuilder.build();
            request = request.newBuilder().url(urlBuild).build();
        }
        //noinspection ConstantConditions
        if (!a_4 || b_3.b() == b.NONE) {
            // When logging is disabled or the level is NONE, the merged request passes straight
            // through, with no timing and no logging.
            return chain.proceed(request);
        }
        RequestBody requestBody = request.body();
        // Stays null for requests without a body or without a content type, such as a plain GET,
        // so a(subtype) is false and d.b is used.
        String subtype = null;
        if (requestBody != null && requestBody.contentType() != null) {
            //noinspection ConstantConditions
            subtype = requestBody.contentType().subtype();
        }
        // With an executor set, logging runs on it; without one, logging runs on the calling
        // thread before the request is sent.
        Executor executor = b_3.k;
        if (a(subtype)) {
            if (null != executor) {
                executor.execute(a(b_3, request));
            } else {
                d.a(b_3, request);
            }
        } else {
            if (null != executor) {
                executor.execute(b(b_3, request));
            } else {
                d.b(b_3, request);
            }
        }
        long tookMs;
        // Timing starts after request logging, so tookMs covers only the mock delay or
        // chain.proceed and the interceptors that follow.
        long startNs = System.nanoTime();
        Response response;
        if (b_3.l) {
            // mock mode: wait, then answer with the listener's JSON instead of calling the network
            try {
                // If the sleep is interrupted, the stack trace is printed and the mock response is
                // still built.
                TimeUnit.MILLISECONDS.sleep(b_3.m);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The mock response is tied to chain.request(), the request as it was before headers
            // and queries were merged, and it always returns 200.
            response = new Response.Builder()
                    .body(ResponseBody.create(MediaType.parse("application/json"), b_3.n.getJsonResponse(request)))
                    .request(chain.request())
                    .protocol(Protocol.HTTP_2)
                    .message("Mock")
                    .code(200)
                    .build();
        } else {
            response = chain.proceed(request);
        }
        tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        // Segments come from the merged request, not from the response's request.
        List<String> segmentList = request.url().encodedPathSegments();
        String header = response.headers().toString();
        int code = response.code();
        boolean isSuccessful = response.isSuccessful();
        String message = response.message();
        //noinspection ConstantConditions
        ResponseBody responseBody = response.body();
        //noinspection ConstantConditions
        MediaType contentType = responseBody.contentType();
        //noinspection ConstantConditions
        String s = (contentType != null) ? contentType.subtype() : null;
        // Only JSON, XML, plain or HTML responses have their body read; others, such as image/png,
        // are logged without a body and returned untouched.
        if (a(s)) {
            //noinspection ConstantConditions
            String bodyString = d.a(responseBody.string());
            // In mock mode this is the URL of the unmerged original request.
            String url = response.request().url().toString();

            if (null != executor) {
                executor.execute(a(b_3,
                        tookMs, isSuccessful, code, header, bodyString, segmentList, message, url));
            } else {
                d.a(b_3,
                        tookMs, isSuccessful, code, header, bodyString, segmentList, message, url);
            }
            // the body was consumed above, so hand back a fresh one
            ResponseBody body2 = ResponseBody.create(contentType, bodyString);
            // The rebuilt body keeps the original content type but holds the string produced by
            // d.a.
            return response.newBuilder().body(body2).build();
        } else {
            if (null != executor) {
                executor.execute(a(b_3,
                        tookMs, isSuccessful, code, header, segmentList, message));
            } else {
                d.a(b_3,
                        tookMs, isSuccessful, code, header, segmentList, message);
            }
            // The body was never read on this path, so the original response is returned as it
            // came.
            return response;
        }
    }


    // true for text-like subtypes whose body can be logged
    private boolean a(final String subtype) {
        // Substring matching is case-sensitive: "vnd.api+json" and "xhtml+xml" match, while
        // "octet-stream" and a null subtype do not.
        return (null != subtype) &&
                (subtype.contains("json")
                        || subtype.contains("xml")
                        || subtype.contains("plain")
                        || subtype.contains("html"));
    }

    /**
     * The wrappers capture every argument as a final value, so a run that happens later on the
     * executor logs the values taken at this point.
     */
    private static Runnable a(final a builder, final Request request) {
        return new Runnable() {
            @Override
            public void run() {
                d.a(builder, request);
            }
        };
    }

    private static Runnable b(final a builder, final Request request) {
        return new Runnable() {
            @Override
            public void run() {
                d.b(builder, request);
            }
        };
    }

    private static Runnable a(final a builder,
                              final long tookMs, final boolean isSuccessful, final int code,
                              final String header, final String bodyString,
                              final List<String> segmentList, final String message, final String url) {
        return new Runnable() {
            @Override
            public void run() {
                d.a(builder,
                        tookMs, isSuccessful, code, header, bodyString, segmentList, message, url);
            }
        };
    }

    private static Runnable a(final a builder,
                              final long tookMs, final boolean isSuccessful, final int code,
                              final String header,
                              final List<String> segmentList, final String message) {
        return new Runnable() {
            @Override
            public void run() {
                d.a(builder,
                        tookMs, isSuccessful, code, header, segmentList, message);
            }
        };
    }

    /**
     * Setters return this so calls can be chained; the package-private getters are read by the
     * interceptor on each call.
     */
    public static class a {
        /**
         * Static, so a(String) changes the default tag for every builder and interceptor in the
         * process.
         */
        private static String a = "LoggingI";

        private boolean e_3;
        private boolean l;
        private boolean d = false;
        private String g;
        private String h;
        /**
         * The default priority is 4.
         */
        private int f = 4;
        private long m;
        private b i = b.BASIC;
        private final HashMap<String, String> b_3 = new HashMap<>();
        private final HashMap<String, String> c = new HashMap<>();
        private Executor k;
        private BufferListener n;
        private Logger j;

        // log priority
        int a() {
            return f;
        }

        // print level
        b b() {
            return i;
        }

        /**
         * set log level
         *
         * @param level print level
         */
        public a a(b level) {
            i = level;
            return this;
        }

        // headers added to every request
        HashMap<String, String> c() {
            return b_3;
        }

        // query parameters added to every request
        HashMap<String, String> d() {
            return c;
        }

        // request or response tag, falling back to the shared default tag
        String a(boolean isRequest) {
            if (isRequest) {
                return (e.a(g)) ?
                        a : g;
            } else {
                return (e.a(h)) ?
                        a : h;
            }
        }

        Logger e() {
            return j;
        }

        boolean f() {
            return d;
        }

        /**
         * set output log tag
         *
         * @param tag log tag
         */
        public a a(String tag) {
            // Assigns the static default, not a field of this builder.
            a = tag;
            return this;
        }

        /**
         * set log enable
         *
         * @param value true or false
         */
        public a b(boolean value) {
            // Must be called before g() to take effect, because the interceptor copies this flag
            // when it is built.
            e_3 = value;
            return this;
        }

        /**
         * set log type
         *
         * @param type log priority
         */
        public a a(int type) {
            f = type;
            return this;
        }

        /**
         * Each call creates a new interceptor, and all of them share this builder's maps and
         * settings.
         */
        public c g() {
            return new c(this);
        }
    }
}
