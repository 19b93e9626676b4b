/*
 * Shows a one-button, non-cancelable message dialog. Nothing is shown when the context or message
 * is null, or when the host Activity is finishing or destroyed.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.velsavik.pay.cashier.R;

public class DialogHelper {
    public static void showMessageDialog(Context context, String message) {
        if (context == null) {
            return;
        }
        if (message == null) {
            return;
        }
        final AlertDialog.Builder messageDialog = new AlertDialog.Builder(context, R.style.jpw_appalertdialog);
        // emptyIfBlank turns whitespace-only text or the literal "null" into an empty message.
        messageDialog.setMessage(StringUtils.emptyIfBlank(message));
        // With a null listener the button only dismisses the dialog.
        messageDialog.setPositiveButton(context.getResources().getString(R.string.ew_c_6), null);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (!activity.isFinishing()) {
                // Activity.isDestroyed exists only from API 17, so on older versions isFinishing
                // is the only check.
                if (Build.VERSION.SDK_INT >= 17) {
                    if (!activity.isDestroyed()) {
                        messageDialog.setCancelable(false);
                        messageDialog.show();
                    }
                } else {
                    messageDialog.setCancelable(false);
                    messageDialog.show();
                }
            }
        } else {
            messageDialog.setCancelable(false);
            messageDialog.show();
        }

    }
}
