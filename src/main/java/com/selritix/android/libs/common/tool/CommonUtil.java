package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Common screen helpers; the keyboard ones point at {@link KeyboardUtils}.
 */
public final class CommonUtil {

    private CommonUtil() {
    }

    public static void closeKeyboard(@Nullable Context context) {
        KeyboardUtils.hideKeyboard(context);
    }
}
