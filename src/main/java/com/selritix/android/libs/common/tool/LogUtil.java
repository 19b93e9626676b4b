package com.selritix.android.libs.common.tool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志工具类
 * <p>
 * Writes to android.util.Log. A tag may be a String, a Class (its simple name is used) or any
 * other object (its class's simple name). Message parts are joined with a space; a Throwable
 * among them is written with its stack trace.
 */
public final class LogUtil {

    private static final String DEFAULT_TAG = "LogUtil";

    private LogUtil() {
    }

    @NonNull
    static String tagOf(@Nullable Object tag) {
        if (tag == null) {
            return DEFAULT_TAG;
        }
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        if (tag instanceof CharSequence) {
            // Log refuses nothing, but an empty tag is hard to find in logcat.
            return tag.toString().isEmpty() ? DEFAULT_TAG : tag.toString();
        }
        return tag.getClass().getSimpleName();
    }

    /**
     * Joins the parts; for example ("a", 1, null) gives "a 1 null", and a Throwable adds its
     * stack trace on the following lines.
     */
    @NonNull
    static String messageOf(@Nullable Object... parts) {
        if (parts == null || parts.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            if (builder.length() > 0) {
                builder.append(' ');
            }
            if (part instanceof Throwable) {
                builder.append(getStackTraceString((Throwable) part));
            } else {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    public static void log(@Nullable Object message) {
        Log.d(DEFAULT_TAG, String.valueOf(message));
    }

    public static void log(@Nullable Object tag, @Nullable Object... messages) {
        Log.d(tagOf(tag), messageOf(messages));
    }

    public static void logMessage(@Nullable Object tag, @Nullable Object... messages) {
        log(tag, messages);
    }

    public static void logVerbose(@Nullable Object tag, @Nullable Object... messages) {
        Log.v(tagOf(tag), messageOf(messages));
    }

    public static void warn(@Nullable Object tag, @Nullable Object... messages) {
        Log.w(tagOf(tag), messageOf(messages));
    }

    public static void logError(@Nullable Object tag, @Nullable Object... messages) {
        Log.e(tagOf(tag), messageOf(messages));
    }

    public static void error(@Nullable Object tag, @Nullable Object... messages) {
        logError(tag, messages);
    }

    public static void e(@Nullable Object tag, @Nullable Object... messages) {
        logError(tag, messages);
    }

    public static void printError(@Nullable Object tag, @Nullable Object... messages) {
        logError(tag, messages);
    }

    public static void logException(@Nullable Object tag, @Nullable Object... messages) {
        logError(tag, messages);
    }

    public static void printException(@Nullable Object tag, @Nullable Object... messages) {
        logError(tag, messages);
    }

    public static void catchException(@Nullable Object tag, @Nullable Object... messages) {
        logError(tag, messages);
    }

    public static void logThrowable(@Nullable Object tag, @Nullable Object... messages) {
        logError(tag, messages);
    }

    /**
     * @return the stack trace as text, "" for null
     */
    @NonNull
    public static String getStackTraceString(@Nullable Throwable throwable) {
        return throwable == null ? "" : Log.getStackTraceString(throwable);
    }

    @NonNull
    public static String getStackTrace(@Nullable Throwable throwable) {
        return getStackTraceString(throwable);
    }

    @NonNull
    public static String getExceptionInfo(@Nullable Throwable throwable) {
        return getStackTraceString(throwable);
    }
}
