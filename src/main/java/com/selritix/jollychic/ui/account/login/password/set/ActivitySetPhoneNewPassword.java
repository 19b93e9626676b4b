/*
 * Screen for setting a new password once a phone verification code has been sent. The country
 * number, phone number and use type come from the view params. bindData sends the first code
 * automatically, and the send button resends while canResendCode stays true. Confirm checks the
 * code, then that both password boxes match, then the validator, before a SetNewPhoneRequestModel
 * goes to the presenter. The presenter answers through the SubView methods: go back, track
 * results, show the keyboard or end the countdown. Shared text and focus listeners trim spaces and
 * keep the length error and tip current.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

@Route(path = "/app/ui/account/login/password/set/ActivitySetPhoneNewPassword", extras = 3)
public class ActivitySetPhoneNewPassword extends ActivityAnalyticsBase<PhoneParamModel, SetPhonePasswordContract.SubPresenter,
        SetPhonePasswordContract.SubView> implements SetPhonePasswordContract.SubView{

    private static final String TAG = "Jollychic:" + ActivitySetPhoneNewPassword.class.getSimpleName();
    
    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvSendTip;
    @BindView(R.id.btn_phone_send_sms)
    CountDownButton btnSendSms;

    @BindView(R.id.input_phone_psw_verify_code)
    RectanglePwdInputView inputCodeEdit;

    @BindView(R.id.cib_set_new_psw)
    CustomEditInputBox etNewPsw;
    @BindView(R.id.cib_set_new_psw_confirm_psw)
    CustomEditInputBox etConfirmPsw;

    @BindView(R.id.btn_set_new_psw_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_password_tip)
    TextView tvPasswordTip;

    /**
     * Gates resendVerifyCode; it is set true in initVariable and set false only by enableBtn, and
     * nothing in this class sets it back.
     */
    private boolean canResendCode;
    /**
     * Number of the current code send, used only for tracking; it starts at 1 for the automatic
     * send in bindData.
     */
    private int sendCount;
    /**
     * Created lazily by getValidator on first use and then reused.
     */
    private LoginInputValidator validator;

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        canResendCode = true;
        sendCount = 1;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_new_password;
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        tvTitle.setText(
            getResources().getString(R.string.phone_register_set_password_tip));
        // Country number and phone number are joined with no separator, so the tip shows them as
        // one string.
        tvSendTip.setText(
            LoginUiHelper.getPhoneVerifyCodeTip(this, getViewParams().getCountryNumber() + getViewParams().getPhoneNum()));
        // Starts the countdown for the server-configured length; requestVerifyCode2 in bindData
        // starts it again when the first code is actually sent.
        btnSendSms.startCountDown(ServerConfigPrefs.getInstance().getLrSmsCountdown());
    }

    @Override
    public void showHeader(@NonNull Bundle bundle) {
        ToolTitleBar.showCenterButton(this, R.string.forgot_password);
        ToolTitleBar.showTitleLeft(this, this);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // One click listener serves both buttons; onViewClick tells them apart by view id,
        // together with the title bar's left button registered in showHeader.
        ViewUtils.bindClickListener(this, btnConfirm, btnSendSms);
        // Both password boxes share one watcher, which uses focus to decide which box changed.
        etNewPsw.setTextWatcherForInputBox(passwordTextWatcher);
        etConfirmPsw.setTextWatcherForInputBox(passwordTextWatcher);
        // Only the confirm box submits on the keyboard's done action.
        etConfirmPsw.getEditText().setOnEditorActionListener(editorActionListener);
        etNewPsw.setFocusChangeListener(focusChangeListener);
        etConfirmPsw.setFocusChangeListener(focusChangeListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The first code goes out as soon as data binds, tracked with sendCount 1 and the resend
        // flag false.
        requestVerifyCode2();
        LoginTrackingHelper.trackSendSmsClick(this, sendCount, getViewParams().getUseType(), false);
    }

    @Override
    protected void onStop() {
        // Hides the soft keyboard each time the screen stops, before the base class runs its own
        // onStop.
        KeyboardUtils.hideKeyboard(this);
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public IBasePresenter<PhoneParamModel, SetPhonePasswordContract.SubPresenter, SetPhonePasswordContract.SubView> createPresenter() {
        // The presenter gets this activity as its view; both sides then reach each other's
        // contract interfaces through getSub.
        return new SetPhonePasswordPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public SetPhonePasswordContract.SubView getSub() {
        return getSubView();
    }

    /**
     * Returns this activity typed as the contract view, which getSub hands to the base class.
     */
    public SetPhonePasswordContract.SubView getSubView() {
        return this;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {

            // The left title button asks for confirmation instead of leaving at once.
            case R.id.m_base_rl_title_left://回退
                showBackConfirmDialog();
                break;

            case R.id.btn_phone_send_sms://右侧更新验证码
                resendVerifyCode();
                break;

            case R.id.btn_set_new_psw_confirm://设置新密码
                submitNewPassword();
                break;

            default:break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNameTable) {
        // Maps only the confirm button's id to an analytics event name; the other clickable views
        // have no entry.
        eventNameTable.put(R.id.btn_set_new_psw_confirm, "forgetpassword_newpassword_submit_click");
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20061;
    }

    @Override
    public String getTagGAScreenName() {
        return "ResetPasswordViaPhoneResent";
    }

    @Override
    public void processSetNewPswBack() {
        // Hides the keyboard before navigating back toward ActivityLogin with a result.
        KeyboardUtils.hideKeyboard(this);
        getNavi().goBackMoreWithResult(ActivityLogin.class);
    }

    @Override
    public void sendResultEvent(boolean isSuccess) {
        // Sends res as "0" on success and "1" on failure.
        getAnaly().sendEvent("forgetpassword_newpassword_submit_result",
            new String[]{"res"}, new String[]{isSuccess ? "0": "1"});
    }

    @Override
    public void showKeyBoard() {
        // Shows the code keyboard after a 200 ms delay on the main thread; showCodeKeyboard checks
        // isActive, so a screen that stopped in the meantime is left alone.
        MainThreadExecutor.getInstance().executeDelayed(
            this::showCodeKeyboard,
            200L);
    }

    private void showCodeKeyboard(){
        if (isActive()) {
            KeyboardUtils.showKeyboard(this, inputCodeEdit);
        }
    }

    @Override
    public void enableBtn() {
        // btnSendSms is null once the binding has been cleared, and then nothing changes.
        // Otherwise the countdown ends and canResendCode turns false, so later clicks on the send
        // button no longer resend.
        if(btnSendSms != null)  {
            btnSendSms.finishCountDown();
            canResendCode = false;
        }
    }

    @Override
    public void sendCountly4SMSResult(SmsCodeModel model) {
        // Tracks the server's SMS result together with the current sendCount.
        LoginTrackingHelper.trackSendSmsResult(this, sendCount,
            6, model);
    }

    /**
     * 获取验证器
     */
    private LoginInputValidator getValidator() {
        // Builds the validator on first use; the submit path and both focus handlers share the
        // same instance.
        if (validator == null){
            validator = new LoginInputValidator();
        }
        return validator;
    }

    /**
     * 重新获取验证码
     */
    private void resendVerifyCode() {
        // Clicks while canResendCode is false do nothing. The count rises after the request, so
        // tracking reports the new number; the first resend, for example, is tracked as 2.
        if (canResendCode) {
            requestVerifyCode2();
            sendCount++;
            LoginTrackingHelper.trackSendSmsClick(this, sendCount, getViewParams().getUseType(), true);
        }
    }

    /**
     * 发送验证码
     */
    private void requestVerifyCode2() {
        // Restarts the countdown before each request, whether first send or resend, so every send
        // begins a fresh wait.
        btnSendSms.startCountDown(ServerConfigPrefs.getInstance().getLrSmsCountdown());
        SendSmsCodeUseCase.SmsCodeValues model = new SendSmsCodeUseCase.SmsCodeValues(
            getViewParams().getCountryNumber(), getViewParams().getPhoneNum(), getViewParams().getUseType());
        ((SetPhonePasswordContract.SubPresenter) getPre().getSub()).requestVerifyCode(model);
    }

    /**
     * 请求设置新密码
     */
    private void submitNewPassword() {

        // Checks run in order: empty code, then mismatched boxes, then the validator on the
        // confirm box. The first failure returns without sending any request.
        if (TextUtils.isEmpty(inputCodeEdit.getText())) {
            getMsgBox().showErrorMsg(R.string.verify_code_error);
            return;
        }

        // Once the boxes are equal, validating the confirm box alone covers the new password too.
        if (!etNewPsw.getText().equals(etConfirmPsw.getText())){
            etConfirmPsw.setError(getResources().getString(R.string.text_tip_error_pass_disaccord));
            return;
        }

        boolean isPasswordCorrect = getValidator().validateBox(this, etConfirmPsw, true);
        // The tip follows the validator result: shown when it passes, hidden when it fails.
        ViewUtils.setVisibility(isPasswordCorrect? View.VISIBLE : View.GONE, tvPasswordTip);
        if (!isPasswordCorrect) {
            return;
        }

        // Loading is shown here and nothing in this class hides it; that is left to the
        // presenter's response handling.
        getMsgBox().showLoading();

        SetNewPhoneRequestModel model = new SetNewPhoneRequestModel();
        model.setCountryNumber(getViewParams().getCountryNumber());
        model.setPhone(getViewParams().getPhoneNum());
        model.setValidCode(inputCodeEdit.getTextString());
        // The confirm box's text is sent as the password; after the equality check it matches the
        // new box.
        model.setPassword(etConfirmPsw.getText());
        model.setUseType(getViewParams().getUseType());

        ((SetPhonePasswordContract.SubPresenter) getPre().getSub()).requestSetNewPsw(model);
    }

    /**
     * 显示确认退出弹窗
     */
    private void showBackConfirmDialog() {

        LoginTrackingHelper.trackBackClick(this, "6");

        // Shows an empty title, with "no" as the negative button and "yes" as the positive one,
        // each wired to its callback below.
        new DialogHelper(this).showCustomHint("", R.string.phone_register_confirm_back,
            R.string.no, R.string.yes,
            this::onBackDialogCancel,
            this::onBackDialogConfirm);
    }


    /**
     * Dialog回调,取消
     */
    private void onBackDialogCancel(FragmentDialogForPopUpBase dialog, int btn) {

        // Only the cancel path dismisses the dialog itself, then logs the no click.
        dialog.dismissSafely();
        getAnaly().sendEvent("loginreg_verification_backpopup_no_click");
    }

    /**
     * Dialog回调,确定
     */
    private void onBackDialogConfirm(FragmentDialogForPopUpBase dialog, int btn) {
        // Leaves the screen with a result, then logs the yes click.
        getNavi().goBackWithResult();
        getAnaly().sendEvent("loginreg_verification_backpopup_yes_click");
    }

    /**
     * 验证密码长度
     */
    private void checkPasswordLength(CustomEditInputBox customEditInputBox) {
        // A length of 20 or more is an error: 19 characters clear the error, while 20 set it. The
        // watcher trims spaces before calling this, so trimmed text is measured.
        boolean isBoxError = customEditInputBox.getEditText().getText().toString().length() >= 20;
        if (isBoxError) {
            customEditInputBox.setError(getString(R.string.password_error_tip));
        } else {
            customEditInputBox.setErrorEnabled(false);
        }

        // Only the new password box drives the tip here, hiding it while its length is in error
        // and showing it otherwise; the confirm box leaves the tip as it is.
        if (customEditInputBox.getId() == etNewPsw.getId()) {
            ViewUtils.setVisibility(isBoxError? View.GONE : View.VISIBLE, tvPasswordTip);
        }
    }

    /**
     * 事件监听--键盘按键监听
     * <p>
     * 当用户按下完成键后提交新密码
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Other editor actions stay unconsumed, so the default handling still runs for them.
        boolean isConsumed = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitNewPassword();
            // Logs the same event name that putBiEventNames maps to the confirm button, even when
            // submitNewPassword stopped at a check.
            getAnaly().sendEvent("forgetpassword_newpassword_submit_click");
            isConsumed = true;
        }
        return isConsumed;
    };

    /**
     * 事件监听--输入框信息监听器
     */
    CustomEditInputBox.TextWatcherForInputBox passwordTextWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The focused box is taken as the one that changed; when the new box lacks focus, the
            // confirm box is the one trimmed and checked.
            boolean isNewPsw = etNewPsw.hasFocus();
            if (isNewPsw) {
                // Spaces are trimmed before the length check, so the check sees the trimmed text.
                LoginUiHelper.trimEditTextSpaces(etNewPsw.getEditText());
                checkPasswordLength(etNewPsw);
            } else {
                LoginUiHelper.trimEditTextSpaces(etConfirmPsw.getEditText());
                checkPasswordLength(etConfirmPsw);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 事件监听--焦点变化监听器
     */
    CustomEditInputBox.OnFocusChangeListenerForInputBox focusChangeListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.cib_set_new_psw://新密码获得/失去焦点
                    // Gaining focus rechecks only the length; losing focus runs the full validator
                    // and hides the tip.
                    if (hasFocus) {
                        checkPasswordLength(etNewPsw);
                    } else {
                        getValidator().validateBox(ActivitySetPhoneNewPassword.this, etNewPsw, true);
                        ViewUtils.hide(tvPasswordTip);
                    }
                    break;

                case R.id.cib_set_new_psw_confirm_psw://确认密码获得/失去焦点
                    if (hasFocus) {
                        checkPasswordLength(etConfirmPsw);
                    } else {
                        // Losing focus on the confirm box validates it but leaves the tip as it
                        // was.
                        getValidator().validateBox(ActivitySetPhoneNewPassword.this, etConfirmPsw, true);
                    }
                    break;

                default:break;
            }
        }
    };

}
