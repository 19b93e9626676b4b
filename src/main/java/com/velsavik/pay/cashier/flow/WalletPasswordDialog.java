/*
 * Bottom dialog built from the wallet password layout; its only wired action is the close button,
 * which dismisses it.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Bundle;
import android.view.View;

import com.velsavik.pay.cashier.R;

/**
 * Wallet password dialog.
 */
public class WalletPasswordDialog extends BaseDialogFragment {
    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        contentView.findViewById(R.id.dialog_w_pwd_close).setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_w_pwd;
    }
}
