/*
 * Bottom dialog for entering a payment password and reporting the outcome through
 * OnPasswordResultListener. A complete entry shows a loading view, locks the input, hides the
 * keyboard and reports type 2 with the password; the caller then answers with updateState.
 * Forgot-password reports type 1, and the back button and every dismissal report type 0. While the
 * loading view is visible the back key is consumed, so the user waits for updateState.
 */
package com.velsavik.pay.wallet.binding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.widget.card.PayPsdInputView;
import com.velsavik.pay.cashier.flow.KeyboardUtils;

public class PasswordInputDialog extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Read from the "enable" argument. "N" disables the password input; any other value, or none,
     * leaves it enabled.
     */
    private String enableFlag;


    private PayPsdInputView passwordInput;

    private TextView forgetPasswordView;
    private LinearLayout loadingView;
    private ImageView backButton;

    /**
     * Returns a separate dialog carrying the flag in its arguments and leaves this instance
     * untouched.
     */
    public PasswordInputDialog newInstance(String enableFlag) {
        PasswordInputDialog ret = new PasswordInputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("enable",enableFlag);
        ret.setArguments(bundle);
        return ret;
    }

    /**
     * Must be set before the dialog is shown, since every result path calls it without a null
     * check.
     */
    private OnPasswordResultListener callback;

    public void setCallback(OnPasswordResultListener callback) {
        this.callback = callback;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if ( args != null ) {
            enableFlag = args.getString("enable");
        }
        passwordInput = (PayPsdInputView) contentView.findViewById(R.id.dialog_input_pwd_et);
        forgetPasswordView = (TextView) contentView.findViewById(R.id.dialog_input_pwd_forget_pwd);
        loadingView = (LinearLayout) contentView.findViewById(R.id.dialog_input_pwd_loading);
        backButton = (ImageView) contentView.findViewById(R.id.dialog_input_pwd_back);
        if (enableFlag != null && enableFlag.equals("N")) {
            passwordInput.setEnabled(false);
        }
        backButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        KeyboardUtils.showKeyboard(passwordInput,getContext());
        passwordInput.setComparePassword(password -> onPasswordEntered(password));
    }

    private void onPasswordEntered(String password) {
        loadingView.setVisibility(View.VISIBLE);
        passwordInput.setFocusable(false);
        passwordInput.setFocusableInTouchMode(false);
        passwordInput.setClickable(false);
        KeyboardUtils.hideKeyboard(passwordInput,getContext());
        callback.onResult(2,password);
    }

    /**
     * Switches the back and forgot-password controls and whether the input takes focus by touch.
     */
    public void setButtonsClickable(boolean clickable){
        backButton.setClickable(clickable);
        forgetPasswordView.setClickable(clickable);
        passwordInput.setFocusableInTouchMode(clickable);
    }

    /**
     * Every state hides the loading view first. 1 clears, unlocks and reopens the keyboard for
     * another try; 0 clears, hides the keyboard and dismisses; 2 clears and unlocks with the
     * keyboard hidden; 3 only drops focus and hides the keyboard. Other values only hide the
     * loading view.
     */
    public void updateState( int state ) {
        loadingView.setVisibility(View.GONE);
        if ( state == 1 ) {
            passwordInput.clear();
            passwordInput.setFocusable(true);
            passwordInput.setFocusableInTouchMode(true);
            passwordInput.setClickable(true);
            KeyboardUtils.showKeyboard(passwordInput,getActivity());
        } else if ( state == 0 ) {
            passwordInput.clear();
            KeyboardUtils.hideKeyboard(passwordInput,getActivity());
            dismiss();
        } else if ( state ==2 ) {
            passwordInput.clear();
            passwordInput.setFocusable(true);
            passwordInput.setFocusableInTouchMode(true);
            passwordInput.setClickable(true);
            KeyboardUtils.hideKeyboard(passwordInput,getActivity());
        } else if ( state ==3 ) {
            passwordInput.clearFocus();
            KeyboardUtils.hideKeyboard(passwordInput,getActivity());
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard whichever way the dialog went away.
        KeyboardUtils.hideKeyboard(passwordInput,getContext());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_pwd_1;
    }

    @Override
    public void onClick(View view) {
        if ( ClickGuard.isRapidClick() ) {
            return;
        }

        // Forgot-password reports before dismissing. The back button dismisses first, and the
        // dismissal also reports type 0 through onDismiss.
        if ( view == forgetPasswordView ) {
            callback.onResult(1,null);
            dismiss();
        } else if (view == backButton) {
            KeyboardUtils.hideKeyboard(passwordInput,getContext());
            dismiss();
            callback.onResult(0,null);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Reports type 0 for any dismissal, including outside touches, before the base class
        // handling runs.
        callback.onResult(0,null);
        super.onDismiss(dialog);
    }

    @Override
    protected boolean onBackKey() {
        if (loadingView.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return super.onBackKey();
        }
    }


    public interface OnPasswordResultListener {
        void onResult(int type, String result);
    }

}
