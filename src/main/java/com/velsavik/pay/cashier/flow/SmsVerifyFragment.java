/*
 * Collects a four-character SMS code for the phone in the "data" argument and passes it to an
 * SmsPresenter, which reports back through the PayTimerView methods. businessType decides how the
 * first code is requested and whether the code is verified (verifySmsCode) or used to bind the
 * phone (bindPhoneSms, for 0). When the presenter calls stopTimer, the flow moves on to
 * SetPasswordFragment with the same businessType and fromBankcard. A back press raises a
 * confirmation dialog, and the exit route depends on the activity, fromBankcard and back2Main.
 */
package com.velsavik.pay.cashier.flow;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velsavik.pay.cashier.R;
import com.velsavik.pay.cashier.a.BaseActivity;
import com.velsavik.pay.cashier.a.CashierDirect;

import java.io.Serializable;

public class SmsVerifyFragment extends CashierFragment implements View.OnClickListener, PayTimerView {
    private final AlertDialogHelper dialogHelper = new AlertDialogHelper();
    private View root;
    private EditText codeInput;
    private TextView sendText;
    private TextView noteText;
    private Button nextButton;
    private int businessType = 0;
    private int fromBankcard;
    private PhoneInfo phoneData;
    private SmsContract presenter;
    /**
     * Set true only by startCountdown; until then Next stays disabled whatever is typed.
     */
    private boolean canResend;
    /**
     * Set to 1 by BindMobileFragment so that a confirmed exit pops one extra back-stack entry.
     */
    private int back2Main;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.f_sms, container, false);
        initViews();
        initPresenter();
        setListeners();
        return root;
    }

    private void initViews() {
        sendText = root.findViewById(R.id.f_sms_send);
        nextButton = root.findViewById(R.id.f_sms_btn);
        codeInput = root.findViewById(R.id.f_sms_et);
        noteText = root.findViewById(R.id.f_sms_note);
        ((BaseActivity)getActivity()).setTitle("");
    }

    private void initPresenter() {
        presenter = new SmsPresenter(getActivity(), this);
        businessType = getArguments().getInt("businessType", 0);
        fromBankcard = getArguments().getInt("fromBankcard", 0);
        back2Main = getArguments().getInt("back2Main", 0);
        // The scene is set before init or any SMS request goes to the presenter.
        presenter.setScene(fromBankcard);
        // Types 1 and 2 may arrive without a PhoneInfo. In that case presenter.init runs instead,
        // and phoneData stays null until showTimerFailure supplies it.
        if (businessType == 1 || businessType == 2) {
            final Serializable data = getArguments().getSerializable("data");
            if (null != data && (data instanceof PhoneInfo)) {
                phoneData = (PhoneInfo) data;
                startCountdown();
            } else {
                presenter.init();
            }
        } else {
            // All other types cast "data" directly, and startCountdown dereferences it, so those
            // callers must pass a PhoneInfo.
            phoneData = (PhoneInfo) getArguments().getSerializable("data");
            startCountdown();
        }
        EventBus.getInstance().getChannel("onBackPressed").postValue(true);
        KeyboardUtils.showKeyboard(codeInput, getContext());
    }

    private void startCountdown() {
        final String phone = StringUtils.maskCardLast3(phoneData.getPhoneNo());
        // left-to-right override keeps the number readable in RTL layouts
        noteText.setText(noteText.getText().toString() + " \u202d" + phone);
        canResend = true;
        // Example: type 0 or 1 calls updateProgress(60, 1). Type 3 is rewritten to 1 before
        // requestSmsCode, and the rewritten value stays for verification and for the
        // SetPasswordFragment arguments.
        if (businessType != 2 && businessType != 3) {
            presenter.updateProgress(60, 1);
        } else {
            businessType = businessType == 3 ? 1 : businessType;
            presenter.requestSmsCode(businessType, phoneData);
        }
    }

    private void setListeners() {
        sendText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled only for exactly four characters, and only after startCountdown
                // has run.
                if (s.toString().length() == 4 && canResend) {
                    nextButton.setEnabled(true);
                } else {
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (isBackIntercepted()) {
            return;
        }
        if (v == sendText) {
            String action;
            if (fromBankcard == 1) {
                action = "bankcard_sendsms_click";
            } else if (businessType == 2) {
                action = "rpvphone_sendsms_click";
            } else {
                action = "setpassword_sendsms_click";
            }
            trackEvent(action);
            presenter.requestSmsCode(businessType, phoneData);
        } else if (v == nextButton) {
            String action;
            if (fromBankcard == 1) {
                action = "bankcard_sendsms_next";
            } else if (businessType == 2) {
                action = "rpvphone_sendsms_next";
            } else {
                action = "setpassword_sendsms_next";
            }
            trackEvent(action);
            String smsCode = codeInput.getText().toString();
            // Type 0 binds the phone with the code; every other type verifies it under that
            // businessType.
            if (businessType != 0) {
                presenter.verifySmsCode(businessType, phoneData, smsCode);
            } else {
                presenter.bindPhoneSms(phoneData, smsCode);
            }
        }
    }

    @Override
    public void stopTimer() {
        // Carries businessType, after any 3-to-1 rewrite, and fromBankcard on to the password
        // step.
        Fragment step = new SetPasswordFragment();
        Bundle args = new Bundle();
        args.putInt("businessType", businessType);
        args.putInt("fromBankcard", fromBankcard);
        step.setArguments(args);
        showFragment(R.id.contents, step);
    }

    @Override
    public void showTimerFailure(PhoneInfo data) {
        // Replaces phoneData with the presenter's data and restarts, which appends the number to
        // the note again.
        phoneData = data;
        startCountdown();
    }

    @Override
    public void pauseTimer() {
        ToastUtils.showToast(getContext(), R.string.ew_a_6);
    }

    @Override
    public void resumeTimer() {
        // Outside CashierDirect the top back-stack entry is popped; inside it nothing happens.
        if (!(getActivity() instanceof CashierDirect)) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void updateCountdown(long total, long progress) {
        // getResources throws when the fragment is detached, so ticks that arrive after detach are
        // dropped.
        if (getActivity() != null) {
            sendText.setEnabled(false);
            // Example: progress 42 shows the ew_17 text followed by " (42)".
            sendText.setText(getResources().getString(R.string.ew_17) + " (" + progress + ")");
            sendText.setTextColor(getResources().getColor(R.color.colorGrayTv));
            sendText.setEnabled(false);
        }
    }

    @Override
    public void onTimeout() {
        sendText.setText(getResources().getString(R.string.ew_17));
        sendText.setTextColor(getResources().getColor(R.color.colorBtnBlue));
        sendText.setEnabled(true);
    }

    @Override
    public void onDestroyView() {
        if (null != presenter) {
            // presenter is null only if onCreateView stopped before initPresenter.
            presenter.onComplete();
        }
        // Only the result flag is reset here; SetPasswordFragment resets both session flags.
        CashierSession.getInstance().setResultReceived(false);
        ((BaseActivity)getActivity()).setTitle(getString(R.string.ew_c_8));
        super.onDestroyView();
    }

    @Override
    public void finishCashier() {
        KeyboardUtils.hideKeyboard(codeInput, getContext());
        dialogHelper.setButtonListener((dialog, which) -> onBackDialogClick(dialog, which));
        // The reset flow (businessType 2) shows ew_169; in this dialog the negative button
        // confirms leaving.
        int shows = businessType == 2 ? R.string.ew_169 : R.string.ew_167;
        dialogHelper.showMessageRes(getActivity(), new int[]{shows,
                R.string.ew_c_14, R.string.ew_c_16});
        dialogHelper.show();
        String action;
        if (fromBankcard == 1) {
            action = "bankcard_back";
        } else if (businessType == 2) {
            action = "rpvphone_sendsms_back";
        } else {
            action = "setpassword_back";
        }
        trackEvent(action);
    }

    private void onBackDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            if (getActivity() instanceof CashierDirect) {
                getActivity().finish();
            } else if (fromBankcard == 1) {
                new PayResultHandler().postStatusCode("S");
            } else {
                // Example: with back2Main 1 two entries are popped, so the user returns past
                // BindMobileFragment as well; otherwise only one is popped.
                if (back2Main == 1) {
                    getFragmentManager().popBackStack();
                }
                getFragmentManager().popBackStack();
            }
            String action;
            if (fromBankcard == 1) {
                action = "bankcard_back_yes";
            } else if (businessType == 2) {
                action = "rpvphone_back_yes";
            } else {
                action = "setpassword_back_yes";
            }
            trackEvent(action);
        } else {
            String action;
            if (fromBankcard == 1) {
                action = "bankcard_back_cancel";
            } else if (businessType == 2) {
                action = "rpvphone_back_cancel";
            } else {
                action = "setpassword_back_cancel";
            }
            trackEvent(action);
        }
    }

    /**
     * fromBankcard 1 takes precedence over businessType when choosing the category.
     */
    private void trackEvent(String action) {
        if (fromBankcard == 1) {
            EventReporter.create().reportSuccess("PaymentResult", action, "SMSverification");
        } else if (businessType == 2) {
            EventReporter.create().reportSuccess("forgotpassword", action, "SMSverification");
        } else {
            EventReporter.create().reportSuccess("Passwordsetting", action, "SMSverification");
        }
    }
}
