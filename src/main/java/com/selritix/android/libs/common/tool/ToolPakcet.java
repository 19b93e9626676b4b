/*
 * Hides the soft keyboard for a context by forwarding to KeyboardUtils.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Another name of {@link KeyboardUtils}.
 */
public final class ToolPakcet {

    private ToolPakcet() {
    }

    /**
     * A null context is passed on to KeyboardUtils.
     */
    public static void hideKeyboard(@Nullable Context context) {
        KeyboardUtils.hideKeyboard(context);
    }
}
