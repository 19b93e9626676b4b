package com.selritix.android.libs.common.tool;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

/**
 * 软键盘工具类
 * <p>
 * Shows and hides the soft keyboard. The other keyboard helper names point here.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    @Nullable
    private static InputMethodManager inputManager(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        Object service = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        return service instanceof InputMethodManager ? (InputMethodManager) service : null;
    }

    @Nullable
    private static Activity activityOf(@Nullable Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Hides the keyboard of the activity behind the context: the focused view's window, or the
     * decor view's when nothing has focus. A context without an activity does nothing.
     */
    public static void hideKeyboard(@Nullable Context context) {
        Activity activity = activityOf(context);
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /**
     * Hides the keyboard of the window that holds the view.
     */
    public static void hideKeyboard(@Nullable View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = inputManager(view.getContext());
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideSoftInput(@Nullable Context context) {
        hideKeyboard(context);
    }

    public static void hideSoftInput(@Nullable View view) {
        hideKeyboard(view);
    }

    public static void hideKeyboardFromView(@Nullable View view) {
        hideKeyboard(view);
    }

    /**
     * Focuses the view and asks for the keyboard for it.
     */
    public static void showKeyboard(@Nullable Context context, @Nullable View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager manager = inputManager(context != null ? context : view.getContext());
        if (manager != null) {
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftInput(@Nullable Context context, @Nullable View view) {
        showKeyboard(context, view);
    }
}
