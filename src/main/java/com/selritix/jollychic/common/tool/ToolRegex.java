package com.selritix.jollychic.common.tool;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input format checks of the older screens.
 */
public final class ToolRegex {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** Letters (any script), digits, spaces, '_' and '.', 1 to 30 characters. */
    private static final Pattern DISPLAY_NAME = Pattern.compile("^[\\p{L}\\p{N}_. ]{1,30}$");

    private ToolRegex() {
    }

    public static boolean checkEmailFormat(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email.trim()).matches();
    }

    public static boolean isDisplayName(String name) {
        return !TextUtils.isEmpty(name) && DISPLAY_NAME.matcher(name).matches();
    }
}
