/*
 * Runs the phone code screen, with behaviour chosen by the use type in the activity's
 * PhoneParamModel. The constructor sets the verify type first, then fills in the texts and tips
 * that depend on it. Code requests go through PhoneRegisterVerifyPresenter alongside a countdown.
 * The under-button tip leads to result 1026 or the password login screen, and a confirmed back
 * press leaves with 1028. Login info handed back is routed to a country-changed dialog, a
 * registration dialog, or straight back with result 1037.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.ui.account.login.LoginHelper;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswViewParam;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;

public class PhoneRegisterVerifyItem extends BaseVerifyItem {

    private ActivityVerifyCode activity;
    private PhoneParamModel phoneParam;

    private PhoneRegisterVerifyPresenter presenter;

    /**
     * Under-button tip; its text depends on verify type five, and validateCodeInput makes this
     * item its click listener.
     */
    @BindView(R.id.tv_under_btn_tip)
    TextView tvUnderBtnTip;

    /**
     * Shown only for verify types five and eleven, hidden for all others.
     */
    @BindView(R.id.rl_bottom_tip)
    RelativeLayout rlBottomTip;

    /**
     * Filled with server info text only for verify type five.
     */
    @BindView(R.id.ll_register_tip)
    LinearLayout llRegisterTip;
    @BindView(R.id.tv_register_bonus_tip)
    TextView tvRegisterTip;

    PhoneRegisterVerifyItem(ActivityVerifyCode activity, ViewGroup viewRoot) {
        super(activity, viewRoot);
        this.activity = activity;
        this.phoneParam = ((VerifyCodeNewViewParams)activity.getViewParams()).getPhoneParamModel();
        this.presenter = new PhoneRegisterVerifyPresenter(this, activity);
        // Must run before validateCodeInput: it sets the verify type that showInputKeyboard,
        // updateRegisterTip and the click handling all test.
        bindListeners();
        validateCodeInput();
    }

    private void bindListeners() {
        setVerifyType(phoneParam.getUseType());

        if(isVerifyTypeEighteen()){
            // Only verify type eighteen gets this trace name; other types keep the activity's own.
            activity.getViewTraceModel().setViewName("BindPhoneSocialLoginVerification");
        }
    }

    private void validateCodeInput() {
        tvTitle.setText(activity.getString(R.string.verify_code_head_tip));
        // Example: country number 966 and phone 501234567 give "+966 501234567".
        String phoneNum = "+" + phoneParam.getCountryNumber() + " " + phoneParam.getPhoneNum();
        tvTip.setText(LoginUiHelper.getPhoneVerifyCodeTip(activity,phoneNum));
        btnConfirm.setText(R.string.verify_code);
        showInputKeyboard();
        adjustConfirmButton();
        updateRegisterTip();
        // Clicks then reach onClick, which handles tv_under_btn_tip after super.onClick.
        ViewUtils.bindClickListener(this,tvUnderBtnTip);
    }

    /**
     * The first load sends the code request, starts the countdown and the WhatsApp tip timer, and
     * reports the send with false. A resend passes true instead.
     */
    @Override
    void loadData(){
        // requestVerifyCode shows loading and starts the countdown before it sends, so both are
        // already running while the request is in flight.
        requestVerifyCode();
        sendSmsCodeRequest();

        startWhatsAppTipTimer(false);
    }

    /**
     * A resend only repeats the request and reports the send with true. It does not call
     * sendSmsCodeRequest (the tip timer) again.
     */
    @Override
    void onResendSms() {
        requestVerifyCode();

        startWhatsAppTipTimer(true);
    }

    @Override
    void sendVerifyRequest(String verifyCode) {
        presenter.verifyCode(verifyCode,phoneParam.getUseType());
    }

    @Override
    void onBackPressed(){
        // The use type is sent as text; for example, 5 becomes "5".
        LoginTrackingHelper.trackBackClick(activity,phoneParam.getUseType() + "");

        // Labels are no then yes; onBackConfirmed is the first listener and only dismisses, while
        // onBackCancelled is the second and leaves with result 1028.
        new DialogHelper(activity)
                .showCustomHint(""
                        ,R.string.phone_register_confirm_back
                        ,R.string.no,R.string.yes
                        ,this::onBackConfirmed,this::onBackCancelled);
    }

    private void onBackConfirmed(FragmentDialogForPopUpBase dialog, int which){
        dialog.dismissSafely();

        activity.getAnaly().sendEvent("loginreg_verification_backpopup_no_click");
    }

    private void onBackCancelled(FragmentDialogForPopUpBase dialog, int which){
        activity.getAnaly().sendEvent("loginreg_verification_backpopup_yes_click");
        activity.getNavi().goBackWithResult(1028);
    }

    @Override
    void onActivityResultReceived(ActivityResultModel model) {
        // Only type eleven reacts: 1025 leaves with no code, 1024 passes the returned intent back
        // under 1024, and any other code or type is ignored.
        if(isVerifyTypeEleven() && model.getResultCode() == 1025){
            activity.getNavi().goBackWithResult();
        }else if(isVerifyTypeEleven() && model.getResultCode() == 1024){
            activity.getNavi().goBackWithResult(1024,model.getResultIntent());
        }
    }

    @Override
    void onVerifyInputDone() {
        // Type eleven logs a login click with lbl "1"; every other type logs a register click.
        if(isVerifyTypeEleven()){
            activity.getAnaly().sendEvent("loginreg_logviaphone_login_click",
                    new String[]{"lbl"},new String[]{"1"});
        }else{
            activity.getAnaly().sendEvent("loginreg_verification_register_click");
        }
    }

    @Override
    void onSendSmsError(String message) {
        // Reached from VerifyCodeBasePresenter.handleBindResult when the server data is ok. The
        // dialog can't be cancelled, so the only exit is OK, which hides the keyboard and returns
        // 1003.
        DialogHelper dialogHelper = new DialogHelper(activity);
        dialogHelper.setCancelable(false);
        dialogHelper.showCustomHintFull(R.string.add_success, message, R.string.ok
                , null, null, null, null
                , this::onAddSuccessConfirm);
    }

    private void onAddSuccessConfirm(FragmentDialogForPopUpBase dialog) {
        KeyboardUtils.hideSoftInput(activity);

        activity.getNavi().goBackWithResult(1003);
    }

    @Override
    void onSmsCodeReceived(SmsCodeModel codeModel) {
        // Every send result's message is shown in the error style, whatever the outcome.
        activity.getMsgBox().showErrorMsg(codeModel.getMessage());
    }

    @Override
    void onWhatsAppSent() {
        // Same values as requestVerifyCode, but with send type 1 and with no loading or countdown;
        // for send type 1 results, VerifyCodeBasePresenter.handleSmsCode hides the WhatsApp tip
        // instead of stopping the countdown.
        SendSmsCodeUseCase.SmsCodeValues codeValues = new SendSmsCodeUseCase.SmsCodeValues(
                phoneParam.getCountryNumber(),phoneParam.getPhoneNum(),phoneParam.getUseType());
        codeValues.setSendType(1);
        presenter.requestSmsCode(codeValues);
    }

    @Override
    public void onClick(View v) {
        // Super handles the base views first; only tv_under_btn_tip is handled here.
        super.onClick(v);

        int id = v.getId();
        if(id == R.id.tv_under_btn_tip){
            initWhatsAppTip();

            // The event is sent for every type, even when initWhatsAppTip does nothing.
            activity.getAnaly().sendEvent(
                    isVerifyTypeEleven() ? "loginreg_logviaphone_viapassword_click" : "loginreg_verification_useemail_click"
            );
        }
    }

    private void initWhatsAppTip() {
        // Type five returns 1026. Type eleven goes back with no code when launched from WhatsApp,
        // or else opens password login with the same phone. Other types do nothing.
        if(isVerifyTypeFive()){
            activity.getNavi().goBackWithResult(1026);
        }else if(isVerifyTypeEleven()){
            if(isLaunchedFromWhatsApp()){
                activity.getNavi().goBackWithResult();
            }else{
                LoginViaPswViewParam loginViaPswViewParam = new LoginViaPswViewParam(
                        phoneParam.getCountryNumber(),phoneParam.getPhoneNum()
                        ,phoneParam.isFromLoading());

                activity.getNavi().go("/app/ui/account/login/password/login/ActivityLoginViaPsw"
                        ,loginViaPswViewParam);
            }
        }
    }

    private void showInputKeyboard() {
        // Only sets the bottom tip: it is visible for types five and eleven, with the email
        // trouble text for five and the login-via text with 3 for every other type.
        rlBottomTip.setVisibility((isVerifyTypeFive() || isVerifyTypeEleven()) ? View.VISIBLE : View.GONE);

        if(isVerifyTypeFive()){
            LoginUiHelper.setEmailRegistrationTroubleTip(activity,tvUnderBtnTip);
        }else{
            LoginUiHelper.setLoginViaText(activity,3,tvUnderBtnTip);
        }
    }

    private void updateRegisterTip() {
        if(isVerifyTypeFive()){
            LoginUiHelper.setServerInfoText(llRegisterTip,tvRegisterTip);
        }
    }

    private void adjustConfirmButton() {
        // The cast needs btnConfirm's parent to be a LinearLayout, or it throws
        // ClassCastException; the height is changed on the existing params object in place.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnConfirm.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void requestVerifyCode() {
        // Loading is hidden by the base presenter's onResultOk or onResultError; the countdown
        // length comes from the server config's sms countdown.
        activity.getMsgBox().showLoading();
        startCountDown(ServerConfigPrefs.getInstance().getLrSmsCountdown());
        SendSmsCodeUseCase.SmsCodeValues codeValues = new SendSmsCodeUseCase.SmsCodeValues(
                phoneParam.getCountryNumber(),phoneParam.getPhoneNum(),phoneParam.getUseType());
        presenter.requestSmsCode(codeValues);
    }

    void onLoginInfo(UserLoginInfoModel userLoginInfoModel) {
        // The checks run in order, so a country mismatch outside the loading flow wins over the
        // register dialog: a type five user whose country changed sees only the country dialog.
        if(LoginUiHelper.isCountryDifferentFromServer(userLoginInfoModel)
                && !phoneParam.isFromLoading()){
            showCountryChangedDialog(userLoginInfoModel);
        }else if(isVerifyTypeFive()){
            showRegisterSuccessDialog(userLoginInfoModel);
        }else{
            goBackWithUserInfo(userLoginInfoModel,false);
        }
    }

    private void showCountryChangedDialog(UserLoginInfoModel userLoginInfoModel){
        // Register wording is chosen only for use type 5; every other type gets the login text.
        final boolean isRegister = phoneParam.getUseType() == 5;

        DialogHelper dialogHelper = new DialogHelper(activity);
        dialogHelper.setCancelable(false);
        // Not cancelable. One button listener only logs the event, and the final confirm goes back
        // with isRefreshCurrency set to true.
        dialogHelper.showCustomHintFull(R.string.country_changed_title
                , isRegister ? R.string.register_country_diff_tip : R.string.login_country_diff_tip
                , R.string.ok
                , null, (dialog, which) -> sendCountryChangedEvent(isRegister,userLoginInfoModel,dialog,which)
                , null, null
                , dialog -> goBackAfterCountryChange(userLoginInfoModel,dialog));
    }

    private void sendCountryChangedEvent(boolean isRegister,UserLoginInfoModel userLoginInfoModel
            ,FragmentDialogForPopUpBase dialog, int which) {
        activity.getAnaly().sendEvent(isRegister ? "loginreg_regchange_popok_click" : "loginreg_logchange_popok_click"
                ,new String[]{"uid"},new String[]{String.valueOf("" + userLoginInfoModel.getUserId())});
    }

    private void goBackAfterCountryChange(UserLoginInfoModel userLoginInfoModel,FragmentDialogForPopUpBase dialog){
        goBackWithUserInfo(userLoginInfoModel,true);
    }

    private void showRegisterSuccessDialog(UserLoginInfoModel userLoginInfoModel){
        DialogHelper dialogHelper = new DialogHelper(activity);
        dialogHelper.setCancelable(false);
        // OK goes back with result 1037 and no currency refresh, then logs the click.
        dialogHelper.showCustomHintFull(R.string.registration_success
                , R.string.register_success_tip
                , R.string.ok
                , null, null
                , null, null
                , dialog -> onRegisterSuccessOk(userLoginInfoModel,dialog));
    }

    private void onRegisterSuccessOk(UserLoginInfoModel userLoginInfoModel,FragmentDialogForPopUpBase dialog){
        goBackWithUserInfo(userLoginInfoModel,false);

        activity.getAnaly().sendEvent("loginreg_regsuccess_ok_click");
    }

    private void goBackWithUserInfo(UserLoginInfoModel userLoginInfoModel,boolean isRefreshCurrency){
        // Result 1037 carries the user info and the refresh flag under these two keys.
        Intent intent = new Intent();
        intent.putExtra("key_user_login_info",userLoginInfoModel);
        intent.putExtra("key_is_refresh_currency",isRefreshCurrency);

        activity.getNavi().goBackWithResult(1037,intent);
    }

    void finishLogin(UserLoginInfoModel userLoginInfoModel) {
        // Login flags are applied before presenter.login(4), so they are already in place when
        // that call starts.
        new LoginHelper().applyLoginFlags(userLoginInfoModel);

        presenter.login(4);
    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_send_sms;
    }

}
