/*
 * Shows or hides the soft keyboard through the system InputMethodManager, and does nothing when a
 * needed argument is null.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        // Takes the InputMethodManager from the view's own context, so no separate Context is
        // needed.
        if (view == null) return;
        // 获取InputMethodManager实例
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    public static void showKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) return;
        // Focus is requested first so the EditText is the focused view when showSoftInput is
        // called.
        editText.requestFocus();
        // 获取InputMethodManager实例
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(EditText editText, Context context) {
        if (editText == null || context == null) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides using the EditText's window token; the context only supplies the
        // InputMethodManager.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

}
