/*
 * Forwards regex and email checks to RegexUtils.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

/**
 * Another name of {@link RegexUtils}.
 */
public final class RegexUtil {

    private RegexUtil() {
    }

    /**
     * Matches the whole input; gives false when input or regex is null.
     */
    public static boolean matches(@Nullable CharSequence input, @Nullable String regex) {
        return RegexUtils.isMatch(input, regex);
    }

    /**
     * Trims the input before testing it against the email pattern.
     */
    public static boolean isEmail(@Nullable CharSequence input) {
        return RegexUtils.isEmail(input);
    }
}
