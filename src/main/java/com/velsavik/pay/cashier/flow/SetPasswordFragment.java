/*
 * Runs a two-stage payment password entry driven by a PasswordResetPresenter. A completed first
 * input goes to savePassword. showResultMessage then stores the text it receives in password,
 * increments stepCount and swaps in the confirm input. A completed confirm input sends both values
 * to confirmPassword, and Next submits password through submitNewPassword. closeResult chooses the
 * next screen from CashierSession flags and the activity type. fromBankcard and businessType, read
 * from the arguments, choose tracking categories, dialog text and the exit route.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.a.CashierDirect;
import com.velsavik.pay.cashier.w.edit.PayPsdInputView;

public class SetPasswordFragment extends CashierFragment implements View.OnClickListener, PayResultView {
    private AlertDialogHelper dialogHelper = new AlertDialogHelper();
    private TextView title;
    private TextView desc;
    private PayPsdInputView pwdInput;
    private PayPsdInputView confirmInput;
    private TextView forgotLink;
    private Button nextButton;
    private PasswordContract presenter;
    /**
     * Counts calls to showResultMessage; 0 means the first input is still showing, and
     * finishCashier uses this to choose the back event.
     */
    private int stepCount;
    /**
     * Holds the value from the first stage. It stays empty until showResultMessage runs, and it is
     * what Next submits.
     */
    private String password = "";
    private int businessType;
    private int fromBankcard;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.f_set_pwd, container, false);
        initViews(root);
        initArguments();
        initListeners();
        return root;
    }

    private void initViews(View root) {
        title = root.findViewById(R.id.f_set_pwd_title);
        desc = root.findViewById(R.id.f_set_pwd_des);
        pwdInput = root.findViewById(R.id.f_set_pwd_pwd);
        confirmInput = root.findViewById(R.id.f_set_pwd_c_pwd);
        forgotLink = root.findViewById(R.id.f_set_pwd_what);
        nextButton = root.findViewById(R.id.f_set_pwd_btn);
        ((BaseActivity)getActivity()).setTitle("");
    }

    private void initArguments() {
        // getArguments is assumed non-null; SmsVerifyFragment always sets both keys.
        businessType = getArguments().getInt("businessType", 0);
        fromBankcard = getArguments().getInt("fromBankcard", 0);
        presenter = new PasswordResetPresenter(getActivity(), this);
        // The presenter is given its mode before any input listener is installed.
        presenter.setPasswordMode(fromBankcard, businessType);
        EventBus.getInstance().getChannel("onBackPressed").postValue(true);
    }

    private void initListeners() {
        nextButton.setOnClickListener(this);
        forgotLink.setOnClickListener(this);
        pwdInput.setComparePassword(new PayPsdInputView.OnPasswordListener() {
            @Override
            public void onInputComplete(String psdNumber) {
                presenter.savePassword(psdNumber);
            }

            @Override
            public void onPasswordChanged(String psdNumber) {

            }
        });
        confirmInput.setComparePassword(new PayPsdInputView.OnPasswordListener() {
            @Override
            public void onInputComplete(String psdNumber) {
                // Compares the stored first password with the confirmation, then hides the
                // keyboard.
                presenter.confirmPassword(password, psdNumber);
                KeyboardUtils.hideKeyboard(pwdInput, getContext());
            }

            @Override
            public void onPasswordChanged(String psdNumber) {
                // Any confirm length other than 4 disables Next; it can only be enabled again by a
                // later showResultState call.
                if (psdNumber.length() != 4) {
                    showResultState(false);
                }
            }
        });
        KeyboardUtils.showKeyboard(pwdInput, getActivity());
    }

    @Override
    public void onClick(View v) {
        if (isBackIntercepted()) {
            return;
        }
        if (v == nextButton) {
            if (fromBankcard == 1) {
                trackPage("bankcard_confirmpassworde_click");
            } else {
                // Event 1 selects the "confirmpaymentpassword" category in trackEvent, and the
                // non-empty label "1" routes it to reportResult.
                int event = 1;
                String action = businessType == 2 ? "rpvphone_confirmpassworde_click" : "setpassword_confirmpassworde_click";
                trackEvent(event, action, "1");
            }
            // Submits the stored first-stage value; the confirmation text is not passed here.
            presenter.submitNewPassword(password);
        } else if (v == forgotLink) {
            if (fromBankcard == 1) {
                trackPage("bankcard_definition_click");
            } else {
                if (businessType == 2) {
                    // In the reset flow the link click is reported under its own "forgotpassword"
                    // category.
                    trackForgotPassword();
                } else {
                    trackPage("setpassword_definition_click");
                }
            }
            showForgotDialog();
        }
    }

    @Override
    public void showResultCode(int code) {
        // Clears the first input and passes code to showToast as a resource id, like the R.string
        // values used elsewhere.
        pwdInput.clear();
        ToastUtils.showToast(getContext(), code);
    }

    /**
     * showResultMessage 展示第二个输入的密码
     */
    @Override
    public void showResultMessage(String message) {
        stepCount++;
        password = message;
        title.setText(getString(R.string.ew_127));
        desc.setVisibility(View.INVISIBLE);
        nextButton.setVisibility(View.VISIBLE);
        pwdInput.setVisibility(View.GONE);
        // The first input is hidden and cleared once its value is held in password.
        pwdInput.clear();
        confirmInput.setVisibility(View.VISIBLE);
        confirmInput.requestFocus();
    }

    private void showForgotDialog() {
        new WalletPasswordDialog().showDialog(getFragmentManager());
    }

    @Override
    public void showResultState(boolean enable) {
        nextButton.setEnabled(enable);
    }

    @Override
    public void closeResult() {
        ToastUtils.showToast(getActivity(), R.string.ew_t_11);
        // Order matters: the in-progress check comes first, so with both flags set only "BindCard"
        // is posted. Example: not in progress but result received posts 1 on "PwdPay" and opens
        // CashierBaseFragment.
        if (CashierSession.getInstance().isInProgress()) {
            EventBus.getInstance().getChannel("BindCard").postValue(1);
        } else if (CashierSession.getInstance().isResultReceived()) {
            EventBus.getInstance().getChannel("PwdPay").postValue(1);
            startFragment(CashierBaseFragment.class);
        } else if (getActivity() instanceof CashierDirect) {
            startFragment(CashierBaseFragment.class);
            EventBus.getInstance().getChannel("PwdPay").postValue(1);
        } else {
            startFragment(MainFragment.class);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both session flags are reset whenever this view is destroyed.
        CashierSession.getInstance().setResultReceived(false);
        CashierSession.getInstance().setInProgress(false);
    }

    private void showBackDialog() {
        dialogHelper.setButtonListener((dialog, which) -> onBackDialogClick(dialog, which));
        int shows = R.string.ew_167;
        // Reset flows (businessType 2) show ew_169 instead of ew_167.
        if (businessType == 2) {
            shows = R.string.ew_169;
        }
        dialogHelper.showMessageRes(getActivity(), new int[]{shows,
                R.string.ew_c_16, R.string.ew_c_14});
        dialogHelper.show();
    }

    private void onBackDialogClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Here the positive button leaves, and the button strings come in the order ew_c_16 then
        // ew_c_14, the reverse of the other back dialogs.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (getActivity() instanceof CashierDirect) {
                getActivity().finish();
            } else if (fromBankcard == 1) {
                // The bank-card flow ends by posting status "S".
                new PayResultHandler().postStatusCode("S");
            } else {
                startFragment(MainFragment.class);
            }
        }
    }

    @Override
    public void finishCashier() {
        // Both branches show the same dialog; only the reported event depends on the stage.
        if (stepCount < 1) {
            showBackDialog();
            if (fromBankcard == 1) {
                trackPage("bankcard_resetpassword_back");
            } else {
                String back = businessType == 2 ? "rpvphone_resetpassword_back" : "setpassword_resetpassword_back";
                trackPage(back);
            }
        } else {
            showBackDialog();
            int event = 1;
            String action = businessType == 2 ? "rpvphone_confirmpassworde_back" : "setpassword_confirmpassworde_back";
            trackEvent(event, action, "1");
        }
    }

    private void trackPage(String page) {
        // fromBankcard 1 takes precedence over businessType when choosing the category.
        if (fromBankcard == 1) {
            EventReporter.create().reportSuccess("PaymentResult", page, "setpaymentpassword");
        } else if (businessType == 2) {
            EventReporter.create().reportSuccess("resetpaymentpassword", page, "resetpaymentpassword");
        } else {
            EventReporter.create().reportSuccess("setpaymentpassword", page, "setpaymentpassword");
        }
    }

    private void trackForgotPassword() {
        String action = "rpvphone_definition_click";
        String category = "resetpaymentpassword";
        EventReporter.create().reportSuccess("forgotpassword", action, category);

    }

    private void trackEvent(int event, String action, String label) {
        // Event 1 maps to "confirmpaymentpassword"; any other value maps to "setpaymentpassword".
        String gaCategory = event == 1 ? "confirmpaymentpassword" : "setpaymentpassword";
        // An empty label sends the event through reportSuccess, with the category also used as the
        // label.
        if (TextUtils.isEmpty(label)) {
            EventReporter.create().reportSuccess(gaCategory, action, gaCategory);
        } else {
            EventReporter.create().reportResult(gaCategory, action, gaCategory, label);
        }
    }
}
