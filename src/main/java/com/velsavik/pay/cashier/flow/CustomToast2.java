/*
 * Shows a text message in a toast inflated from a custom layout. makeText builds a new Toast on
 * each call and stores it in one shared static instance. The object returned by an earlier call
 * therefore refers to the newest toast, and show displays whichever toast was built last.
 */
package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavik.pay.cashier.R;

/**
 * Toast with a custom layout.
 */
public class CustomToast2 {
    private static CustomToast2 instance;
    private Toast toast;

    public static CustomToast2 makeText(Context context, CharSequence msg, int duration) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null parent is passed because the toast takes this view as its own root.
        View v = inflater.inflate(R.layout.toast_custom_view, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_toast);
        tv.setText(msg);
        if(CustomToast2.instance == null) {
            CustomToast2.instance = new CustomToast2();
        }

        CustomToast2.instance.toast = new Toast(context);
        CustomToast2.instance.toast.setView(v);
        CustomToast2.instance.toast.setDuration(duration);
        return instance;
    }

    public void show() {
        toast.show();
    }
}
