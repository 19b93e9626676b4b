/*
 * Bottom dialog that collects a payment password and hands it to OnQuickPayListener. When the
 * input reports completion, the loading view appears, the input stops taking focus and clicks, and
 * the password is delivered. The caller then drives the rest through setLoading, clearInput and
 * hideKeyboard. The back key is always consumed. The back button hides the keyboard and notifies
 * only when not loading, and forget is ignored while loading. initView must have bound the views
 * before setLoading or clearInput is used.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.w.edit.PayPsdInputView;

/**
 * Quick pay password dialog.
 */

public class QuickPayDialog extends BaseDialogFragment implements View.OnClickListener {
    public PayPsdInputView getPasswordInput() {
        return passwordInput;
    }

    private PayPsdInputView passwordInput;
    private TextView forgetButton;
    private LinearLayout loadingView;
    private ImageView backButton;
    // whether the loading view is shown
    private boolean loading;
    private OnQuickPayListener listener;

    public void setOnQuickPayListener(OnQuickPayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Installed in onStart, once the dialog exists. Consuming the back key keeps the dialog
        // open whatever its cancelable setting.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {
            return onKey(dialog, keyCode, event);
        });
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        // INVISIBLE rather than GONE keeps the loading view's space in the layout.
        loadingView.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    public void clearInput() {
        passwordInput.clear();
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        passwordInput = contentView.findViewById(R.id.f_qucik_pwd);
        forgetButton = contentView.findViewById(R.id.f_quick_pwd_forget);
        loadingView = contentView.findViewById(R.id.f_quick_loading);
        backButton = contentView.findViewById(R.id.f_quick_back);
        backButton.setOnClickListener(this);
        forgetButton.setOnClickListener(this);
        // lock the input once the password is complete
        passwordInput.setComparePassword(new PayPsdInputView.OnPasswordListener() {
            @Override
            public void onInputComplete(String psd) {
                // Only the view is shown here; the loading flag changes only through setLoading.
                // Forget and back therefore still notify after completion until the caller calls
                // setLoading(true).
                loadingView.setVisibility(View.VISIBLE);
                passwordInput.setFocusable(false);
                passwordInput.setFocusableInTouchMode(false);
                passwordInput.setClickable(false);
                if (listener != null) {
                    listener.onPasswordComplete(psd);
                }
            }

            @Override
            public void onPasswordChanged(String psd) {

            }
        });
        // The keyboard is requested as soon as the views are bound, before the dialog is on
        // screen.
        KeyboardUtils.showKeyboard(passwordInput, getActivity());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_quick_pay;
    }

    @Override
    public void onClick(View v) {
        // With no listener neither button acts: the keyboard is not hidden and the back click is
        // not tracked.
        if (listener == null) {
            return;
        }
        if (v == forgetButton) {
            if (!loading) {
                if (listener != null) {
                    listener.onForgetClick();
                }
            }
        } else if (v == backButton) {
            KeyboardUtils.hideKeyboard(passwordInput, getActivity());
            if (listener != null && !loading) {
                listener.onBackClick();
            }
            // The back click is tracked even while loading, when the listener is not called.
            trackEvent("payment_password_back_click");
        }
    }

    public void hideKeyboard() {
        KeyboardUtils.hideKeyboard(passwordInput, getActivity());
    }

    // consumes the back key so it does not close the dialog
    private static boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for KEYCODE_BACK, which consumes both its down and up events; other keys
        // fall through to default handling.
        return keyCode == KeyEvent.KEYCODE_BACK ? true : false;
    }

    public interface OnQuickPayListener {
        void onPasswordComplete(String password);

        void onForgetClick();

        void onBackClick();
    }

    private void trackEvent(String content) {
        EventReporter.create().reportSuccess("Payment",
                content, "Payment");
    }
}
