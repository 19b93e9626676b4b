/*
 * Hides the soft keyboard of the activity behind a context, through KeyboardUtils; a context with
 * no activity behind it changes nothing.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Another name of {@link KeyboardUtils}.
 */
public final class KeyboardHelper {

    private KeyboardHelper() {
    }

    public static void hideSoftKeyboard(@Nullable Context context) {
        KeyboardUtils.hideKeyboard(context);
    }
}
