/*
 * Checks the current pay code before it can be changed. The keyboard opens once the view exists.
 * It closes when the fragment stops and whenever a full code is sent to checkCardBind. The
 * presenter answers through onReset, which opens PasswordSetFragment in the CHANGE scene, or
 * through onState, where state 0 clears the input. The forgot link swaps this screen for SMS
 * verification. hideSoftInput shows a leave dialog whose negative button restores the title and
 * defers to the base class.
 */
package com.velsavik.pay.wallet.binding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.widget.card.PayPsdInputView;
import com.velsavik.pay.cashier.flow.KeyboardUtils;

public class PasswordVerifyFragment extends BackNavigationFragment
        implements View.OnClickListener, ViewStateListener {
    private PayPsdInputView passwordInput;
    private TextView forgetPwdText;
    private CardCodeContract verifyPresenter;
    private DialogHelper payCodeDialog = new DialogHelper();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_pwd_verify, container, false);
        rootView.setOnTouchListener(this);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        navigateTo("");
        passwordInput = (PayPsdInputView) rootView.findViewById(R.id.et_pwd);
        forgetPwdText = (TextView) rootView.findViewById(R.id.tv_forget);
        passwordInput.setComparePassword(password -> verifyPassword(password));
        forgetPwdText.setOnClickListener(this);
        verifyPresenter = new CardCodePresenter(getActivity(), this);

    }

    private void verifyPassword(String password) {
        // The keyboard is hidden before every check request.
        onToggle(false);
        verifyPresenter.checkCardBind(password);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Opened here rather than in initViews, once the view has been created.
        onToggle(true);
    }

    @Override
    public void onDestroyView() {
        // Restores the same title that SettingFragment sets before opening this screen.
        navigateTo(getString(R.string.jpw_a_4));
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        onToggle(false);
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (v == forgetPwdText) {
            // This screen is popped first, so the SMS screen takes its place instead of being
            // stacked on top of it.
            popSelf();
            SmsVerifyFragment fragment =
                    SmsVerifyFragment.newInstance(WalletSession.getInstance().getPhoneInfo(),
                            SmsScene.FORGETPAYCODE, getString(R.string.jpw_a_4));
            addFragment(R.id.fr_content, fragment, "default");
        }
    }

    @Override
    public void onToggle(boolean value) {
        if (value) {
            KeyboardUtils.showKeyboard(passwordInput, getContext());
        } else {
            KeyboardUtils.hideKeyboard(passwordInput, getContext());
        }
    }

    @Override
    public void onReset() {
        addFragment(R.id.fr_content, PasswordSetFragment.newInstance(SmsScene.CHANGE), "default");
    }

    @Override
    public void onState(int state) {
        // Only state 0 is handled; other states leave the entered code as it is.
        if (state == 0) {
            passwordInput.clearText();
        }
    }

    @Override
    public void hideSoftInput() {
        payCodeDialog.setListener((dialog, which) -> onDialogClick(dialog, which));
        // Uses the same three messages that PasswordSetFragment shows in the CHANGE scene.
        payCodeDialog.showWithResIds(getContext(),
                new int[]{R.string.ew_c_7, R.string.ew_c_14, R.string.ew_c_16});
        payCodeDialog.show();
    }

    private void onDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            navigateTo(getString(R.string.jpw_a_4));
            super.hideSoftInput();
        }
    }
}
