/*
 * A pop-up dialog whose layout supplies three clickable views. The setters only store the
 * listeners, and each click lambda reads the field when the click happens, so a listener may be
 * set before or after initViews runs.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;

/**
 * Offers to pay the order by cash on delivery instead. The positive button accepts, the negative
 * button and the close icon decline; the dialog closes after either listener ran.
 */
public class FragmentDialogSwitchCod extends FragmentDialogForPopUpBase {

    @BindView(R.id.iv_cashier_use_cod_close) ImageView ivClose;
    @BindView(R.id.btn_cashier_use_cod_positive) TextView tvPositiveBtn;
    @BindView(R.id.btn_cashier_use_cod_negative) TextView tvNegativeBtn;

    private OnDialogClickListener positiveListener;
    private OnDialogClickListener negativeListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_switch_cod;
    }

    @Override
    public void initViews() {
        // Index 0 marks accepting and index 1 declining; the close icon reuses the negative
        // listener and index.
        tvPositiveBtn.setOnClickListener(v -> onButton(positiveListener, 0));
        tvNegativeBtn.setOnClickListener(v -> onButton(negativeListener, 1));
        ivClose.setOnClickListener(v -> onButton(negativeListener, 1));
    }

    public void setOnPositiveClickListener(OnDialogClickListener listener) {
        positiveListener = listener;
    }

    public void setOnNegativeClickListener(OnDialogClickListener listener) {
        negativeListener = listener;
    }

    private void onButton(OnDialogClickListener listener, int index) {
        if (listener != null) {
            listener.onClick(this, index);
        }
        // dismissSafely is called even when no listener is set.
        dismissSafely();
    }
}
