/*
 * Builds and shows AlertDialogs that back and outside touches cannot cancel, with buttons routed
 * to one listener. The showMessage/showWith methods only build the dialog; a separate show()
 * displays it, and only when the context is an Activity that is neither finishing nor destroyed.
 * The built dialog is kept in a static field, so all DialogHelper instances share it, and building
 * a new one dismisses any still showing. setListener must come before building, because the
 * builder takes the listener at that moment.
 */
package com.velsavik.pay.wallet.binding;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velsavik.pay.wallet.R;

public class DialogHelper {

    private Context context;

    private DialogInterface.OnClickListener listener;

    private static Dialog currentDialog;

    public void setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    public void showMessage(Context context, String msg) {
        this.context = context;
        // A null context builds nothing, and show() then does nothing because the stored context
        // is null.
        if (context != null) {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(context, R.style.jpw_appalertdialog);
            mDialog.setMessage(msg);
            mDialog.setPositiveButton(context.getString(R.string.jpw_d_28), listener);
            mDialog.setCancelable(false);
            applyBuilder(mDialog);
        }
    }

    /**
     * resIds[0] is the message and must exist. resIds[1] labels the negative button and resIds[2]
     * the positive one; a 0 or missing entry leaves that button out. For example,
     * showWithResIds(ctx, msgId, 0, okId) gives a single positive button.
     */
    public void showWithResIds(Context context, int... resIds) {
        this.context = context;
        if (context != null) {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(context, R.style.jpw_appalertdialog);
            mDialog.setMessage(resIds[0]);
            mDialog.setCancelable(false);
            if (resIds.length > 1 && resIds[1] != 0) {
                mDialog.setNegativeButton(resIds[1], listener);
            }
            if (resIds.length > 2 && resIds[2] != 0) {
                mDialog.setPositiveButton(resIds[2], listener);
            }
            applyBuilder(mDialog);
        }
    }

    /**
     * Same as showWithResIds but with a text message, so resIds[0] is the negative button and
     * resIds[1] the positive one.
     */
    public void showWithButtons(Context context, String msg, int... resIds) {
        this.context = context;
        if (context != null) {
            AlertDialog.Builder mDialog = new AlertDialog.Builder(context, R.style.jpw_appalertdialog);
            mDialog.setMessage(msg);
            mDialog.setCancelable(false);
            if (resIds.length > 0 && resIds[0] != 0) {
                mDialog.setNegativeButton(resIds[0], listener);
            }
            if (resIds.length > 1 && resIds[1] != 0) {
                mDialog.setPositiveButton(resIds[1], listener);
            }
            applyBuilder(mDialog);
        }
    }

    private void applyBuilder(AlertDialog.Builder builder) {
        if ( isShowing() ) {
            dismiss();
        }
        currentDialog = builder.create();

        currentDialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        if (currentDialog != null
                && context != null
                && !currentDialog.isShowing()
                && context instanceof Activity
                && !((Activity) context).isDestroyed()
                && !((Activity) context).isFinishing()
        ) {
            currentDialog.show();
        }
    }

    public void dismiss() {
        if ( currentDialog != null && context != null ){
            // Only a showing dialog of a live Activity is dismissed; exceptions from the dismissal
            // are printed.
            boolean isValid = currentDialog.isShowing() && ! ( ( (Activity) context ).isDestroyed() || ( (Activity) context) .isFinishing() );
            if ( isValid ) {
                try {
                    currentDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reports false when no dialog was built, no context is set, or the Activity is finishing or
     * destroyed.
     */
    public boolean isShowing(){
        if ( currentDialog != null && context != null ){
            boolean isValid = currentDialog.isShowing() && ! ( ( (Activity) context ).isDestroyed() || ( (Activity) context) .isFinishing() );
            if ( isValid ) {
                return currentDialog.isShowing();
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
