package com.selritix.android.libs.common.tool;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Context helpers.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Lets go of an activity that is being destroyed: the keyboard is hidden and the focused view
     * loses focus, so the input method keeps no reference to its views.
     */
    public static void release(@Nullable Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        View focused = activity.getCurrentFocus();
        KeyboardUtils.hideKeyboard(activity);
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
