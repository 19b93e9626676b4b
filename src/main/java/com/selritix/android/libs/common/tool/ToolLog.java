/*
 * Forwards tagged log and error messages to LogUtil.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

/**
 * Another name of {@link LogUtil}.
 */
public final class ToolLog {

    private ToolLog() {
    }

    /**
     * The tag and the varargs messages are passed to LogUtil.log unchanged.
     */
    public static void log(@Nullable Object tag, @Nullable Object... messages) {
        LogUtil.log(tag, messages);
    }

    public static void logError(@Nullable Object tag, @Nullable Object... messages) {
        LogUtil.logError(tag, messages);
    }
}
