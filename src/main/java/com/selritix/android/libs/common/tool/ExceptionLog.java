/*
 * Writes a tag and message parts as one error-level log line; a Throwable among the parts adds its
 * stack trace.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

/**
 * Logs exceptions through {@link LogUtil}.
 */
public final class ExceptionLog {

    private ExceptionLog() {
    }

    public static void log(@Nullable Object tag, @Nullable Object... messages) {
        LogUtil.logException(tag, messages);
    }
}
