/*
 * Password step of phone login. initVariable reads the area code and number from the view params,
 * and must run before any submit. The login button or the keyboard's Go action runs attemptLogin,
 * which hides the keyboard, checks the network and validates the box. It then asks the presenter
 * to log in, using area code plus number as the user name. Answers come back through
 * showLoginSuccess, showLoginErrorTip or showValidCodeError. On success a country-change dialog
 * may appear first, then the screen returns result 1024 with the login info. The screen also links
 * to SMS login and to mobile or email password reset.
 */
package com.selritix.jollychic.ui.account.login.password.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswViewParam;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SecurityViewParams;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.HashMap;
import java.util.Map;

@Route(
        path = "/app/ui/account/login/password/login/ActivityLoginViaPsw",
        extras = 3)
public class ActivityLoginViaPsw
        extends ActivityAnalyticsBase
        implements LoginViaPswContract.SubView  {

    /**
     * Returned by getTagClassName as this screen's tag.
     */
    public static final String TAG = "Jollychic:" + ActivityLoginViaPsw.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTitleTip;
    @BindView(R.id.tv_login_comm_btn)
    Button btnLogin;
    @BindView(R.id.tv_login_via_sms)
    TextView tvLoginViaSms;
    @BindView(R.id.tv_forget_psw)
    TextView tvForgetPsw;
    @BindView(R.id.cib_phone_login_psw)
    CustomEditInputBox etLoginPsw;
    @BindView(R.id.rl_login_via_old_tip)
    RelativeLayout rlOldTip;

    /**
     * Created on first use by getValidator.
     */
    private LoginInputValidator validator;
    /**
     * Filled once in initVariable. It is joined with phoneNum to form the user name for both the
     * login request and the security check.
     */
    private String areaCode;
    private String phoneNum;

    @Override
    @NonNull
    public LoginViaPswViewParam getLoginViewParam() {
        // Assumes this screen's params are a LoginViaPswViewParam; any other type throws
        // ClassCastException here and in initVariable.
        return (LoginViaPswViewParam) getViewParams();
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        areaCode = getLoginViewParam().getAreaCode();
        phoneNum = getLoginViewParam().getPhoneNum();
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Sets the title, hides the title tip, relabels the button and shows the password box and
        // rlOldTip, so what appears does not depend on the layout's initial visibility for these
        // views.
        tvTitle.setText(getResources().getString(R.string.enter_the_password));
        tvTitleTip.setVisibility(View.GONE);
        btnLogin.setText(getResources().getString(R.string.log_in));
        LoginUiHelper.setLoginViaText(this, 4, tvLoginViaSms);
        ViewUtils.setVisibility(View.VISIBLE, etLoginPsw, rlOldTip);
    }

    @Override
    public void showHeader(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.login_via_phone);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Only these three views get this activity as click listener. onViewClick also handles the
        // title bar's left button id.
        ViewUtils.bindClickListener(this, btnLogin, tvLoginViaSms, tvForgetPsw);
        // As the user types, the watcher trims spaces and flags passwords of 20 or more
        // characters.
        etLoginPsw.setTextWatcherForInputBox(textWatcher);
        // The keyboard's Go action submits the same way as the login button.
        etLoginPsw.getEditText().setOnEditorActionListener(editorActionListener);
    }

    @Override
    public IBasePresenter<LoginViaPswViewParam, LoginViaPswContract.SubPresenter, LoginViaPswContract.SubView> createPresenter() {
        return new LoginViaPswPresenter(this);
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        int resultCode = resultModel.getResultCode();
        Intent resultIntent = resultModel.getResultIntent();
        // Only result codes 1028 and 1037 are acted on. 1028 closes this screen with a plain
        // result, 1037 passes its code and intent back, and any other code is ignored.
        if (resultCode == 1028) {
            getNavi().goBackWithResult();
        } else if (1037 == resultCode) {
            getNavi().goBackWithResult(1037, resultIntent);
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.m_base_rl_title_left:
                // Leaving through the title bar returns result code 1025, not the 1024 used on
                // success.
                getNavi().goBackWithResult(1025);
                break;
            case R.id.tv_login_comm_btn:
                attemptLogin();
                break;
            case R.id.tv_login_via_sms:
                // launched from the phone login screen: go back to it instead of opening a new one
                if (getViewParams().getViewTraceModel().getLauncherCode() == 20048) {
                    processBack();
                } else {
                    // Otherwise the verify code screen opens, with params from
                    // buildVerifyCodeParams.
                    getNavi().go("/app/ui/account/profile/myinfo/verify/ActivityVerifyCode", buildVerifyCodeParams());
                }
                break;
            case R.id.tv_forget_psw:
                showForgotPasswordDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 将视图ID和Key 前缀对应起来
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray<String> nameSet) {
        // Only these three views get event names here.
        nameSet.put(R.id.tv_login_comm_btn, "loginreg_logviaphone_login_click");
        nameSet.put(R.id.tv_login_via_sms, "loginreg_logviaphone_viasms_click");
        nameSet.put(R.id.tv_forget_psw, "loginreg_forgetpassword_click");
    }

    /**
     * 该View的即时参数用它自己的
     */
    @Override
    public void putBiEventNameInstantParams(@NonNull Map<String, Map<String, String>> mapSet) {
        Map<String, String> paramMap = new HashMap<>();
        // Only the login click event gets the instant parameter lbl, with value 0.
        paramMap.put("lbl", "0");
        mapSet.put("loginreg_logviaphone_login_click", paramMap);
    }

    @Override
    public void showLoginSuccess(UserLoginInfoModel userLoginInfoBean) {
        KeyboardUtil.hideKeyboard(this);

        // The dialog appears only when LoginUiHelper reports a country mismatch and isFormLoading
        // is false. In every other case the screen finishes at once with isRefreshCurrency false.
        if (LoginUiHelper.isCountryDifferentFromServer(userLoginInfoBean)) {
            if (!((LoginViaPswViewParam) getViewParams()).isFormLoading()) {
                DialogHelper dialogHelper = new DialogHelper(this);
                // The OK handler only logs an event. Finishing with isRefreshCurrency true happens
                // in the dismiss callback.
                dialogHelper.setCancelable(false);

                dialogHelper.showCustomHintFull(
                        R.string.country_changed_title,
                        R.string.login_country_diff_tip,
                        R.string.ok,
                        null,
                        (dialog, which) -> onCountryChangeConfirmed(userLoginInfoBean, dialog, which),
                        null,
                        null,
                        dialog -> onCountryChangeDismissed(userLoginInfoBean, dialog)
                );
                // Returning here stops finishWithLoginInfo from running now; it runs instead when
                // the dialog is dismissed.
                return;
            }
        }
        finishWithLoginInfo(userLoginInfoBean, false);
    }

    private void onCountryChangeConfirmed(UserLoginInfoModel userLoginInfoBean, FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int optionIndex) {
        // The user id is turned into text for the single uid parameter.
        getAnaly().sendEvent("loginreg_logchange_popok_click", new String[]{"uid"}, new String[]{userLoginInfoBean.getUserId() + ""});
    }

    private void onCountryChangeDismissed(UserLoginInfoModel userLoginInfoBean, FragmentDialogForPopUpBase fragmentDialogForPopUpBase) {
        finishWithLoginInfo(userLoginInfoBean, true);
    }

    @Override
    public void showLoginErrorTip(int titleStrId, String content) {
        // Used both for the no-network case in attemptLogin and for login errors from the
        // presenter. Pressing OK only logs login_fail_ok_click.
        new DialogHelper(this).showCustomHintSimple(titleStrId, content, R.string.ok, this::onLoginFailOk);
    }

    private void onLoginFailOk(FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int optionIndex) {
        getAnaly().sendEvent("login_fail_ok_click");
    }

    @Override
    public void showValidCodeError(UserLoginInfoModel userLoginInfoBean) {
        // The security check dialog gets the same joined user name as submitLogin, plus the valid
        // code returned with the failed login.
        SecurityViewParams securityViewParamBean = new SecurityViewParams(getViewTraceModel());
        securityViewParamBean.setUserName(areaCode + phoneNum);
        securityViewParamBean.setValidCode(userLoginInfoBean.getValidCode());

        getNavi().showDialog("/app/ui/account/login/check/FragmentDialogSecurityCheck", securityViewParamBean, this::showDialogOnManager);
    }

    private void showDialogOnManager(FragmentDialogMvpBase fragment) {
        fragment.showDialog3(getSupportFragmentManager());
    }

    private void attemptLogin() {
        KeyboardUtil.hideKeyboard(this);

        // With no network, the request is never sent and an error dialog shows instead; the
        // keyboard is already hidden by then.
        if(!NetworkUtil.isNetworkAvailable(ActivityLoginViaPsw.this)){
            showLoginErrorTip(R.string.tips, getResources().getString(R.string.net_general_error));
            return;
        }

        // Only a box that passes validateBox is submitted; otherwise nothing is sent from here.
        if(getValidator().validateBox(this, etLoginPsw, false)){
            submitLogin(etLoginPsw.getText());
        }
    }

    private void submitLogin(String psw) {
        // Loading is shown before the request, and this class never hides it again.
        getMsgBox().showLoading();
        // The user name is a plain string join. For example, areaCode "44" and phoneNum
        // "7700900123" give "447700900123", with no separator.
        RequestLoginParamsModel requestLoginParamsModel = new RequestLoginParamsModel(areaCode + phoneNum, 0);
        requestLoginParamsModel.setPassword(psw);
        ((LoginViaPswContract.SubPresenter)getPre().getSub()).requestLogin(requestLoginParamsModel);
    }

    public VerifyCodeNewViewParams buildVerifyCodeParams() {
        // The phone is marked as existing before the verify code screen receives it.
        PhoneParamModel phoneParamModel = new PhoneParamModel(areaCode, phoneNum, 11);
        phoneParamModel.setExists(true);
        VerifyCodeNewViewParams verifyCodeNewViewParamBean = new VerifyCodeNewViewParams(phoneParamModel);
        return verifyCodeNewViewParamBean;
    }

    private void showForgotPasswordDialog() {
        // Order matters. Index 0 is mobile reset, and onForgotPasswordOptionSelected treats every
        // other index as email reset.
        String[] item = new String[]{getResources().getString(R.string.reset_password_by_mobile),
                getResources().getString(R.string.reset_password_by_email)};

        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showSingleChoiceWithButtons(R.string.forgot_password, "", "", item, 0, false, null, null,this::onForgotPasswordOptionSelected);
    }

    private void onForgotPasswordOptionSelected(FragmentDialogForPopUpBase fragmentDialogForPopUpBase, int optionIndex) {
        if (optionIndex == 0) {
            getAnaly().sendEvent("loginreg_forgetpassword_mobilereset_click");
            getNavi().go("/app/ui/account/login/password/forgot/ActivityForgetPasswordPhone");
        } else {
            getAnaly().sendEvent("loginreg_forgetpassword_emailreset_click");
            getNavi().go("/app/ui/account/login/password/forgot/ActivityForgetPassword");
        }
    }

    private void finishWithLoginInfo(UserLoginInfoModel userLoginInfoBean, boolean isRefreshCurrency) {
        Intent resultIntent = new Intent();
        // The caller receives the login info and the refresh flag under these two extra keys,
        // together with result code 1024.
        resultIntent.putExtra("key_user_login_info", userLoginInfoBean);
        resultIntent.putExtra("key_is_refresh_currency", isRefreshCurrency);
        getNavi().goBackWithResult(1024, resultIntent);
    }

    private LoginInputValidator getValidator() {
        // Built on first use and reused for every later attempt.
        if (validator == null) {
            validator = new LoginInputValidator();
        }
        return validator;
    }

    CustomEditInputBox.TextWatcherForInputBox textWatcher = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming runs before the length check, so the length read is that of the field after
            // trimEditTextSpaces.
            LoginUiHelper.trimEditTextSpaces(etLoginPsw.getEditText());
            // At 20 or more characters the error shows; for example, 19 characters clear it and 20
            // set it. Typing is not blocked here.
            if (etLoginPsw.getEditText().getText().toString().length() >= 20) {
                etLoginPsw.setError(getString(R.string.password_error_tip));
            } else {
                etLoginPsw.setErrorEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only IME_ACTION_GO is consumed; any other action returns false and falls back to default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            attemptLogin();
            return true;
        }
        return false;
    }

    /**
     * A field holding a method reference, so initListener sets this one listener instance.
     */
    TextView.OnEditorActionListener editorActionListener = this::onEditorAction;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false only for the back key, leaving it to default handling. Every other key is
        // reported as handled without calling the superclass.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    public LoginViaPswContract.SubView asLoginView() {
        return this;
    }

    /**
     * Exposes this activity as the contract view.
     */
    @Override
    public IBaseView.ISubView getSub() {
        return asLoginView();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login_via_psw;
    }

    @Override
    public String getTagGAScreenName() {
        return "LoginViaPassword";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20062;
    }
}
