/*
 * Drives the screen where a user sets a new password with an SMS code sent to the phone number
 * held in the PhoneParamModel view parameters. initVariable reads those parameters, initView and
 * initListener depend on them, and bindData sends the first code at once. Sends and submits go
 * through the SubPresenter returned by getPre().getSub(). The presenter answers through SubView
 * methods such as showKeyBoard, enableBtn, sendResultEvent and processSetNewPswBack. The password
 * is checked for length as it changes and checked fully by LoginInputValidator before the
 * set-password request goes out.
 */
package com.selritix.jollychic.ui.account.login.password.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.ToolKeyboard;
import com.selritix.android.libs.common.tool.ToolView;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.RectanglePwdInputView;

@Route(path = "/app/ui/account/login/password/set/ActivitySetPhonePassword")
public class ActivitySetPhonePassword extends ActivityAnalyticsBase
        implements SetPhonePasswordContract.SubView {

    private final static String TAG = "Jollychic:" + ActivitySetPhonePassword.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvSendTip;
    @BindView(R.id.btn_phone_send_sms)
    CountDownButton btnSendSms;
    @BindView(R.id.input_phone_psw_verify_code)
    RectanglePwdInputView inputCodeEdit;
    @BindView(R.id.cib_set_phone_psw)
    CustomEditInputBox etSetPsw;
    @BindView(R.id.btn_set_phone_psw_register)
    Button btnConfirm;
    @BindView(R.id.tv_psw_show)
    TextView tvHideShow;
    @BindView(R.id.iv_psw_clear)
    ImageView ivClear;
    @BindView(R.id.tv_password_tip)
    TextView tvPasswordTip;

    /**
     * Holds the country number, phone number and use type that every SMS and set-password request
     * is built from, so initVariable must set it before initView or any request runs.
     */
    private PhoneParamModel phoneParam;
    private LoginInputValidator passwordValidator; //输入框验证
    /**
     * Counts SMS sends for tracking: it starts at 1 for the automatic send in bindData and grows
     * by one on each tap of the send button.
     */
    private int sendCount;
    /**
     * Starts true and is read, then flipped, by togglePasswordVisibility to choose both the
     * transformation and the show/hide label.
     */
    private boolean passwordHidden;

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        sendCount = 1;
        passwordHidden = true;
        // The cast is unchecked, so view params of any other type would throw ClassCastException
        // here.
        phoneParam = (PhoneParamModel) getViewParams();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.phone_register_set_password_tip));
        // Wraps the number in the Unicode left-to-right override and pop directional formatting
        // marks, so its digits keep their order inside right-to-left text.
        String phone = "\u202d" + phoneParam.getPhoneNum() + "\u202c";
        tvSendTip.setText(getResources().getString(R.string.set_new_password_tip, phone));
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.phone_register_set_password_title);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // All four views send taps to onViewClick, which dispatches on the view id.
        ToolView.bindClickListener(this, new View[]{btnSendSms, btnConfirm, ivClear, tvHideShow});
        // The text watcher, the focus listener and the Done action all end in
        // validatePasswordLength or submitSetPassword, so typing, leaving the field and pressing
        // Done each re-check the password.
        etSetPsw.setTextWatcherForInputBox(textWatcher);
        etSetPsw.setFocusChangeListener(focusChangeListener);
        etSetPsw.getEditText().setOnEditorActionListener(editorActionListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The first code is sent without a tap and tracked with count 1 and false, while taps on
        // the send button pass true.
        requestVerifyCode3();
        LoginTrackingHelper.trackSendSmsClick(this, sendCount, 13, false);
    }

    @Override
    protected void onStop() {
        ToolKeyboard.hideKeyboard(this);
        super.onStop();
    }

    @Override
    protected void onDestroyBefore() {
        // Ends the countdown and detaches the focus listener before teardown, so neither keeps
        // calling into this activity.
        btnSendSms.finishCountDown();
        etSetPsw.setFocusChangeListener(null);
    }

    /**
     * instantiate {@link SetPhonePasswordPresenter}
     * */
    @Override
    public IBasePresenter<PhoneParamModel, SetPhonePasswordContract.SubPresenter, SetPhonePasswordContract.SubView> createPresenter() {
        return new SetPhonePasswordPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // Ids that are not listed are ignored.
        switch (v.getId()) {
            case R.id.btn_phone_send_sms:
                // The request goes out first, then sendCount grows, so tracking reports the new
                // total: the first tap after the automatic send reports 2.
                requestVerifyCode3();
                sendCount++;
                LoginTrackingHelper.trackSendSmsClick(this, sendCount, 13, true);
                break;
            case R.id.btn_set_phone_psw_register:
                submitSetPassword();
                break;
            // The title bar's left button is the one showHeader sets up; the back tap is tracked
            // before the screen leaves.
            case R.id.m_base_rl_title_left:
                LoginTrackingHelper.trackBackClick(this, "13");
                processSetNewPswBack();
                break;
            case R.id.iv_psw_clear:
                if (etSetPsw != null) {
                    etSetPsw.setText("");
                }
                break;
            case R.id.tv_psw_show:
                togglePasswordVisibility();
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> biEventNames) {
        // Only the confirm button is given an analytics event name in this map.
        biEventNames.put(R.id.btn_set_phone_psw_register, "setpassword_confirm_click");
    }

    @Override
    public void enableBtn() {
        // The null check covers calls that arrive after unbind has cleared the field. The
        // presenter calls this when an SMS result has isCanDoNext false, and finishing the
        // countdown and then disabling leaves the send button unusable.
        if (btnSendSms != null) {
            btnSendSms.finishCountDown();
            btnSendSms.setEnabled(false);
        }
    }

    @Override
    public void sendCountly4SMSResult(SmsCodeModel dataModel) {
        // Uses the current sendCount, so each result is tied to the latest send attempt.
        LoginTrackingHelper.trackSendSmsResult(this, sendCount, 13, dataModel);
    }

    /**
     * //处理点击回退
     * */
    @Override
    public void processSetNewPswBack() {
        processBack();
    }

    /**
     * 发送验证设置密码的结果
     *
     * @param isSuccess true:成功，false：失败
     */
    @Override
    public void sendResultEvent(boolean isSuccess) {
        // Success is encoded as "0" and failure as "1".
        String resultValue = isSuccess ? "0" : "1";

        final String BI_SETPASSWORD_SMSCODE_RESULT = "setpassword_confirm_result";

        String[] keyArr = new String[]{
                "res"
        };
        String[] valueArr = new String[]{
                resultValue
        };
        // Sends one event whose single key "res" pairs with resultValue; the key and value arrays
        // must stay the same length and order.
        getAnaly().sendEvent(BI_SETPASSWORD_SMSCODE_RESULT, keyArr, valueArr);
    }

    /**
     * 延迟自动显示键盘
     * */
    @Override
    public void showKeyBoard() {
        // Posts showCodeKeyBoard to the main thread after 200 ms, so it may run after the activity
        // has gone.
        MainThreadExecutor.getInstance().executeDelayed(this::showCodeKeyBoard, 200L);
    }

    /**
     * 自动显示键盘
     * */
    private void showCodeKeyBoard() {
        // Returns early because the delayed task can outlive the activity.
        if (!isActive()) {
            return;
        }
        ToolKeyboard.showKeyboard(this, inputCodeEdit);
    }

    /**
     * request 发送验证手机
     */
    private void requestVerifyCode3() {
        // The countdown starts before the request is sent and uses the server-configured length;
        // nothing here stops it if the request fails.
        btnSendSms.startCountDown(ServerConfigPrefs.getInstance().getLrSmsCountdown());

        ((SetPhonePasswordContract.SubPresenter) getPre().getSub()).requestVerifyCode(new SendSmsCodeUseCase.SmsCodeValues(phoneParam.getCountryNumber(), phoneParam.getPhoneNum(), phoneParam.getUseType()));
    }

    /**
     * 提交设置密码
     */
    private void submitSetPassword() {
        ToolKeyboard.hideKeyboard(this);

        // The code must be non-empty and then the password must pass the validator; only after
        // both does the loading dialog show, so a failed check never leaves a spinner up.
        if (TextUtils.isEmpty(inputCodeEdit.getText())) {
            getMsgBox().showErrorMsg(R.string.verify_code_error);
            return;
        }

        boolean isPwdOk = getPasswordValidator().validateBox(this, etSetPsw, true);
        // The tip view is shown when the password passes and hidden when it fails.
        ToolView.setVisibility(isPwdOk? View.VISIBLE : View.GONE, new View[]{tvPasswordTip});
        if (!isPwdOk) {
            return;
        }
        // The presenter hides this dialog in both onResultOk and onResultError.
        getMsgBox().showLoading();
        requestSetNewPassword();
    }

    /**
     * request，提交注册请求
     */
    private void requestSetNewPassword() {
        // Combines the phone params with the code and password as typed at submit time.
        SetNewPhoneRequestModel requestModel = new SetNewPhoneRequestModel();
        requestModel.setCountryNumber(phoneParam.getCountryNumber());
        requestModel.setPhone(phoneParam.getPhoneNum());
        requestModel.setValidCode(inputCodeEdit.getTextString());
        requestModel.setPassword(etSetPsw.getText());
        requestModel.setUseType(phoneParam.getUseType());
        ((SetPhonePasswordContract.SubPresenter) getPre().getSub()).requestSetNewPsw(requestModel);
    }

    private void togglePasswordVisibility() {
        // Applies the transformation for the current flag and then flips it: with passwordHidden
        // true the field gets PasswordTransformationMethod, the flag becomes false and the label
        // becomes the show string.
        etSetPsw.getEditText().setTransformationMethod(passwordHidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation is swapped.
        etSetPsw.getEditText().setSelection(etSetPsw.getText().length());
        passwordHidden = !passwordHidden;
        tvHideShow.setText(passwordHidden ? getResources().getString(R.string.hide) : getResources().getString(R.string.show));
    }

    private LoginInputValidator getPasswordValidator() {
        // Created on first use and reused for every later check.
        if (passwordValidator == null) {
            passwordValidator = new LoginInputValidator();
        }
        return passwordValidator;
    }

    private void validatePasswordLength() {
        String password = etSetPsw.getEditText().getText().toString();
        // At 20 or more characters the tip hides and the box shows the length error; below that
        // the error is cleared and the tip returns. For example, 19 characters pass and 20 fail.
        if (password.length() >= 20) {
            ToolView.hide(tvPasswordTip);
            etSetPsw.setError(getString(R.string.password_error_tip));
        } else {
            etSetPsw.setErrorEnabled(false);
            ToolView.show(new View[]{tvPasswordTip});
        }
    }

    //获取焦点事件
    CustomEditInputBox.OnFocusChangeListenerForInputBox focusChangeListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Visibility follows etSetPsw.hasFocus() rather than the hasFocus argument, so the
            // clear and show/hide controls appear only while the password box holds focus.
            ivClear.setVisibility(etSetPsw.hasFocus() ? View.VISIBLE : View.GONE);
            tvHideShow.setVisibility(etSetPsw.hasFocus() ? View.VISIBLE : View.GONE);
            validatePasswordLength();
            // The full validator runs only when focus leaves the box, while the length check runs
            // on every focus change.
            if (!hasFocus) {
                getPasswordValidator().validateBox(ActivitySetPhonePassword.this, etSetPsw, true);
            }
        }
    };
    //输入框的输入监听
    CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Strips spaces on each change, then checks the length of the trimmed text.
            LoginUiHelper.trimEditTextSpaces(etSetPsw.getEditText());
            validatePasswordLength();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
    /**
     * The keyboard Done action works like a confirm tap and sends the same event name that
     * putBiEventNames maps for the button, whether or not the checks pass. Returning true consumes
     * Done, and other actions fall through.
     */
    TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        //点击完成回调
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitSetPassword();
            getAnaly().sendEvent("setpassword_confirm_click");
            return true;
        }
        return false;
    };

    @Override
    @ViewCode
    public int getViewCode() {
        return 20060;
    }

    /**
     * getSub returns this, so the presenter's casts to SubView reach this activity.
     */
    public SetPhonePasswordContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_phone_password;
    }

    @Override
    public String getTagGAScreenName() {
        return "SetPassword";
    }
}
