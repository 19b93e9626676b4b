/*
 * Dialog, placed at the bottom of the screen by BaseDialogFragment, that inflates its password
 * layout and dismisses itself when the close image is tapped.
 */
package com.velsavik.pay.wallet.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velsavik.pay.wallet.R;

public class ClosePasswordDialog extends BaseDialogFragment {

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        ((ImageView) contentView.findViewById(R.id.dialog_w_pwd_close)).setOnClickListener(view -> onCloseClicked(view));
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_w_dialog_w_pwd;
    }
}
