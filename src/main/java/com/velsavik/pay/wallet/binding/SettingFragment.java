/*
 * A pay-code settings menu with two rows. The edit row first checks the current code in
 * PasswordVerifyFragment, while the forgot row goes straight to SMS verification in the
 * FORGETPAYCODE scene. SMS verification is given this screen's title, so it puts that title back
 * when it closes. This screen restores the wallet title when its own view is destroyed.
 */
package com.velsavik.pay.wallet.binding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velsavik.pay.wallet.R;

public class SettingFragment extends BaseWalletFragment implements View.OnClickListener {
    private RelativeLayout editPwdItem, forgotPwdItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_setting, container, false);
        rootView.setOnTouchListener(this);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        editPwdItem = (RelativeLayout) rootView.findViewById(R.id.rl_edit_pwd);
        forgotPwdItem = (RelativeLayout) rootView.findViewById(R.id.rl_forgot_pwd);
        editPwdItem.setOnClickListener(this);
        forgotPwdItem.setOnClickListener(this);
        navigateTo(getString(R.string.jpw_a_4));
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        // Verification is the default and only the forgot row replaces it, so the edit row, the
        // only other view with this listener, opens PasswordVerifyFragment.
        BackNavigationFragment fragment = new PasswordVerifyFragment();
        if (v == forgotPwdItem) {
            fragment = SmsVerifyFragment.newInstance(WalletSession.getInstance().getPhoneInfo(),
                    SmsScene.FORGETPAYCODE, getString(R.string.jpw_a_4));
        }
        addFragment(R.id.fr_content, fragment, "default");
    }

    @Override
    public void onDestroyView() {
        navigateTo(getString(R.string.jpw_a_9_1));
        super.onDestroyView();
    }
}
