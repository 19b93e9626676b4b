/*
 * Forwards emptiness, normalize and split calls to StringUtils.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Another name of {@link StringUtils}.
 */
public final class StringTool {

    private StringTool() {
    }

    public static boolean isEmpty(@Nullable CharSequence value) {
        return StringUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(@Nullable CharSequence value) {
        return StringUtils.isNotEmpty(value);
    }

    /**
     * Never null: a null value, or a null result from StringUtils.trim, becomes an empty string.
     */
    @NonNull
    public static String normalize(@Nullable CharSequence value) {
        return StringUtils.normalize(value);
    }

    /**
     * The result is nullable and is passed straight through from StringUtils.split.
     */
    @Nullable
    public static String[] split(@Nullable String value, @Nullable String regex) {
        return StringUtils.split(value, regex);
    }
}
