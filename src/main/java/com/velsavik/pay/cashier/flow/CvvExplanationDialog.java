/*
 * Alert-style dialog explaining the CVV. initView makes it non-cancelable, so the base key
 * listener consumes back and only the OK button closes it.
 */
package com.velsavik.pay.cashier.flow;

import android.view.View;

import com.velsavik.pay.cashier.R;

/**
 * Dialog explaining the card CVV.
 */

public class CvvExplanationDialog extends BaseCancelableDialog {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_cvv_explanation;
    }

    @Override
    public void initView() {
        initKeyListener();
        setCancelable(false);
    }

    private void initKeyListener() {
        contentView.findViewById(R.id.tv_cvv_ok).setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View v) {
        dismissAllowingStateLoss();
    }

}
