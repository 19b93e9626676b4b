package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The string helpers as one class for Java and Kotlin callers. The logic is in the top-level
 * functions of StringUtils.kt (class StringUtilsKt); the other names here point at them.
 */
public final class StringUtils {

    private StringUtils() {
    }

    private static String text(@Nullable CharSequence value) {
        return value == null ? null : value.toString();
    }

    public static boolean isEmpty(@Nullable CharSequence value) {
        return StringUtilsKt.isEmpty(text(value));
    }

    public static boolean isNotEmpty(@Nullable CharSequence value) {
        return StringUtilsKt.isNotEmpty(text(value));
    }

    @Nullable
    public static String trim(@Nullable CharSequence value) {
        return StringUtilsKt.trim(text(value));
    }

    /**
     * Null-safe trim: null gives "", otherwise surrounding whitespace is removed.
     */
    @NonNull
    public static String normalize(@Nullable CharSequence value) {
        String trimmed = trim(value);
        return trimmed == null ? "" : trimmed;
    }

    public static boolean equalsIgnoreCase(@Nullable String value, @Nullable String anotherString) {
        return StringUtilsKt.equalsIgnoreCase(value, anotherString);
    }

    @Nullable
    public static String[] split(@Nullable String value, @Nullable String regex) {
        return StringUtilsKt.split(value, regex);
    }

    public static int length2(@Nullable CharSequence value) {
        return StringUtilsKt.length2(text(value));
    }

    public static int length(@Nullable CharSequence value) {
        return length2(value);
    }

    @Nullable
    public static String capitalize(@Nullable String value) {
        return StringUtilsKt.capitalize(value);
    }
}
