/*
 * Forwards keyboard hiding for a context to KeyboardUtils.hideKeyboard.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Another name of {@link KeyboardUtils}.
 */
public final class SoftKeyboardUtil {

    private SoftKeyboardUtil() {
    }

    /**
     * A null context is passed on unchanged to KeyboardUtils.
     */
    public static void hideSoftInput(@Nullable Context context) {
        KeyboardUtils.hideKeyboard(context);
    }
}
