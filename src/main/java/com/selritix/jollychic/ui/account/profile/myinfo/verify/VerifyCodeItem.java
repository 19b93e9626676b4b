/*
 * Runs the verification screen that checks either the current phone or a phone being bound, with
 * VerifyCodePresenter sending its requests. The constructor reads VerifyPhoneViewParams and uses
 * isVerifyCurrentPhone to pick a type number, codeLength: 24 for the current phone and 7
 * otherwise. That number is passed to setVerifyType, to every SMS request and to the presenter's
 * bind request. loadData and onResendSms request a code and restart the countdown. An entered code
 * goes to presenter.submitCode. onSendSmsError updates the cached phone and shows a dialog whose
 * OK button calls finishWithResult. That method hands a result back to the caller, to a given
 * earlier screen, or past a run of stacked verification screens.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.MyActivityManager;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.pay.PaymentHelper;

import java.util.Collections;
import java.util.List;
import java.util.Stack;

/**
 * 验证手机号 Item（验证原手机号 / 绑定手机号）
 */
class VerifyCodeItem extends BaseVerifyItem {

    private ActivityVerifyCode verifyActivity;
    private VerifyPhoneViewParams phoneParams;
    private VerifyCodePresenter presenter;

    private boolean isCurrentPhone;//是否当前手机号验证
    /**
     * Package-private because VerifyCodePresenter reads it for the bind request. It is set in
     * bindListeners.
     */
    int codeLength;

    VerifyCodeItem(ActivityVerifyCode activity, ViewGroup layout) {
        super(activity, layout);
        verifyActivity = activity;
        phoneParams = ((VerifyCodeNewViewParams)activity.getViewParams()).getVerifyPhoneViewParams();

        presenter = new VerifyCodePresenter(this, activity);

        // Must run before validateCodeInput, which reads the isCurrentPhone value set here.
        bindListeners();
        validateCodeInput();
    }

    @Override
    void loadData() {
        showInputKeyboard();
        startWhatsAppTipTimer();
        // The same steps run on resend, but this reports false on first load and onResendSms
        // reports true.
        reportVerifyResult(false);
    }

    @Override
    void onResendSms() {
        showInputKeyboard();
        reportVerifyResult(true);
    }

    @Override
    void onActivityResultReceived(ActivityResultModel result) {

    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_verify_code;
    }

    @Override
    void sendVerifyRequest(String verifyCode) {
        presenter.submitCode(verifyCode);
    }

    private void bindListeners() {
        isCurrentPhone = phoneParams.isVerifyCurrentPhone();
        // Example: verifying the current phone gives 24, and binding a new phone gives 7.
        codeLength = isCurrentPhone ? 24 : 7;
        setVerifyType(codeLength);
    }

    private void validateCodeInput() {
        String titleStr = isCurrentPhone ? verifyActivity.getString(R.string.verify_current_phone_tip) : verifyActivity.getString(R.string.verify_code_head_tip);
        tvTitle.setText(titleStr);
        // The tip shows the number as "+country phone", for example "+12 345".
        tvTip.setText(LoginUiHelper.getPhoneVerifyCodeTip(verifyActivity, initWhatsAppTip()));
        btnConfirm.setText(verifyActivity.getString(R.string.verify_code));
    }

    @Override
    void onBackPressed() {
        // The back click is tracked with codeLength as text, such as "24".
        LoginTrackingHelper.trackBackClick(verifyActivity, codeLength + "");
        // Yes leaves through onBackConfirmed, and No only records an event and stays on the
        // screen.
        new DialogHelper(verifyActivity).showCustomHint("", R.string.phone_register_confirm_back, R.string.yes, R.string.no, this::onBackConfirmed, this::onBackCancelled);
    }

    private void onBackConfirmed(FragmentDialogForPopUpBase dialog, int whichButton) {
        verifyActivity.getAnaly().sendEvent("loginreg_verification_backpopup_yes_click");
        verifyActivity.getNavi().goBackWithResult();
    }

    private void onBackCancelled(FragmentDialogForPopUpBase dialog, int whichButton) {
        verifyActivity.getAnaly().sendEvent("loginreg_verification_backpopup_no_click");
    }

    @Override
    void onVerifyInputDone() {
        String trackStr = isCurrentPhone ? "changephone_oldphone_confirm_click" : "bindphonev_confirm_click";
        verifyActivity.getAnaly().sendEvent(trackStr);
    }

    @Override
    void onSendSmsError(String error) {
        // The cached user phone is updated before the dialog appears.
        presenter.getVerifyItem();
        DialogHelper dialogHelper = new DialogHelper(verifyActivity);
        // The dialog can't be cancelled, so leaving goes through OK and then finishWithResult.
        dialogHelper.setCancelable(false);
        dialogHelper.showCustomHintFull(R.string.add_success, error, R.string.ok, null, null, null, null, this::onSuccessOk);
    }

    private void onSuccessOk(FragmentDialogForPopUpBase dialog) {
        finishWithResult();
        verifyActivity.getAnaly().sendEvent("bindphone_success_ok_click");
    }

    @Override
    void onSmsCodeReceived(SmsCodeModel model) {
        //已发送验证码
        if(phoneParams.isFormH5() && model.isServerDataOk()){
            return;
        }

        verifyActivity.getMsgBox().showErrorMsg(model.getMessage());
    }

    @Override
    void onWhatsAppSent() {
        SendSmsCodeUseCase.SmsCodeValues params =
                new SendSmsCodeUseCase.SmsCodeValues(phoneParams.getCountryNum(), phoneParams.getPhoneNum(), codeLength);
        // Same request as showInputKeyboard except that the send type is set to 1.
        params.setSendType(1);

        presenter.requestSmsCode(params);
    }

    private String initWhatsAppTip() {
        return "+" + phoneParams.getCountryNum() + " " + phoneParams.getPhoneNum();
    }

    private void showInputKeyboard() {
        // Loading is shown and the countdown starts, using the server-configured length, before
        // the SMS request goes out.
        verifyActivity.getMsgBox().showLoading();

        startCountDown(ServerConfigPrefs.getInstance().getLrSmsCountdown());//开始倒计时

        SendSmsCodeUseCase.SmsCodeValues params =
                new SendSmsCodeUseCase.SmsCodeValues(phoneParams.getCountryNum(), phoneParams.getPhoneNum(), codeLength);

        presenter.requestSmsCode(params);
    }

    private void finishWithResult() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_verify_sms_code_result", true);

        // Three cases: with no pop-back class the result goes to the caller; if the class name
        // matches this screen, stacked verification screens are popped; otherwise the navigator
        // goes back to an earlier activity of exactly that class.
        if(phoneParams.getPopBackClass() == null){
            verifyActivity.getNavi().goBackWithResult(1043, new Intent().putExtras(bundle));
        }else if(verifyActivity.getClass().getSimpleName().equals(phoneParams.getPopBackClass().getSimpleName())) {
            backToVerifyActivity();
        }else{
            // If no earlier activity has that class, nothing happens and this screen stays open.
            MyActivityManager.getInstance()
                    .getPrevious(isAtExistActivity -> isAtExistActivity.getClass() == phoneParams.getPopBackClass())
                    .ifPresent(atHomeActivity -> verifyActivity.getNavi().goBackMoreWithResult(atHomeActivity.getClass(), 1043, new Intent().putExtras(bundle)));
        }
    }

    private static boolean isVerifyActivity(Activity activity){
        return activity instanceof ActivityVerifyCode;
    }

    private void backToVerifyActivity(){
        // popToVerifyActivity is the callback, and it takes the Integer it receives as the
        // position of a verification screen in the activity list.
        MyActivityManager.getInstance().get(VerifyCodeItem::isVerifyActivity, this::popToVerifyActivity);
    }

    private OptionalValue<Activity> popToVerifyActivity(Integer verifyActivityPosition) {
        List<Activity> activityList = MyActivityManager.getInstance().getAll();
        // The search starts one entry before the given position.
        int tglPos = verifyActivityPosition - 1;

        // 向前跳过连续的验证页
        for (int i = 0; i < activityList.size(); i++, tglPos--) {
            if(!(PaymentHelper.getActivityAt(activityList, tglPos) instanceof ActivityVerifyCode)){
                break;
            }
        }

        // The slice begins one before the first non-verification entry, so in the example above it
        // runs from index 1 to the end.
        List<Activity> stackList = activityList.subList(tglPos - 1, activityList.size());
        // Reversed, then appended to the stack, so the earliest activity in the slice ends up on
        // top.
        Collections.reverse(stackList);

        Stack<Activity> activityStack = new Stack<>();
        activityStack.addAll(stackList);

        verifyActivity.getNavi().goBackMoreWithResult(() -> activityStack, verifyActivity.getViewCode(), new Intent());

        // Returns an OptionalValue holding null.
        return OptionalValue.of(null);
    }
}
