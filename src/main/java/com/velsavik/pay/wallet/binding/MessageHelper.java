/*
 * Shows wallet messages either as short toasts, which are skipped when the context is null, or as
 * one-button dialogs that are built through a new DialogHelper on each call.
 */
package com.velsavik.pay.wallet.binding;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts and one-button message dialogs of the wallet.
 */
public class MessageHelper {

    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The null check comes before getString, which needs a context; the resolved text then goes
     * through the String overload.
     */
    public static void showToast(Context context, @StringRes int resId) {
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showDialog(Context context, String message) {
        showDialog(context, message, null);
    }

    /**
     * The listener hears the dialog's only button; null just closes it.
     */
    public static void showDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Each call gets its own helper, so one dialog's listener never carries over to the next
        // one.
        DialogHelper helper = new DialogHelper();
        helper.setListener(listener);
        helper.showMessage(context, message);
        helper.show();
    }
}
