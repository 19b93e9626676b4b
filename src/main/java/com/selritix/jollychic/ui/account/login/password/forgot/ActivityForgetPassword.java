/*
 * Lets a user request a password-reset email, then switches the same screen into a "sent" state.
 * bindData asks the presenter for account-appeal data, and processShowAppeal uses it to show or
 * hide the appeal link. The submit button validates the address and calls requestForgetPassword,
 * and the presenter's showMessage callback flips emailSent. That flag is shared by the click
 * handler, showMessage and the tracking helpers. Before sending, the button submits and analytics
 * use the first-visit names; afterwards the button returns to login, the resend link re-submits,
 * and further messages appear in a dialog.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardHelper;
import com.selritix.android.libs.common.tool.RegexUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.OnSpannableStringClickListener;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * The page is displayed after user click "forget password(email)" button in login page
 * 用户忘记密码时，提供发送邮件功能
 */
@Route(path = "/app/ui/account/login/password/forgot/ActivityForgetPassword", extras = 3)
public class ActivityForgetPassword extends ActivityAnalyticsBase implements ForgetPasswordContract.SubView {
    private static final String logTag = "ShopApp:" + ActivityForgetPassword.class.getSimpleName();

    @BindView(R.id.ll_forget_password_root) LinearLayout llForgetPasswordRoot;
    @BindView(R.id.tv_forget_tip) TextView tvForgetTip;
    @BindView(R.id.tv_login_title) TextView tvTitle;
    @BindView(R.id.tv_login_title_tip) TextView tvTip;
    @BindView(R.id.cib_forgot_psw_email) CustomEditInputBox etEmail;
    @BindView(R.id.btn_send_email) Button btnSubmit;
    @BindView(R.id.tv_resend_tip) TextView tvResendTip;

    /**
     * Starts false and is set true only by the first showMessage call; nothing in this class
     * resets it.
     */
    private boolean emailSent;
    /**
     * Remains null unless processShowAppeal accepts the appeal data, and the appeal link is made
     * visible only in that case.
     */
    private AccountAppealModel accountAppeal;

    /**
     * Clicking the resend text runs the same submit and tracking path as the button; the clicked
     * position is ignored.
     */
    OnSpannableStringClickListener spannableClickListener = this::onSpannableClick;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.forgot_password));
        tvTip.setText(getResources().getString(R.string.forgot_password_email_tip));
        LoginUiHelper.setHereLinkText(this, R.string.forget_email_tip, tvForgetTip);
        LoginUiHelper.setResendEmailText(this, tvResendTip, spannableClickListener);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.forgot_password);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, btnSubmit, tvForgetTip, tvResendTip);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((ForgetPasswordContract.SubPresenter) getPre().getSub()).requestAccountAppeal();
    }

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public IBasePresenter<DefaultParamsModel, ForgetPasswordContract.SubPresenter, ForgetPasswordContract.SubView> createPresenter() {
        return new ForgetPasswordPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20008;
    }

    @Override
    public String getTagGAScreenName() {
        return "ResetPasswordViaEmail";
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_email:
                // After a successful send the button text reads return-to-login, so the same
                // button now closes the page instead of submitting.
                if (emailSent) {
                    trackLoginClick();
                    getNavi().goBackWithResult();
                } else {
                    // submitEmail never sets emailSent itself, so on this branch
                    // trackSendEmailClick sends the first-send event name.
                    submitEmail();
                    trackSendEmailClick();
                }
                break;

            case R.id.tv_forget_tip:
                LoginUiHelper.openAccountAppealPage(this, accountAppeal, 1);
                break;

            // Hides the keyboard before leaving. The back arrow passes result code 1014, whereas
            // the submit button's return calls goBackWithResult without a code.
            case R.id.m_base_rl_title_left:
                KeyboardHelper.hideSoftKeyboard(getActivityCtx());
                getNavi().goBackWithResult(1014);
                trackBackClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void showMessage(String msg) {
        // Once the page is in the sent state, later messages, such as a resend result, are shown
        // in a dialog instead of reworking the layout.
        if (emailSent) {
            showDialogMessage(msg);
        } else {
            KeyboardHelper.hideSoftKeyboard(this);
            getMsgBox().showMsg(msg);

            String email = msg.split("\n")[1];
            tvTitle.setText(getResources().getString(R.string.forgot_password_email_send));
            // The address is wrapped in the Unicode left-to-right override and pop directional
            // formatting characters so it keeps its character order inside right-to-left text.
            tvTip.setText(getResources().getString(R.string.forgot_password_email_send_tip, "\u202d" + email + "\u202c"));
            tvTip.setTextColor(ContextCompat.getColor(this, R.color.grey_font1));
            etEmail.setVisibility(View.GONE);
            ViewUtils.hide(etEmail, tvForgetTip);
            ViewUtils.show(tvResendTip);
            btnSubmit.setText(R.string.forgot_password_return_to_login);
            emailSent = true;
        }
    }

    @Override
    public void showServerErrorMsg(String msg) {
        // Server errors are shown inline on the email field rather than through the message box.
        if (etEmail != null) {
            etEmail.setError(msg);
        }
    }

    @Override
    public void processShowAppeal(AccountAppealModel accountAppeal) {
        // The link appears only when the appeal is enabled (status 1) and an email URL exists.
        // INVISIBLE rather than GONE keeps the link's space in the layout.
        if (accountAppeal.getShowStatus() == 1 && !TextUtils.isEmpty(accountAppeal.getEmailUrl())) {
            this.accountAppeal = accountAppeal;
            tvForgetTip.setVisibility(View.VISIBLE);
        } else {
            tvForgetTip.setVisibility(View.INVISIBLE);
        }
    }

    private void showDialogMessage(String msg) {
        DialogHelper dialogHelper = new DialogHelper(this);
        // Shows no title and a single OK button; the callback only dismisses the dialog and
        // ignores which choice was made.
        dialogHelper.showCustomHintSimple(null, msg, R.string.ok, ActivityForgetPassword::dismissDialog);
    }

    private static void dismissDialog(FragmentDialogForPopUpBase fragment, int choice) {
        fragment.dismissSafely();
    }

    private void trackLoginClick() {
        // Called only from the sent state, so the view name set here always resolves to the resent
        // name.
        getViewTraceModel().setViewName(emailSent ? "ResetPasswordViaEmailResent" : "ResetPasswordViaEmail");
        getAnaly().sendEvent("rpvemailresent_login_click");
    }

    private void trackBackClick() {
        String event = emailSent ? "rpvemailresent_back_click" : "rpvemail_back_click";
        getViewTraceModel().setViewName(emailSent ? "ResetPasswordViaEmailResent" : "ResetPasswordViaEmail");
        getAnaly().sendEvent(event);
    }

    private void trackSendEmailClick() {
        String event = emailSent ? "rpvemailresent_resent_click" : "rpvemail_sendemail_click";
        getViewTraceModel().setViewName(emailSent ? "ResetPasswordViaEmailResent" : "ResetPasswordViaEmail");
        getAnaly().sendEvent(event);
    }

    private void submitEmail() {
        String account = etEmail.getText();
        // Empty and malformed addresses are both rejected locally with the same error, before
        // loading is shown or the presenter is contacted.
        if (TextUtils.isEmpty(account) || !RegexUtils.isEmail(account)) {
            etEmail.setError(getResources().getString(R.string.text_error_email));
            return;
        }

        // This class never hides the loading indicator it shows here.
        getMsgBox().showLoading();
        ((ForgetPasswordContract.SubPresenter) getPre().getSub()).requestForgetPassword(account);
    }

    private void onSpannableClick(int position) {
        submitEmail();
        trackSendEmailClick();
    }

    /**
     * Returns this activity as the presenter's view; getSub reaches it through this method.
     */
    public ForgetPasswordContract.SubView getSubView() {
        return this;
    }

}
