/*
 * Drives the cash-on-delivery confirmation screen in the cashier: the user checks a phone number,
 * asks for a code by SMS (type 0) or by voice call (type 1), types the code and verifies it. The
 * view inflates its layout, binds widgets and forwards each user action to the CodPayMethod
 * controller. The package-private methods here then set the phone, toggle buttons, start the
 * resend countdown and show dialogs or results. A Handler counts the resend wait down once a
 * second; when it ends, both send options are re-enabled and an aid hotline dialog may be offered.
 * dispose saves page info, unregisters the keyboard listener and stops the timer.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kotlin.Unit;

import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier;
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback;
import com.selritix.jollychic.ui.pay.cashier.method.base.AbstractPayMethodView;
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController;
import com.selritix.jollychic.ui.pay.cod.PayCodConfirmStyler;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.keyboard.KeyboardObserver;

/**
 * CASH_ON_DELIVERY
 * FrontCodView
 */
public class FrontCodView extends AbstractPayMethodView implements ActivityCashier.IFragmentCallback {
//=============================== view ===============================//
    @BindView(R.id.cv_pay_cod_confirm_send)
    Button btnSendSMS;
    @BindView(R.id.cv_pay_cod_confirm_verify)
    Button btnVerify;
    @BindView(R.id.view_et)
    View viewEtSeparate;
    @BindView(R.id.ll_pay_cod_confirm_send_container)
    RelativeLayout rlSendContainer;
    @BindView(R.id.tv_method_tip)
    TextView tvMethodTip;
    @BindView(R.id.tv_pay_cod_confirm_voice_call)
    TextView tvVoiceCallTip;
    @BindView(R.id.eib_pay_cod_confirm_verify_code)
    CustomEditInputBox eibVerifyCode;
    private TextView phonePrefixView;
    private EditText phoneNumberView;
    @BindView(R.id.rl_pay_cod_confirm_amount)
    RelativeLayout rlPayCodConfirmAmount;
    @BindView(R.id.tv_pay_cod_confirm_amount)
    TextView tvAmount;
    @BindView(R.id.iv_cod_clear)
    ImageView ivClear;
    @BindView(R.id.iv_pay_cod_confirm_help)
    ImageView ivHelp;
//=============================== dialog ===============================//
    private FragmentDialogForPopUpBase aboutCodDialog;
    private FragmentDialogForPopUpBase aidDialog;
    private FragmentDialogForPopUpBase orderInfoDialog;
    private FragmentDialogForPopUpBase voiceCallDialog;
    private FragmentDialogForPopUpBase dataErrorDialog;
    private FragmentDialogForPopUpBase rejectDialog;
    private FragmentDialogForPopUpBase errorDialog;
//=============================== data ===============================//
    private boolean aidCalled;// set once the aid hotline has been dialled
    /**
     * Drives the resend countdown; cancelResendTimer sets it back to null.
     */
    private Handler resendHandler;
//=============================== helper ===============================//
    private KeyboardObserver keyboardObserver;
    /**
     * Applies the enabled, disabled and scale styles to the send button, the voice-call tip and
     * the separator.
     */
    private PayCodConfirmStyler codViewHelper;

    protected FrontCodView() {
        super(null, null);
    }

    @NonNull
    @Override
    public IPayMethodController createController(@NonNull ICashierPCallback callback) {
        // getCodController depends on this: it casts the superclass controller back to
        // CodPayMethod.
        return new CodPayMethod(callback, this, model, index);
    }

    @NonNull
    public CodPayMethod getCodController() {
        // The cast succeeds only when the stored controller is the CodPayMethod returned by
        // createController.
        return (CodPayMethod) super.getController();
    }

    @NonNull
    @Override
    public IPayMethodController getController() {
        return getCodController();
    }

    @Override
    public void initView(@NonNull ViewGroup vParent) {
        codViewHelper = new PayCodConfirmStyler();
        // The order id and pay info reach the controller before showAmount and loadConfirmPageInfo
        // read from it.
        getCodController().setPaymentInfo(vCallback.getOrderId(), vCallback.getOrderPayInfo());
        int layoutId = R.layout.layout_payment_native_front_cod;
        // With attachToRoot true the layout is added to vParent directly, and ButterKnife binds
        // the annotated fields against that root.
        View vRoot = LayoutInflater.from(getContext()).inflate(layoutId, vParent, true);
        ButterKnife.bind(this, vRoot);

        // For a disabled method (enabled flag 0) the phone row is never inflated, so
        // phonePrefixView and phoneNumberView stay null and no confirm page info is loaded. The
        // fragment callback and the keyboard listener are still registered.
        if (model.getEnabled() != 0) {
            initPhoneInput();
            showAmount();
            PaymentHelper.setAdditionFeeView(vCallback.getContext(), tvMethodTip, model, false, model.getRealCurrency());
            phoneNumberView.setOnFocusChangeListener(focusChangeListener);
            phoneNumberView.addTextChangedListener(phoneTextWatcher);
            phoneNumberView.setOnKeyListener(keyListener);

            getCodController().loadConfirmPageInfo();
        }
        vCallback.registerCurFragmentCallback(this);
        registerKeyboardListener(vRoot);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While the controller reports a pending verification, every resume requests the order
        // status again. The loading indicator is shown only once aidCalled is true, and
        // hideLoading uses the same flag to dismiss it.
        if (getCodController().isVerifyPending()) {
            if (aidCalled) {
                showLoading(false);
            }
            getCodController().requestOrderStatus();
        }
    }

    @Override
    public boolean onBack() {
        vCallback.sendCountlyEventWithOrderId("payment_codcheck_back_click");
        // Returns true in every case, after the back-click analytics event is sent.
        return true;
    }

    @OnClick({R.id.cv_pay_cod_confirm_verify, R.id.cv_pay_cod_confirm_send, R.id.iv_cod_clear, R.id.iv_pay_cod_confirm_help,
            R.id.rl_pay_cod_confirm_amount, R.id.tv_pay_cod_confirm_voice_call})
    public void onViewClicked(View view) {
        // Each case maps one clicked id to a controller call or a dialog. The "pos" value in the
        // analytics events is the fixed string "1".
        switch (view.getId()) {
            case R.id.cv_pay_cod_confirm_verify:
                getCodController().verifyCode(eibVerifyCode.getText());
                vCallback.sendCountlyEvent("payment_codcheck_verify_click", new String[]{"oid", "pos"},
                        new String[]{vCallback.getOrderId(), "1"});
                break;
            case R.id.cv_pay_cod_confirm_send:
                // Type 0 asks for the code by SMS, while onVoiceCallConfirm passes 1 for a voice
                // call. Both send the trimmed phone number.
                getCodController().sendCode(0, StringUtils.trim(phoneNumberView.getText().toString()));
                vCallback.sendCountlyEvent("payment_codcheck_sendsms_click", new String[]{"lbl", "oid", "pos"},
                        new String[]{StringUtils.trim(phoneNumberView.getText().toString()), vCallback.getOrderId() + "", "1"});
                break;
            case R.id.iv_cod_clear:
                phoneNumberView.setText("");
                break;
            case R.id.iv_pay_cod_confirm_help:
                showAboutCodDialog();
                break;
            case R.id.rl_pay_cod_confirm_amount:
                showOrderInfoDialog();
                break;
            case R.id.tv_pay_cod_confirm_voice_call:
                showVoiceCallDialog();
                break;
        }
    }

    private void initPhoneInput() {
        int layoutId;
        // Right-to-left languages use a separate phone-row layout; both layouts must contain the
        // prefix and number ids read below.
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            layoutId = R.layout.layout_pay_native_cod_tel_lang_arabic;
        } else {
            layoutId = R.layout.layout_pay_native_cod_tel_lang_normal;
        }

        // Given a root and no attachToRoot flag, inflate attaches the row to rlSendContainer and
        // returns the container, so the lookups below search inside it.
        View vTel = LayoutInflater.from(getContext()).inflate(layoutId, rlSendContainer);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSendContainer.getLayoutParams();
        // Setting the same params back makes the container request a new layout pass.
        rlSendContainer.setLayoutParams(layoutParams);

        phonePrefixView = vTel.findViewById(R.id.tv_pay_cod_confirm_number_prefix);
        phoneNumberView = vTel.findViewById(R.id.et_pay_cod_confirm_phone_number);
    }

    private void showAmount() {
        String amount = getCodController().getPriceText();
        ViewUtils.setText(tvAmount, amount);
    }

    /**
     * The prefix view gets tel, and the input gets the trimmed number with the cursor at its end.
     * The clear icon shows only when that number is non-empty, and numWithoutCode must not be
     * null. A phoneNumLength of 0 or less leaves the input filters as they are. Any larger value
     * replaces them with a length cap; for example, 9 stops typing at the ninth character.
     */
    void setPhoneInfo(String tel, String numWithoutCode, int phoneNumLength) {

        ViewUtils.setText(phonePrefixView, tel);
        phoneNumberView.setText(numWithoutCode.trim());
        phoneNumberView.setSelection(numWithoutCode.trim().length());
        ViewUtils.setVisibility((numWithoutCode.trim().length() > 0) ? View.VISIBLE : View.GONE, ivClear);

        if (phoneNumLength > 0) {
            phoneNumberView.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(phoneNumLength)
            });
        }
        phoneNumberView.requestFocus();
    }

    private void registerKeyboardListener(View view) {
        keyboardObserver = new KeyboardObserver(view, DensityUtil.dp2px(view.getContext(), 200));
        keyboardObserver.registerListener((isVisible, keyboardHeight, visibleBounds) -> {
            if (isVisible) {
                // lift the content above the keyboard and scroll the code input into view
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.bottomMargin = keyboardHeight;
                view.setLayoutParams(layoutParams);

                View scrollView = view.getRootView().findViewById(R.id.sv_cashier);
                int[] location = new int[2];
                eibVerifyCode.getLocationOnScreen(location);
                // Gives how far the code input's bottom lies below the visible area. With the
                // input's top at 1500 px, a height of 100 px and a visible bottom of 1300 px, the
                // scroll view moves down by 300 px; a negative result scrolls up instead.
                int offset = (location[1] + eibVerifyCode.getHeight()) - visibleBounds.bottom;

                if (scrollView != null) {
                    // Posting defers the scroll until after the layout pass triggered by the new
                    // bottom margin. The scroll view is looked up from the root view and may be
                    // absent.
                    scrollView.post(() -> scrollBy(scrollView, offset));
                }
            } else {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.bottomMargin = 0;
                view.setLayoutParams(layoutParams);
            }
            // The listener is a Kotlin function type, so the lambda must return Unit.
            return Unit.INSTANCE;
        });
    }

    private void showHotlineDialog() {
        // While the host is inactive, neither the dialog nor its analytics event is produced.
        if (!vCallback.isActive()) {
            return;
        }

        CodConfigModel configModel = model.getCodConfig();
        DialogHelper dialogHelper = vCallback.getDialogHelper();
        // Set on the shared helper before the dialog is built, so the dialog it shows cannot be
        // cancelled.
        dialogHelper.setCancelable(false);

        // The first callback dials the aid number and the second only logs a cancel. aidDialog is
        // kept so dismissDialogs can close it.
        aidDialog = dialogHelper.showVerticalThreeBtnDialogWithFlag("",
                configModel.getAidMessage(), configModel.getAidNumberInfo(), R.string.cancel, false,
                (dialog, which) -> onHotlineConfirm(configModel, dialog, which),
                (dialog, which) -> onHotlineCancel(dialog, which));

        vCallback.sendCountlyEvent("contacthotline_popup_result", new String[]{"oid"},
                new String[]{vCallback.getOrderId() + ""});
    }

    private void onHotlineCancel(FragmentDialogForPopUpBase dialog, int which) {
        vCallback.sendCountlyEvent("contacthotline_cancel_click", new String[]{"oid"},
                new String[]{vCallback.getOrderId() + ""});
    }

    private void onHotlineConfirm(CodConfigModel configModel, FragmentDialogForPopUpBase dialog, int which) {
        // Set before dialling so that onResume and hideLoading, which both check it, show and
        // dismiss the loading indicator after the call.
        aidCalled = true;
        BusinessUtils.dialPhone(getContext(), configModel.getAidNumber());
        vCallback.sendCountlyEvent("contacthotline_click", new String[]{"oid"},
                new String[]{vCallback.getOrderId() + ""});
    }

    /**
     * Clears the code, focuses its edit text and applies the separator style for false, the
     * opposite of the focus listener's true.
     */
    void resetVerifyCode() {
        eibVerifyCode.setText("");
        eibVerifyCode.getEditText().requestFocus();
        setSeparatorVisible(false);
    }

    private void showOrderInfoDialog() {
        // Each show method stores its dialog in a field so dismissDialogs can close it later.
        orderInfoDialog = vCallback.getDialogHelper().showCustomHint(
                R.string.payment_order_info, getCodController().getPaymentDesc(),
                R.string.ok, null, null, null);
    }

    private void showAboutCodDialog() {
        aboutCodDialog = vCallback.getDialogHelper().showScrollDialogCancelable(
                R.string.about_cod, R.string.ok, null,
                getCodController().getCodTexts(), null, null, null, false);
    }

    private void showVoiceCallDialog() {
        voiceCallDialog = vCallback.getDialogHelper().showCustomHint(null,
                R.string.payment_cod_confirm_voice_call_tip, R.string.ok, R.string.cancel,
                (dialog, which) -> onVoiceCallConfirm(dialog, which), null);
    }

    private void onVoiceCallConfirm(FragmentDialogForPopUpBase dialog, int which) {
        // Type 1 requests the code by voice call for the same trimmed phone number that the SMS
        // path uses.
        getCodController().sendCode(1, StringUtils.trim(phoneNumberView.getText().toString()));
    }

    void setSendSmsEnabled(boolean isEnabled) {
        codViewHelper.applyButtonStyle(getContext(), btnSendSMS, isEnabled);
    }

    void setVoiceCallEnabled(boolean isEnabled) {
        codViewHelper.applyVoiceCallStyle(getContext(), tvVoiceCallTip, isEnabled);
    }

    void disableVerifyButton() {
        btnVerify.setEnabled(false);
        btnVerify.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    void showDataErrorDialog() {
        // Confirming either a data error or a rejection leaves the cashier through
        // backToOrderDetail.
        dataErrorDialog = vCallback.getDialogHelper().showCustomHintFull("",
                R.string.data_error, R.string.ok, null, null, null,
                null, fragment -> onDataErrorConfirm(fragment));
    }

    private void onDataErrorConfirm(FragmentDialogForPopUpBase fragment) {
        vCallback.backToOrderDetail();
    }

    void showRejectDialog(String message) {
        rejectDialog = vCallback.getDialogHelper().showCustomHintFull(R.string.cod_reject_title, message,
                 R.string.ok, null, null, null,
                null, fragment -> onRejectConfirm(fragment));
    }

    private void onRejectConfirm(FragmentDialogForPopUpBase fragment) {
        vCallback.backToOrderDetail();
    }

    void showErrorDialog(String msg) {
        errorDialog = vCallback.getDialogHelper().showCustomHintSimple("", msg,
                R.string.ok, null);
    }

    /**
     * Type 0 means an SMS resend: the SMS button gets the disabled style and the voice call is
     * disabled. Any other type styles the voice-call tip as disabled and disables SMS. Either way,
     * both send options are off until the countdown ends.
     */
    public void startResendCountdown(long resendTime, final int type) {
        if (type == 0) {
            codViewHelper.applyDisabledButtonStyle(getContext(), btnSendSMS);
            setVoiceCallEnabled(false);
        } else {
            codViewHelper.applyDisabledTextStyle(getContext(), tvVoiceCallTip);
            setSendSmsEnabled(false);
        }

        startCountdown(resendTime, type);
    }

    void cancelResendTimer() {
        // Removing pending ticks before dropping the reference stops the countdown. The call does
        // nothing when no timer exists.
        if (resendHandler != null) {
            resendHandler.removeMessages(0);
            resendHandler = null;
        }
    }

    void handleApplyResult(boolean isSuccess, String content) {
        // Any running countdown stops, and both send options follow the outcome: enabled with a
        // toast on success, disabled with an error dialog on failure.
        cancelResendTimer();
        setSendSmsEnabled(isSuccess);
        setVoiceCallEnabled(isSuccess);
        if (isSuccess) {
            CustomToast.showToast(content);
        } else {
            showErrorDialog(content);
        }
    }

    void onVerifySuccess(String result) {
        // The timer is stopped and the keyboard hidden before moving on to the pay result with the
        // arguments 1 and true.
        cancelResendTimer();

        KeyboardUtils.hideKeyboard(getContext());
        showMsg(result);
        vCallback.gotoPayResult(1, true);
    }

    void showVoiceCallTip() {
        tvVoiceCallTip.setVisibility(View.VISIBLE);
    }

    void showCodeLengthError() {
        showErrorMsg(getContext().getString(R.string.payment_cod_confirm_code_length_error));
    }

    void showTipError() {
        showErrorMsg(getContext().getString(R.string.payment_cod_confirm_tip2));
    }

    void hideLoading() {
        // Dismisses loading only after the hotline was dialled, which is the only case in which
        // onResume shows it.
        if (aidCalled) {
            dismissLoading();
        }
    }

    void onBackToOrderDetail() {
        vCallback.backToOrderDetail();
    }

    void sendApplyResultEvent(int resultCode) {
        vCallback.sendCountlyEvent("payment_codcheck_apply_result", new String[]{"res"}, new String[]{String.valueOf(resultCode)});
    }

    private void startCountdown(final long time, final int type) {
        // Clears the pending ticks of an earlier countdown before a new Handler replaces it.
        if (resendHandler != null) {
            resendHandler.removeMessages(0);
        }

        // ticks once a second, showing the remaining seconds until resending is allowed again
        Handler.Callback callback = new Handler.Callback() {
            // Each countdown keeps its own counter. With time 3, the ticks one second apart show
            // 3, 2, 1 and 0, and the fifth tick, at -1, ends the countdown.
            long duration = time;

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    if (duration < 0) {
                        resendHandler.removeMessages(0);

                        // When the host is inactive, the countdown stops without restoring the
                        // buttons or offering the hotline.
                        if (vCallback.isActive()) {
                            resetResendState();
                            if (getCodController().shouldShowAid()) {
                                showHotlineDialog();
                            }
                        }
                    } else {
                        if (type == 0) {
                            ViewUtils.setText(btnSendSMS, getContext().getString(R.string.payment_cod_confirm_resend_sms, duration + ""));
                        } else {
                            ViewUtils.setText(tvVoiceCallTip, getContext().getString(R.string.payment_cod_confirm_resend_call, duration + ""));
                        }
                        duration--;
                        resendHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
                return true;
            }
        };

        // A Handler built from only a callback uses the calling thread's Looper. The first tick is
        // sent at once, so the initial value shows without a one-second delay.
        resendHandler = new Handler(callback);
        resendHandler.sendEmptyMessage(0);
    }

    private void resetResendState() {
        // The voice-call option is revealed only when the controller supports it; both send
        // options are re-enabled either way.
        if (getCodController().isVoiceCallSupported()) {
            getCodController().showVoiceCall();
            showVoiceCallTip();
        }

        setSendSmsEnabled(true);
        setVoiceCallEnabled(true);
    }

    @Override
    public void dispose() {
        // Page info is saved before the keyboard listener, the timer and the superclass state are
        // released.
        getCodController().saveConfirmPageInfo();

        if (keyboardObserver != null) {
            keyboardObserver.unregisterListener();
        }

        cancelResendTimer();

        super.dispose();
    }

    /**
     * isDone goes straight to the styler: focusing the phone field passes true and resetVerifyCode
     * passes false.
     */
    private void setSeparatorVisible(boolean isDone) {
        codViewHelper.applyViewScaleStyle(viewEtSeparate, isDone);
    }

    @Override
    public void dismissDialogs() {
        // Each dialog field keeps the last dialog shown through it, so every dialog that was ever
        // opened is dismissed here.
        super.dismissDialogs();

        if (aidDialog != null) {
            aidDialog.dismissAllowingStateLoss();
        }

        if (orderInfoDialog != null) {
            orderInfoDialog.dismissAllowingStateLoss();
        }

        if (voiceCallDialog != null) {
            voiceCallDialog.dismissAllowingStateLoss();
        }

        if (dataErrorDialog != null) {
            dataErrorDialog.dismissAllowingStateLoss();
        }

        if (rejectDialog != null) {
            rejectDialog.dismissAllowingStateLoss();
        }

        if (errorDialog != null) {
            errorDialog.dismissAllowingStateLoss();
        }

        if (aboutCodDialog != null) {
            aboutCodDialog.dismissAllowingStateLoss();
        }
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps the clear icon in step with whether the phone input has text, the same rule
            // setPhoneInfo applies on the first fill.
            int visibility = (!StringUtils.isEmpty(s)) ? View.VISIBLE : View.GONE;
            ViewUtils.setVisibility(visibility, ivClear);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private static void scrollBy(View sv, int offset) {
        sv.scrollBy(0, offset);
    }

    private View.OnFocusChangeListener focusChangeListener =
            (v, hasFocus) -> {
                // Only gaining focus changes the separator; losing focus leaves its style as it
                // was.
                if (hasFocus) {
                    setSeparatorVisible(hasFocus);
                }
            };

    private View.OnKeyListener keyListener = (v, keyCode, event) -> {
        // The back key on the phone input only hides the keyboard and consumes the event, so it
        // does not reach the screen's back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideKeyboard(getContext());
            return true;
        } else {
            return false;
        }
    };


}
