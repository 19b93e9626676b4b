/*
 * Accepts input that is either an email address or a phone number, using the patterns in
 * RegexUtils.
 */
package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

/**
 * Input checks, see {@link RegexUtils}.
 */
public final class ValidateUtil {

    private ValidateUtil() {
    }

    /**
     * Email is tried first; "+1 555-0100" fails it, but it passes the phone check with 8 digits.
     */
    public static boolean isValidPhoneOrEmail(@Nullable CharSequence input) {
        return RegexUtils.isEmail(input) || RegexUtils.isPhone(input);
    }
}
