/*
 * Drives the email-binding code screen. On load it starts the resend cooldown from server config
 * and shows the keyboard after 200 ms. A resend shows loading and asks EmailVerifyPresenter to
 * send the email again, and a typed code goes to the same presenter. Back press asks for
 * confirmation before leaving. The email comes from the activity's view params, so the activity
 * must carry VerifyCodeNewViewParams or the cast in the constructor fails.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.view.ViewGroup;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;

class EmailVerifyItem extends BaseVerifyItem {

    private ActivityVerifyCode activity;
    private VerifyEmailViewParams emailParams;
    private EmailVerifyPresenter presenter;

    EmailVerifyItem(ActivityVerifyCode activity, ViewGroup viewRoot) {
        super(activity, viewRoot);
        this.activity = activity;
        this.emailParams = ((VerifyCodeNewViewParams)activity.getViewParams()).getVerifyEmailViewParams();
        this.presenter = new EmailVerifyPresenter(activity);
        bindListeners();
    }

    private void bindListeners() {
        tvTitle.setText(activity.getString(R.string.verify_code_head_tip));
        // The tip text is built by the phone tip helper, with the email address passed in place of
        // a number.
        tvTip.setText(LoginUiHelper.getPhoneVerifyCodeTip(activity,emailParams.getEmail()));
        btnConfirm.setText(activity.getString(R.string.verify_code));
    }

    @Override
    void loadData(){
        // The cooldown length is the server config's email send value; the 200 ms delay posts the
        // keyboard request on the main thread after the countdown has started.
        startCountDown(ServerConfigPrefs.getInstance().getSendEmailCd());
        MainThreadExecutor.getInstance().executeDelayed(this::postShowKeyboard, 200L);
    }

    @Override
    void onResendSms() {
        reportVerifyStart();

        // Loading stays up until the base presenter's onResultOk or onResultError hides it.
        activity.getMsgBox().showLoading();

        presenter.sendBindEmail();
    }

    @Override
    void onVerifyInputDone() {

    }

    @Override
    void sendVerifyRequest(String verifyCode) {
        presenter.submitCode(verifyCode);
    }

    @Override
    void onBackPressed(){
        activity.getAnaly().sendEvent("bindemailv_back_click");

        // Labels are yes then no; the first listener leaves through goBackWithResult with no code,
        // the second only dismisses the dialog.
        new DialogHelper(activity)
                .showCustomHint(""
                        ,R.string.phone_register_confirm_back
                        ,R.string.yes,R.string.no
                        ,this::onBackConfirmed,(dialog, which) -> onBackCancelled(dialog, which));
    }

    private void onBackConfirmed(FragmentDialogForPopUpBase dialog, int which){
        activity.getNavi().goBackWithResult();
    }

    private static void onBackCancelled(FragmentDialogForPopUpBase dialog, int which){
        dialog.dismissSafely();
    }

    @Override
    void onActivityResultReceived(ActivityResultModel model) {

    }

    /**
     * Empty, so a successful result that VerifyCodeBasePresenter.handleBindResult routes here does
     * nothing on the email screen.
     */
    @Override
    void onSendSmsError(String message) {

    }

    @Override
    int getLayoutResId() {
        return R.layout.activity_verify_code;
    }

    @Override
    void onSmsCodeReceived(SmsCodeModel codeModel) {

    }

    @Override
    void onWhatsAppSent() {

    }
}
