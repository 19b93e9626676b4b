/*
 * Builds a full-screen loading dialog from a custom layout and style. The dialog cannot be
 * cancelled by the user.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velsavik.pay.cashier.R;

public class LoadingDialog {

    public static Dialog create(Context context) {
        // 加载自定义的布局文件
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Returns null when the context gives no inflater service, so callers must check the
        // result before showing it.
        if (inflater == null) {
            return null;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.jp_dialog_loading, null);
        Dialog dialog = new Dialog(context, R.style.jpw_dialog);
        dialog.setContentView(view);
        // Neither an outside touch nor back closes the dialog. The code that shows it must also
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }


}
