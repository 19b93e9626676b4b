package com.selritix.jollychic.ui.widget;

import android.content.Context;

/**
 * The toast of the older screens, which pass the context along: the message is shown through
 * {@link com.selritix.jollychic.base.widget.CustomToast}.
 */
public final class CustomToast {

    private CustomToast() {
    }

    public static void showToast(Context context, String message) {
        com.selritix.jollychic.base.widget.CustomToast.showToast(message);
    }

    public static void showToast(Context context, int messageResId) {
        com.selritix.jollychic.base.widget.CustomToast.showToast(messageResId);
    }

    /** duration: Toast.LENGTH_SHORT or LENGTH_LONG. */
    public static void showToast(Context context, Object message, int duration) {
        com.selritix.jollychic.base.widget.CustomToast.showToast(message, duration);
    }

    /** A string resource shown at gravity, offset by offsetX and offsetY. */
    public static void showToast(Context context, int messageResId, int duration, int gravity, int offsetX, int offsetY) {
        com.selritix.jollychic.base.widget.CustomToast.showToast(messageResId, duration, gravity, offsetX, offsetY);
    }
}
