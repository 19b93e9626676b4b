/*
 * Converts arbitrary values to int or double through ConvertUtils.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

/**
 * Another name of {@link ConvertUtils}.
 */
public final class ToolNumber {

    private ToolNumber() {
    }

    /**
     * Any Object, including null, is handed to ConvertUtils.toInt as it is.
     */
    public static int toInt(@Nullable Object value) {
        return ConvertUtils.toInt(value);
    }

    public static double toDouble(@Nullable Object value) {
        return ConvertUtils.toDouble(value);
    }
}
