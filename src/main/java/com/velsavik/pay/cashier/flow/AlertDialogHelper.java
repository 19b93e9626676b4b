package com.velsavik.pay.cashier.flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velsavik.pay.cashier.R;

/**
 * Builds and shows a shared alert dialog.
 */

public class AlertDialogHelper {
    /**
     * Static, so all helper instances share one dialog. Each build replaces it, and show()
     * displays whichever was built last.
     */
    private static Dialog dialog;
    /**
     * Must be set before building, because the builder takes it when the buttons are added.
     */
    private DialogInterface.OnClickListener listener; // listener for the dialog buttons
    private Context context;

    /**
     * Sets the button listener.
     *
     * @param listener button listener
     */
    public void setButtonListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a dialog with a message and an ok button.
     *
     * @param context context
     * @param msg message
     */
    public void showMessage(Context context, String msg) {
        // Stored even when null, so show() does nothing after a null context.
        this.context = context;
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.jpw_appalertdialog);
        // set the ok button
        builder.setMessage(msg);
        builder.setPositiveButton(context.getString(R.string.ew_c_6), listener);
        builder.setCancelable(false);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Builds a dialog from resource ids.
     *
     * @param context context
     * @param msgResIds resIds 1.msg ; 2.negative ; 3:positive
     */
    public void showMessageRes(Context context, int... msgResIds) {
        this.context = context;
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.jpw_appalertdialog);
        // At least one id is required; an empty array throws ArrayIndexOutOfBoundsException.
        builder.setMessage(msgResIds[0]);
        builder.setCancelable(false);
        // An id of 0 or a missing entry leaves that button out.
        if (msgResIds.length > 1 && msgResIds[1] != 0) {
            builder.setNegativeButton(msgResIds[1], listener);
        }
        if (msgResIds.length > 2 && msgResIds[2] != 0) {
            builder.setPositiveButton(msgResIds[2], listener);
        }

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Builds a dialog with a message and button resource ids.
     *
     * @param context context
     * @param msg message
     * @param buttonsRes buttonsRes 1.negative ; 2:positive
     */
    public void showMessageWithButtons(Context context, String msg, int... buttonsRes) {
        this.context = context;
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.jpw_appalertdialog);
        builder.setMessage(msg);
        builder.setCancelable(false);
        if (buttonsRes.length > 0 && buttonsRes[0] != 0) {
            builder.setNegativeButton(buttonsRes[0], listener);
        }
        if (buttonsRes.length > 1 && buttonsRes[1] != 0) {
            builder.setPositiveButton(buttonsRes[1], listener);
        }

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

    }

    /**
     * Shows the built dialog if the activity is still alive.
     */
    public void show() {
        // Shows only for an Activity context that is neither finishing nor destroyed. Any copy
        // already showing is dismissed first.
        if (dialog != null) {
            if (context != null && context instanceof Activity) {
                // dismiss a dialog that is still showing
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                if (!((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
                    dialog.show();
                }
            }

        }
    }

}
