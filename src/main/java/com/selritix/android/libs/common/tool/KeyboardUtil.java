/*
 * Hides and shows the soft keyboard through KeyboardUtils; hiding works either from a context,
 * resolved to its activity, or from a view whose window is used directly.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Another name of {@link KeyboardUtils}.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * A context that is not an activity and wraps none leaves the keyboard as it is.
     */
    public static void hideKeyboard(@Nullable Context context) {
        KeyboardUtils.hideKeyboard(context);
    }

    public static void hideKeyboard(@Nullable View view) {
        KeyboardUtils.hideKeyboard(view);
    }

    public static void hideSoftInput(@Nullable Context context) {
        KeyboardUtils.hideKeyboard(context);
    }

    public static void hideSoftInput(@Nullable View view) {
        KeyboardUtils.hideKeyboard(view);
    }

    public static void hideKeyboardFromView(@Nullable View view) {
        KeyboardUtils.hideKeyboard(view);
    }

    /**
     * Focus is requested before the keyboard is asked for, so the input goes to this view; a null
     * view does nothing.
     */
    public static void showKeyboard(@Nullable Context context, @Nullable View view) {
        KeyboardUtils.showKeyboard(context, view);
    }

    public static void showSoftInput(@Nullable Context context, @Nullable View view) {
        KeyboardUtils.showKeyboard(context, view);
    }
}
