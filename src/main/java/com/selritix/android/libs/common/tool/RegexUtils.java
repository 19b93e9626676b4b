package com.selritix.android.libs.common.tool;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * 正则工具类
 * <p>
 * Whole-input matches; a null input or pattern never matches.
 */
public final class RegexUtils {

    /**
     * local@domain.tld, where the local part takes letters, digits and . _ % + -.
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    /**
     * Digits with an optional leading +, 6 to 15 digits long; blanks and dashes between them are
     * allowed.
     */
    private static final Pattern PHONE = Pattern.compile("^\\+?[0-9][0-9 -]{4,}[0-9]$");

    private RegexUtils() {
    }

    public static boolean isMatch(@Nullable CharSequence input, @Nullable String regex) {
        if (input == null || regex == null) {
            return false;
        }
        return Pattern.matches(regex, input);
    }

    public static boolean matches(@Nullable CharSequence input, @Nullable String regex) {
        return isMatch(input, regex);
    }

    public static boolean isEmail(@Nullable CharSequence input) {
        return input != null && EMAIL.matcher(input.toString().trim()).matches();
    }

    public static boolean isPhone(@Nullable CharSequence input) {
        if (input == null || !PHONE.matcher(input.toString().trim()).matches()) {
            return false;
        }
        int digits = input.toString().replaceAll("[^0-9]", "").length();
        return digits >= 6 && digits <= 15;
    }
}
