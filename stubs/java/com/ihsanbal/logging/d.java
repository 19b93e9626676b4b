// Stand-in for the OkHttp logging interceptor library's printer (not served under these names).
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/** Writes the log lines of one request or response, as much as the builder's level asks for. */
final class d {

    private d() {
    }

    /** The body text as it is logged and handed back to the caller. */
    static String a(String body) {
        return body;
    }

    /** A request whose body is text. */
    static void a(c.a builder, Request request) {
        StringBuilder text = requestHead(builder, request);
        if (builder.b() == b.BODY && request.body() != null) {
            text.append("\nBody: ").append(bodyToString(request.body()));
        }
        print(builder, builder.a(true), text.toString());
    }

    /** A request whose body is not text (a file): the body is left out. */
    static void b(c.a builder, Request request) {
        StringBuilder text = requestHead(builder, request);
        if (builder.b() == b.BODY && request.body() != null) {
            text.append("\nBody: (binary, not logged)");
        }
        print(builder, builder.a(true), text.toString());
    }

    /** A response whose body is text. */
    static void a(c.a builder, long tookMs, boolean isSuccessful, int code, String headers,
                  String bodyString, List<String> segments, String message, String url) {
        StringBuilder text = responseHead(builder, tookMs, isSuccessful, code, headers, segments, message);
        text.append("\nURL: ").append(url);
        if (builder.b() == b.BODY) {
            text.append("\nBody: ").append(bodyString);
        }
        print(builder, builder.a(false), text.toString());
    }

    /** A response whose body is not text: the body is left out. */
    static void a(c.a builder, long tookMs, boolean isSuccessful, int code, String headers,
                  List<String> segments, String message) {
        print(builder, builder.a(false),
                responseHead(builder, tookMs, isSuccessful, code, headers, segments, message).toString());
    }

    private static StringBuilder requestHead(c.a builder, Request request) {
        StringBuilder text = new StringBuilder("--> ").append(request.method()).append(' ').append(request.url());
        if (builder.b() == b.HEADERS || builder.b() == b.BODY) {
            text.append("\nHeaders: ").append(request.headers());
        }
        return text;
    }

    private static StringBuilder responseHead(c.a builder, long tookMs, boolean isSuccessful, int code,
                                              String headers, List<String> segments, String message) {
        StringBuilder text = new StringBuilder("<-- ").append(code).append(' ').append(message)
                .append(" /").append(segments == null ? "" : String.join("/", segments))
                .append(" (").append(tookMs).append("ms)").append(isSuccessful ? "" : " FAILED");
        if (builder.b() == b.HEADERS || builder.b() == b.BODY) {
            text.append("\nHeaders: ").append(headers);
        }
        return text;
    }

    private static String bodyToString(RequestBody body) {
        try {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "(body could not be read: " + e.getMessage() + ")";
        }
    }

    private static void print(c.a builder, String tag, String text) {
        Logger logger = builder.e();
        if (logger != null) {
            logger.log(builder.a(), tag, text);
        } else {
            a.a(builder.a(), tag, text, builder.f());
        }
    }
}
