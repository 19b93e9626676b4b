/*
 * Verifies an SMS code sent to the phone in the PhoneInfo argument. For every scene except
 * BinPhone, creating the view asks the presenter to send the code through bindPhone. For BinPhone
 * the code is treated as already sent, and onCodeSent starts the countdown at once. Exactly four
 * characters enable submit, which goes to requestSmsCode in BinPhone and to verifyPhone otherwise.
 * onCodeVerified stores the phone in the session for BinPhone and opens PasswordSetFragment with
 * the same scene. While the countdown runs, the resend link is disabled and shows the remaining
 * count.
 */
package com.velsavik.pay.wallet.binding;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velsavik.pay.wallet.R;
import com.velsavik.pay.widget.VerificationView;
import com.velsavik.pay.cashier.flow.KeyboardUtils;
import com.velsavik.pay.cashier.flow.SimpleTextWatcher;
import com.velsavik.pay.cashier.flow.StringUtils;

public class SmsVerifyFragment extends BackNavigationFragment
        implements View.OnClickListener, PaymentProgressListener {
    private TextView noteText, sendCodeText;
    private VerificationView codeInput;
    private Button submitButton;
    private PhoneCodeSendContract smsPresenter;
    private PhoneInfo cardData;
    private SmsScene scene;
    /**
     * Put back on the action bar when this view is destroyed. The two-argument factory leaves it
     * empty.
     */
    private String pageTitle;
    private DialogHelper payCodeDialog = new DialogHelper();

    public static SmsVerifyFragment newInstance(PhoneInfo data, SmsScene pwdType) {
        return newInstance(data, pwdType, "");
    }

    public static SmsVerifyFragment newInstance(PhoneInfo data, SmsScene pwdType, String title) {
        SmsVerifyFragment fragment = new SmsVerifyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        bundle.putSerializable("type", pwdType);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_w_sms, container, false);
        rootView.setOnTouchListener(this);
        initViews(rootView);
        // initViews must run first, because initData sets text on noteText and adds a watcher to
        // codeInput.
        initData();
        return rootView;
    }

    private void initData() {
        smsPresenter = new PhoneCodeSendPresenter(getActivity(), this);
        cardData = (PhoneInfo) getArguments().getSerializable("data");
        scene = (SmsScene) getArguments()
                .getSerializable("type");
        pageTitle = getArguments().getString("title");
        if (scene != SmsScene.BinPhone) {
            smsPresenter.bindPhone(scene, cardData);
        } else {
            // 倒计时
            onCodeSent();
        }
        // The PhoneInfo argument must not be null here, because its number is masked for the note
        // without a check.
        noteText.setText(" " + StringUtils.maskCardLast3(cardData.getPhoneNo()));
        codeInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Exactly four characters enable submit and close the keyboard; three or five
                // leave it disabled.
                int count = s.toString().length();
                submitButton.setEnabled(count == 4);
                if (count == 4) {
                    codeInput.clearFocus();
                    KeyboardUtils.hideKeyboard(codeInput, getContext());
                }
            }
        });
    }

    private void initViews(View rootView) {
        noteText = (TextView) rootView.findViewById(R.id.f_sms_note);
        sendCodeText = (TextView) rootView.findViewById(R.id.f_sms_send);
        codeInput = (VerificationView) rootView.findViewById(R.id.f_sms_et);
        submitButton = (Button) rootView.findViewById(R.id.f_sms_btn);
        submitButton.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        navigateTo("");

    }

    @Override
    public void onClick(View v) {
        if (ClickGuard.isRapidClick()) {
            return;
        }
        if (v == sendCodeText) {
            codeInput.clearFocus();
            KeyboardUtils.hideKeyboard(codeInput, getContext());
            // A resend uses the same bindPhone request as the first send.
            smsPresenter.bindPhone(scene, cardData);
        } else {
            String codeString = codeInput.getPasswordString();
            if (scene == SmsScene.BinPhone) {
                smsPresenter.requestSmsCode(cardData, codeString);
            } else {
                smsPresenter.verifyPhone(scene, cardData, codeString);
            }
        }
    }

    @Override
    public void onDestroyView() {
        smsPresenter.cancel();
        navigateTo(pageTitle);
        super.onDestroyView();
    }

    @Override
    public void onCodeVerified() {
        // Only BinPhone stores the number, and only when the argument is present.
        if (scene == SmsScene.BinPhone && cardData != null) {
            WalletSession.getInstance().setPhone(cardData.getPhoneCountry(), cardData.getPhoneNo());
        }
        addFragment(R.id.fr_content, PasswordSetFragment.newInstance(scene), "default");
    }

    @Override
    public void onCodeSent() {
        smsPresenter.startCountdown(60, 1);
        // Each new code clears the previous input and reopens the keyboard.
        codeInput.setText("");
        KeyboardUtils.showKeyboard(codeInput, getContext());
        MessageHelper.showToast(getContext(), R.string.jpw_b_35);
    }

    @Override
    public void onStop2() {
        codeInput.setText("");
    }

    @Override
    public void onStop() {
        codeInput.clearFocus();
        KeyboardUtils.hideKeyboard(codeInput, getContext());
        super.onStop();
    }

    @Override
    public void onProgress(long millisUntilFinished, long countDown) {
        // Updates are skipped once the fragment has no activity, because getResources would
        // otherwise throw.
        if (getActivity() != null) {
            sendCodeText.setEnabled(false);
            sendCodeText
                    .setText(getResources().getString(R.string.ew_167) + " (" + countDown + ")");
            sendCodeText.setTextColor(
                    getResources().getColor(R.color.colorGrayTv));
            sendCodeText.setEnabled(false);
        }
    }

    @Override
    public void onFinished() {
        // When the countdown ends, the plain label, the enabled colour and clickability all
        // return.
        sendCodeText.setText(getResources().getString(R.string.ew_167));
        sendCodeText.setTextColor(getResources().getColor(R.color.colorBtnBlue));
        sendCodeText.setEnabled(true);
    }

    @Override
    public void hideSoftInput() {
        KeyboardUtils.hideKeyboard(codeInput, getContext());
        payCodeDialog.setListener((dialog, which) -> onDialogClick(dialog, which));
        payCodeDialog.showWithResIds(getContext(),
                new int[]{});
        payCodeDialog.show();
    }

    private void onDialogClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            // For the negative button, FORGETPAYCODE returns through the base class, and every
            // other scene finishes the whole activity.
            if (scene == SmsScene.FORGETPAYCODE) {
                super.hideSoftInput();
            } else {
                getActivity().finish();
            }
        }
    }

}
