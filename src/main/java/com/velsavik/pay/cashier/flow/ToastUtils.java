/*
 * Shows long custom toasts from a string resource or plain text.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils {

    public static void showToast(Context context, @StringRes int resId) {
        // A null context makes the call a no-op instead of a crash, for both overloads.
        if (context == null) {
            return;
        }
        CustomToast2.makeText(context, context.getString(resId), Toast.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        CustomToast2.makeText(context, message, Toast.LENGTH_LONG).show();
    }

}
