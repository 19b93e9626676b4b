/*
 * Static helpers for dp and pixel conversion, display metrics, view positions and the soft
 * keyboard. closeKeyboard finds the activity's focused view and passes it to hideKeyboard. Both
 * keyboard methods do nothing when the context or the view is null.
 */
package com.selritix.jollychic.common.tool;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Display and keyboard helpers of the older screens.
 */
public final class ToolDisplay {

    private ToolDisplay() {
    }

    /** dp to pixels. */
    public static float dip2Px(Context context, float dip) {
        // Uses the context's display density: for example, 10dp at density 2.0 gives 20.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    /** Pixels to dp, rounded. */
    public static int px2dip(Context context, float px) {
        // For example, 25px at density 2.0 is 12.5, which rounds to 13.
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static DisplayMetrics getDisplayMetrics(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** The view's top-left corner on the window: {x, y}. */
    public static int[] getViewPositionInWindow(View view) {
        int[] location = new int[2];
        // The coordinates are relative to the view's window, not the screen. They differ when the
        // window itself is offset, as a dialog's is.
        view.getLocationInWindow(location);
        return location;
    }

    /** Hides the keyboard of the activity's focused view. */
    public static void closeKeyboard(Context context) {
        // A non-Activity context, such as the application, has no focused view to take, so nothing
        // happens.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            hideKeyboard(context, focus);
        }
    }

    public static void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The flag 0 asks for the keyboard to be hidden however it was opened.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        // Focus is taken first because the input method shows the keyboard for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not started by the user, so the system may
            // decline to show the keyboard.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
