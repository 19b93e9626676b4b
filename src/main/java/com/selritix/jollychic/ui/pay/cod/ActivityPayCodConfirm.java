/*
 * Drives the cash-on-delivery confirmation screen, where the user enters a phone number, asks for
 * a verification code by SMS or voice call, types the code and confirms the order. The activity
 * mostly renders and forwards input: checks, code sending, verification and order-status requests
 * go through getPre().getSub(), which answers through the SubView methods implemented here.
 * initView, initListener and bindData each do nothing when COD is disabled. One Handler runs the
 * resend countdown, and the hasCalledHotline flag links the hotline dialog to the status check
 * made in onResume.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.cod.model.CodViewParams;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.HashMap;
import java.util.Map;

/**
 * 确认订单（Native 支付，COD !!! 货到付款）
 */
@Route(path = "/app/ui/pay/cod/ActivityPayCodConfirm")
public class ActivityPayCodConfirm extends ActivityAnalyticsBase<CodViewParams, PayCodConfirmContract
        .SubPresenter, PayCodConfirmContract.SubView> implements PayCodConfirmContract.SubView {

    /**
     * Tag returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + ActivityPayCodConfirm.class.getSimpleName();

    @BindView(R.id.iv_pay_cod_confirm_help) ImageView ivHelp;
    @BindView(R.id.iv_cod_clear) ImageView ivClear;
    @BindView(R.id.cv_pay_cod_confirm_send) Button btnSendSMS;
    @BindView(R.id.eib_pay_cod_confirm_verify_code) CustomEditInputBox eibVerifyCode;
    @BindView(R.id.tv_pay_cod_confirm_amount) TextView tvAmount;
    @BindView(R.id.cv_pay_cod_confirm_verify) Button btnVerify;
    @BindView(R.id.rl_pay_cod_confirm_amount) RelativeLayout rlPayCodConfirmAmount;
    @BindView(R.id.ll_pay_cod_confirm_send_container) RelativeLayout rlSendContainer;
    @BindView(R.id.tv_pay_cod_confirm_voice_call) TextView tvVoiceCallTip;
    @BindView(R.id.view_et) View viewEtSeparate;

    /**
     * Not bound by annotation: these two views live in the phone layout that inflateTelLayout adds
     * at runtime, so they stay null until it runs.
     */
    private TextView tvNumberPrefix;
    private EditText etTelNum;
    /**
     * Countdown handler; it is replaced on every runCountDown call and set to null by
     * cancelCountDown.
     */
    private Handler countDownHandler;
    //状态类型 - 发送短信
    private final int TYPE_SMS = 0;
    //状态类型 - 语音拨号
    private final int TYPE_VOICE = 1;
    //状态类型 - 无
    private final int TYPE_NONE = 0;
    private DialogHelper dialogHelper;
    /**
     * Applies the enabled, disabled and focus styles to the send button, the voice-call tip and
     * the separator.
     */
    private PayCodConfirmStyler viewStateHelper;
    //是否打过 COD 客服电话
    private boolean hasCalledHotline;

    @Override
    public PayCodConfirmContract.SubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // The styler is created here, before any method that uses it to restyle views.
        viewStateHelper = new PayCodConfirmStyler();
        OrderPaymentInfoModel paymentInfoModel = getViewParams().getOrderPaymentInfoModel();
        String orderId = getViewParams().getOrderId();
        getPre().getSub().initVariable(orderId, paymentInfoModel);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.cod);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // The guard matters: etTelNum only exists after inflateTelLayout, so initListener and
        // bindData must skip too, or they would dereference a null field.
        if (!getPre().getSub().isCodEnabled()) {
            return;
        }
        inflateTelLayout();
        refreshAmount();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        if (!getPre().getSub().isCodEnabled()) {
            return;
        }
        // The title-bar back button is not in this array, but onViewClick still handles its id.
        ViewUtils.setClickListener(this, new View[]{ivHelp, ivClear, btnSendSMS, btnVerify, rlPayCodConfirmAmount, tvVoiceCallTip});
        etTelNum.setOnFocusChangeListener(focusChangeListener);
        etTelNum.addTextChangedListener(textWatcher);
        etTelNum.setOnKeyListener(keyListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        if (!getPre().getSub().isCodEnabled()) {
            return;
        }
        getPre().getSub().processCodPageInfo();
    }

    /**
     * Creates the shared helper on first use and reuses it for the amount, help, voice, error and
     * message dialogs.
     */
    private DialogHelper getDialogHelper() {
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(this);
        }
        return dialogHelper;
    }

    /**
     * 刷新金额显示
     */
    private void refreshAmount() {
        ViewUtils.setText(tvAmount, getPre().getSub().getAmountPriceMsg());
    }

    @Override
    public void initTelView(String codeNumber, String phoneNum, int lenValue) {
        ViewUtils.setText(tvNumberPrefix, codeNumber);
        // phoneNum must not be null. The trimmed value is shown, and the cursor is placed at its
        // end.
        etTelNum.setText(phoneNum.trim());
        etTelNum.setSelection(phoneNum.trim().length());
        // The clear icon is shown only for a non-empty number; afterwards textWatcher keeps it in
        // step with edits.
        ViewUtils.setVisibility(phoneNum.trim().length() > 0 ? View.VISIBLE : View.GONE, new View[]{ivClear});
        //最大长度
        if (lenValue > 0) {
            etTelNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(lenValue)});
        }
        etTelNum.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter decides whether a status check is due.
        if (!getPre().getSub().shouldRequestOrderPayStatus()) {
            return;
        }
        // After a hotline call, a loading indicator covers the status request.
        // hideLoadingAfterGetOrderPayStatus checks the same flag, so the indicator is only hidden
        // when it was shown.
        if (hasCalledHotline) {
            getMsgBox().showLoading(false);
        }
        getPre().getSub().getOrderPayStatus(hasCalledHotline);
    }

    @Override
    public void hideLoadingAfterGetOrderPayStatus() {
        if (hasCalledHotline) {
            getMsgBox().hideLoading();
        }
    }

    @Override
    public void backToOrderDetail() {
        processBack();
    }

    @Override
    public void sendSendSmsClickEvent(String phoneNumStr) {
        getAnaly().sendEvent("payment_cod_sendsms_click",
                new String[]{"lbl", "oid", "pos"},
                new String[]{StringUtils.trim(phoneNumStr), getPre().getSub().getOrderId(), "1"});
    }

    /**
     * 显示联系 COD 客服提示框
     */
    private void showContactHotlineDialog() {
        if (!isActive()) {
            return;
        }
        // The dialog text, the number label and the dialed number all come from the COD config.
        final CodConfigModel codConfigModel = getPre().getSub().getCodConfigModel();
        // This uses a new helper rather than the shared one. Because it is not cancelable, the
        // user has to pick dial or cancel.
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.setCancelable(false);
        dialogHelper.showVerticalThreeBtnDialogWithFlag("", codConfigModel.getAidMessage(),
                codConfigModel.getAidNumberInfo(), R.string.cancel, false, (dialog, which) -> {
                    onAidCallConfirmed(codConfigModel, dialog, which);
                }, (dialog, which) -> {
                    onAidCallCancelled(dialog, which);
                });

        getAnaly().sendEvent("contacthotline_popup_result",
                new String[]{"oid"},
                new String[]{"" + getPre().getSub().getOrderId()});
    }

    private void onAidCallConfirmed(CodConfigModel codConfigModel, FragmentDialogForPopUpBase dialog, int which) {
        // Setting this flag makes the next onResume, for example on return from the dialer, show
        // loading and pass true to the order-status request.
        hasCalledHotline = true;
        BusinessUtils.dialPhone(ActivityPayCodConfirm.this, codConfigModel.getAidNumber());
        getAnaly().sendEvent("contacthotline_click",
                new String[]{"oid"},
                new String[]{"" + getPre().getSub().getOrderId()});
    }

    private void onAidCallCancelled(FragmentDialogForPopUpBase dialog, int which) {
        getAnaly().sendEvent("contacthotline_cancel_click",
                new String[]{"oid"},
                new String[]{"" + getPre().getSub().getOrderId()});
    }

    /**
     * Edit 获取焦点时，分割线样式
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            setSeparatorVisible(hasFocus);
        }
    };


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Treats a null Editable the same as empty text, which hides the clear icon.
            boolean isEmpty = s == null || TextUtils.isEmpty(s.toString());
            ViewUtils.setVisibility(isEmpty ? View.GONE : View.VISIBLE, new View[]{ivClear});
        }
    };

    @Override
    public void requestFocusForVerifyEdit() {
        // Clears any old code before moving focus to the code box.
        eibVerifyCode.setText("");
        //输入框获取焦点
        eibVerifyCode.getEditText().requestFocus();
        //电话输入框的分割线恢复为未获取焦点的样式
        setSeparatorVisible(false);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                doBack();
                break;
            case R.id.iv_cod_clear:
                etTelNum.setText("");
                break;
            case R.id.iv_pay_cod_confirm_help:
                showCodHelpDialog();
                break;
            case R.id.cv_pay_cod_confirm_send:
                // The number is trimmed before it is passed on with TYPE_SMS; checking it is left
                // to the presenter.
                getPre().getSub().doRequestSendCodeClick(TYPE_SMS, StringUtils.trim(etTelNum.getText().toString()));
                break;
            case R.id.cv_pay_cod_confirm_verify:
                //点击确认(提交订单)
                getPre().getSub().doClickVerifyCodSend(eibVerifyCode.getText());
                getAnaly().sendEvent("payment_cod_paymyorder_click",
                        new String[]{"oid", "pos"},
                        new String[]{getPre().getSub().getOrderId(), "1"});
                break;
            case R.id.rl_pay_cod_confirm_amount:
                showAmountDialog();
                break;
            case R.id.tv_pay_cod_confirm_voice_call:
                //语音提示
                showVoiceCallDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> map) {
        map.put(R.id.iv_pay_cod_confirm_help, "payment_codhelp_click");
        map.put(R.id.rl_pay_cod_confirm_amount, "payment_paymentamountdetail_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> map) {
        // The same map instance is registered for both events, so both carry the same order id
        // parameter.
        Map<String, String> params = new HashMap<>(1);
        params.put("oid", String.valueOf(getPre().getSub().getOrderId()));
        map.put("payment_codhelp_click", params);
        map.put("payment_paymentamountdetail_click", params);
    }

    @Override
    public void onDestroyBefore() {
        // Saves the page state and stops the countdown so that no pending tick updates views after
        // the activity is gone.
        getPre().getSub().savePageInfo();
        cancelCountDown();
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    public void doBack() {
        // Hides the keyboard and stops the countdown before leaving, so that no tick runs after
        // navigation.
        KeyboardUtils.hideKeyboard(this);
        cancelCountDown();
        processBack();
    }

    /**
     * 显示金额描述
     */
    private void showAmountDialog() {
        getDialogHelper().showCustomHint(R.string.payment_order_info, getPre().getSub().getAmountDialogMsg(),
                R.string.ok, null, null, null);
    }

    /**
     * 显示COD帮助信息
     */
    private void showCodHelpDialog() {
        getDialogHelper().showScrollDialogCancelable(R.string.about_cod, R.string.ok, null, getPre().getSub().getCODHelpText(),
                null, null, null, false);
    }

    /**
     * 显示语音短信提示框
     */
    private void showVoiceCallDialog() {
        getDialogHelper().showCustomHint(null, R.string.payment_cod_confirm_voice_call_tip, R.string.ok, R.string.cancel,
                new FragmentDialogForPopUpBase.OnDialogClickListener() {
                    @Override
                    public void onClick(FragmentDialogForPopUpBase dialogFrag, int which) {
                        // Runs only when the user confirms. It sends the trimmed number with
                        // TYPE_VOICE, just as the send button does with TYPE_SMS.
                        getPre().getSub().doRequestSendCodeClick(TYPE_VOICE, StringUtils.trim(etTelNum.getText().toString()));
                    }
                }, null);

    }

    /**
     * 显示错误提示框
     */
    @Override
    public void showDataErrorDialog() {
        DialogHelper dialogHelper = getDialogHelper();
        dialogHelper.showCustomHintFull("", R.string.data_error,
                R.string.ok, null, null, null, null, new FragmentDialogForPopUpBase.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(FragmentDialogForPopUpBase dialogFrag) {
                        // Dismissing the error dialog leaves the page, so the user cannot stay on
                        // it with data that did not load.
                        doBack();
                    }
                });
    }

    @Override
    public void showCodRejectDialog(String model) {
        DialogHelper dialogHelper = getDialogHelper();
        dialogHelper.showCustomHintFull(R.string.cod_reject_title,
                model, R.string.ok, null, null, null, null, new FragmentDialogForPopUpBase.OnDialogDismissListener() {
                    @Override
                    public void onDismiss(FragmentDialogForPopUpBase dialogFrag) {
                        // Like the data error, a COD rejection closes the page when its dialog is
                        // dismissed.
                        doBack();
                    }
                });
    }

    @Override
    public void showMsgDialog(String str) {
        getDialogHelper().showCustomHintSimple("", str, R.string.ok, null);
    }

    /**
     * 重新发送倒计时
     */
    @Override
    public void startCountDown(long paramLong, int type) {
        // Any type other than TYPE_SMS takes the voice branch. The control that was used is shown
        // as disabled, and the other one gets its non-reset style, so both stay locked until the
        // countdown ends.
        if (type == TYPE_SMS) {
            viewStateHelper.applyDisabledButtonStyle(this, btnSendSMS);
            resetCallTextViewState(false);
        } else {
            viewStateHelper.applyDisabledTextStyle(this, tvVoiceCallTip);
            resetSendSmsBtnState(false);
        }
        runCountDown(paramLong, type);
    }

    /**
     * 停止计时器
     */
    @Override
    public void cancelCountDown() {
        if (countDownHandler != null) {
            // Only what-0 messages are posted, so this removes every pending tick; the null lets a
            // later runCountDown start fresh.
            countDownHandler.removeMessages(0);
            countDownHandler = null;
        }
    }

    @Override
    public void resetSendSmsBtnState(boolean isReset) {
        viewStateHelper.applyButtonStyle(this, btnSendSMS, isReset);
    }

    @Override
    public void resetCallTextViewState(boolean isReset) {
        viewStateHelper.applyVoiceCallStyle(this, tvVoiceCallTip, isReset);
    }

    @Override
    public void setVerifyBtnEnable(boolean enable) {
        btnVerify.setEnabled(enable);
        // The text is set to white for both enabled and disabled states.
        btnVerify.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void whenSendCodeError(boolean isRest, String msg) {
        // On failure the countdown stops. isRest decides both the control styles and the feedback:
        // true resets them and shows a toast, false keeps them and shows a dialog.
        cancelCountDown();
        resetSendSmsBtnState(isRest);
        resetCallTextViewState(isRest);
        if (isRest) {
            CustomToast.showToast(msg);
        } else {
            showMsgDialog(msg);
        }
    }

    @Override
    public void whenVerifyCodeSuccess(OrderPayModel orderPayModel, String paramString) {
        // Stops the countdown and hides the keyboard before moving on to the result page.
        cancelCountDown();
        KeyboardUtils.hideKeyboard((Context) this);
        getMsgBox().showMsg(paramString);
        gotoPaymentResult(orderPayModel);
    }

    @Override
    public void setVoiceCallTipVisible() {
        tvVoiceCallTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showVerifyCodeErrorToast() {
        getMsgBox().showErrorMsg(getString(R.string.payment_cod_confirm_code_length_error));
    }

    @Override
    public void showTelNumErrorToast() {
        getMsgBox().showErrorMsg(getString(R.string.payment_cod_confirm_tip2));
    }

    public PayCodConfirmContract.SubView getSubView() {
        return this;
    }

    /**
     * 电话号码输入视图
     */
    private void inflateTelLayout() {
        // RTL languages get their own phone layout. Both layouts must contain the prefix and
        // phone-number ids looked up below.
        int layoutId = LanguageManager.getInstance().isLanguageNeedRTL() ?
                R.layout.layout_pay_native_cod_tel_lang_arabic : R.layout.layout_pay_native_cod_tel_lang_normal;
        LayoutInflater.from(this).inflate(layoutId, this.rlSendContainer);
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) this.rlSendContainer.getLayoutParams();
        this.rlSendContainer.setLayoutParams(rlParams);
        this.tvNumberPrefix = (TextView) findViewById(R.id.tv_pay_cod_confirm_number_prefix);
        this.etTelNum = (EditText) findViewById(R.id.et_pay_cod_confirm_phone_number);
    }

    /**
     * 倒计时计时器
     *
     * @param countDownTime   倒计时时间
     * @param stateTypeResend 状态类型 - 重发短信/语音拨号
     */
    private void runCountDown(final long countDownTime, final int stateTypeResend) {
        // Drops pending ticks of an earlier countdown before its handler is replaced.
        if (countDownHandler != null) {
            countDownHandler.removeMessages(0);
        }
        countDownHandler = new Handler(new Handler.Callback() {
            // Each handler keeps its own count. For example, a countDownTime of 60 shows 60 at
            // once, then 59 down to 0 once per second; the next tick sees -1 and finishes, about
            // 61 seconds after the start.
            long remainTime = countDownTime;

            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what != 0) {
                    return true;
                }
                // Once the count drops below zero, the controls are reset only while the activity
                // is active, and the hotline dialog appears if the presenter asks for it.
                if (remainTime < 0) {
                    countDownHandler.removeMessages(0);
                    if (isActive()) {
                        onCountDownFinished();
                        if (getPre().getSub().showShowCustomerAidDialog()) {
                            showContactHotlineDialog();
                        }
                    }
                    return true;
                }
                if (stateTypeResend == TYPE_SMS) {
                    ViewUtils.setText(btnSendSMS, getResources().getString(R.string.payment_cod_confirm_resend_sms, remainTime + ""));
                } else {
                    ViewUtils.setText(tvVoiceCallTip, getResources().getString(R.string.payment_cod_confirm_resend_call, remainTime + ""));
                }
                remainTime--;
                // Messages are posted on this field, so the loop stops once cancelCountDown
                // removes the messages and sets the field to null.
                countDownHandler.sendEmptyMessageDelayed(0, 1000);
                return true;
            }
        });
        countDownHandler.sendEmptyMessage(0);
    }

    /**
     * 倒计时结束
     */
    private void onCountDownFinished() {
        // Shows the voice-call option only if the presenter allows voice codes; the send button
        // and the tip are reset either way.
        if (getPre().getSub().isVoiceEnable()) {
            getPre().getSub().setVoiceCallAvailable();
            setVoiceCallTipVisible();
        }
        resetSendSmsBtnState(true);
        resetCallTextViewState(true);
    }

    /**
     * 打开货到付款 成功页面
     */
    private void gotoPaymentResult(@NonNull OrderPayModel orderPayModel) {
        // Sends the profile update first, then opens the result page marked as a COD result.
        PaymentHelper.notifyProfileUpdate(this, true);
        PaymentResultViewParams viewParams = new PaymentResultViewParams.Builder(orderPayModel)
                .setCodPayResult(true)
                .build();
        PaymentHelper.navigateToPaymentResult(this, getNavi(), viewParams);
    }

    /**
     * 设置分割线样式
     */
    private void setSeparatorVisible(boolean visible) {
        viewStateHelper.applyViewScaleStyle(viewEtSeparate, visible);
    }

    /**
     * 回车键监听
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return onVerifyKeyEvent(v, keyCode, event);
        }
    };

    private boolean onVerifyKeyEvent(View v, int keyCode, KeyEvent event) {
        // Enter is handled only on key-down. It hides the keyboard and consumes the event; every
        // other key is left to the EditText.
        if ((keyCode == KeyEvent.KEYCODE_ENTER)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            KeyboardUtils.hideKeyboard(this);
            return true;
        }
        return false;
    }

    @Override
    public IBasePresenter<CodViewParams, PayCodConfirmContract.SubPresenter, PayCodConfirmContract.SubView> createPresenter() {
        return new PayCodConfirmPresenter(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_pay_cod_confirm;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "COD";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20035;
    }
}
