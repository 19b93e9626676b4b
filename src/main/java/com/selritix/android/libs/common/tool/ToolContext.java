package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Context helpers.
 */
public final class ToolContext {

    private ToolContext() {
    }

    /**
     * Readies the screen of the context to be left for another one: its keyboard is hidden.
     */
    public static void prepare(@Nullable Context context) {
        KeyboardUtils.hideKeyboard(context);
    }
}
