/*
 * Provides the email form used for both login and registration, chosen by the integer mTag
 * attribute: 1 sets up login, 3 registration. The attribute constructor inflates the layout, binds
 * the views and attaches listeners. setLoginCallback must follow before any interaction, because
 * focus changes, the GO key and viewClick all call the LoginCallback. Losing focus validates each
 * field, and a valid email is handed to the callback to check whether it is already registered. A
 * watcher on the password checks the 20-character limit on every edit.
 */
package com.selritix.jollychic.ui.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.login.LoginCallback;
import com.selritix.jollychic.ui.account.login.OnSpannableStringClickListener;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * desc: 登录界面
 * <p>
 */

public class LayoutEmail extends RelativeLayout {


    @BindView(R.id.cib_login_email)
    CustomEditInputBox etEmail;
    @BindView(R.id.cib_login_psw)
    CustomEditInputBox etLoginPsw;
    @BindView(R.id.iv_login_email_clear)
    ImageView ivLogEmailClear;
    @BindView(R.id.tv_login_show)
    TextView tvLogPswShowHide;
    @BindView(R.id.iv_login_psw_clear)
    ImageView ivLogPswClear;
    @BindView(R.id.btn_login_register)
    Button btnLoginRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.iv_facebook)
    ImageView ivLoginFacebook;
    @BindView(R.id.iv_google)
    ImageView ivLoginGoogle;
    @BindView(R.id.iv_twitter)
    ImageView ivLoginTwitter;
    @BindView(R.id.tv_login_via_phone)
    TextView tvLoginPhone;
    @BindView(R.id.tv_phone_register)
    TextView tvPhoneRegister;
    @BindView(R.id.tv_register_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_password_tip)
    TextView tvPasswordTip;
    @BindView(R.id.ll_register_tip)
    LinearLayout llRegisterTip;
    @BindView(R.id.tv_register_bonus_tip)
    TextView tvRegisterTip;


    /**
     * Mode from styleable index 0, default 0. Only 1 (login) and 3 (register) change the view; any
     * other value leaves the inflated texts as they are and makes submit do nothing.
     */
    private int mTag;
    private LoginCallback mCallBack;
    /**
     * Email stored by saveExistEmail; null until then and again after clearExistEmail.
     */
    private String mExistEmail;
    private LoginInputValidator mVHelper;
    /**
     * True means the next toggle masks the password while the label reads hide; false means the
     * reverse.
     */
    private boolean mIsLogPsdShow = true;

    CustomEditInputBox.TextWatcherForInputBox mTextChangeListener = new CustomEditInputBox.TextWatcherForInputBox() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The password is passed through trimEditTextSpaces before the length check, so the
            // check sees the trimmed text.
            LoginUiHelper.trimEditTextSpaces(etLoginPsw.getEditText());
            processPasswordMaxTip();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };


    CustomEditInputBox.OnFocusChangeListenerForInputBox mOnFocusChangeListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Refreshes the clear icons and the show/hide label for both boxes on any focus
            // change, before the field-specific handling.
            LoginUiHelper.updateClearIconVisibility(etEmail, etLoginPsw, ivLogEmailClear,
                    ivLogPswClear, tvLogPswShowHide);

            switch (v.getId()){
                case R.id.cib_login_email:
                    onFocus4Email(hasFocus);
                    break;
                case R.id.cib_login_psw:
                    onFocus4Password(hasFocus);
                    break;
                default:
                    break;
            }

        }
    };

    TextView.OnEditorActionListener mEditorActionListener = (v, actionId, event) -> {
        // GO on the password keyboard submits the same way as the button. Returning true consumes
        // the action; any other action falls through to default handling.
        if (actionId == EditorInfo.IME_ACTION_GO) {
            processClickLoginOrRegister();
            return true;
        }
        return false;
    };
    OnSpannableStringClickListener mOnSpannableStringClickListener = new OnSpannableStringClickListener() {
        @Override
        public void onSpanClick(int viewType) {
            // Agreement link taps are dropped until a callback is set.
            if(mCallBack != null) {
                mCallBack.jumpToAgreement(viewType);
            }
        }
    };


    /**
     * Inflates and binds nothing, so every bound view stays null with this constructor.
     */
    public LayoutEmail(Context context) {
        super(context);
    }

    public LayoutEmail(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_login_email,this);
        // Binds the @BindView fields to the inflated children; every step below uses them.
        ButterKnife.bind(this, rootView);

        LoginUiHelper.setAgreementText(getContext(),tvAgreement, mOnSpannableStringClickListener,
                R.string.register_agreement_content_new);
        LoginUiHelper.setPhoneRegisterTip(getContext(),tvPhoneRegister);
        LoginUiHelper.setLoginViaText(getContext(), 2,tvLoginPhone);

        ToolViewExt.changeGravity4RTL(etEmail.getEditText(), etLoginPsw.getEditText());

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LayoutEmail);
        mTag = typedArray.getInteger(0, 0);
        //设置View的tag标签
        ToolViewExt.setViewsTag(mTag, btnLoginRegister, tvLoginPhone, tvForgetPassword,
                ivLoginFacebook, ivLoginGoogle, ivLoginTwitter, ivLogEmailClear,
                tvLogPswShowHide, ivLogPswClear, tvPhoneRegister, tvAgreement);

        // Only the password gets the text watcher and the GO action; the email box reacts to focus
        // alone.
        etEmail.setFocusChangeListener(mOnFocusChangeListener);
        etLoginPsw.setTextWatcherForInputBox(mTextChangeListener);
        etLoginPsw.setFocusChangeListener(mOnFocusChangeListener);
        etLoginPsw.getEditText().setOnEditorActionListener(mEditorActionListener);
        // Runs after mTag is read, since it chooses the button text and the visible links from it.
        updateView4Tag();
        typedArray.recycle();
    }

    private void updateView4Tag() {
        if (isLogin()) {
            btnLoginRegister.setText(getContext().getResources().getString(R.string.log_in));
            ViewUtils.hide(tvPhoneRegister);
            ViewUtils.show(tvForgetPassword, tvLoginPhone);
        } else if (isRegister()) {
            btnLoginRegister.setText(getContext().getResources().getString(R.string.register));
            ViewUtils.show(tvPhoneRegister);
            ViewUtils.hide(tvForgetPassword, tvLoginPhone);
            LoginUiHelper.setServerInfoText(llRegisterTip, tvRegisterTip);
        }
    }

    private boolean isRegister() {
        return mTag == 3;
    }

    private boolean isLogin() {
        return mTag == 1;
    }

    /**
     * Dispatches a tap by view id and ignores unlisted ids. The social, forget-password and switch
     * cases call mCallBack, so setLoginCallback must come first.
     */
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login_register:
                processClickLoginOrRegister();
                break;
            case R.id.iv_facebook:
                mCallBack.processFaceBook();
                break;
            case R.id.iv_google:
                mCallBack.processGoogle();
                break;
            case R.id.iv_login_email_clear:
                etEmail.setText("");
                break;
            case R.id.iv_login_psw_clear:
                clearPassword();
                break;
            case R.id.iv_twitter:
                mCallBack.processTwitter();
                break;
            case R.id.tv_forget_password:
                mCallBack.processForgetPassword();
                break;
            case R.id.tv_login_show:
                showOrHideLogPsd();
                break;
            case R.id.tv_login_via_phone:
                // Closes the keyboard before handing over to the phone login view.
                closeKeyboard();
                mCallBack.changeLoginView(false);
                break;
            case R.id.tv_phone_register:
                closeKeyboard();
                mCallBack.changeRegisterView(false);
                break;

        }
    }

    public void clearPassword() {
        etLoginPsw.setText("");
    }

    public void closeKeyboard(){
        KeyboardUtils.hideKeyboard(getContext());
    }

    private void processClickLoginOrRegister() {
        if (isLogin()) {
            mCallBack.processLogin4Email(etEmail, etLoginPsw);
        } else if (isRegister()) {
            mCallBack.processRegister4Email(etEmail, etLoginPsw);
        }
    }

    public void setError(String error) {
        etEmail.setError(error);
    }

    public void setLoginCallback(LoginCallback callBack) {
        mCallBack = callBack;
        // Binds the callback's single click listener to the form's clickable views; tvAgreement is
        // left to its span listener.
        initListener();
    }

    private void initListener() {
        ViewUtils.bindClickListener(mCallBack.getClickListener(), btnLoginRegister, tvLoginPhone, tvForgetPassword,
                ivLoginFacebook, ivLoginGoogle, ivLoginTwitter, ivLogEmailClear,
                tvLogPswShowHide, ivLogPswClear, tvPhoneRegister);
    }

    public void setEmail(String email) {
        etEmail.setText(email);
    }

    private LoginInputValidator getVHelper() {
        if (mVHelper == null) {
            mVHelper = new LoginInputValidator();
        }
        return mVHelper;
    }

    private void showOrHideLogPsd() {
        // Starting from true, the first tap masks the password and the label becomes show; the
        // second tap unmasks it and the label returns to hide.
        etLoginPsw.getEditText().setTransformationMethod(
                mIsLogPsdShow ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        // Puts the cursor back at the end of the text after the transformation changes.
        etLoginPsw.getEditText().setSelection(etLoginPsw.getText().length());
        mIsLogPsdShow = !mIsLogPsdShow;
        tvLogPswShowHide.setText(mIsLogPsdShow ? getResources().getString(R.string.hide) : getResources().getString(R.string.show));

    }

    public void clearError() {
        etEmail.setErrorEnabled(false);
        etLoginPsw.setErrorEnabled(false);
    }

    private void onFocus4Password(boolean hasOnFocus) {
        if (hasOnFocus) {
            processPasswordMaxTip();
            // Gaining focus re-runs the limit check so the tip or error matches the current text.
            // Losing focus validates with the register flag and hides the tip.
            mCallBack.sendCountly("loginreg_email_passwordcolumn_click", null);
        } else {
            getVHelper().validateBox(getContext(),etLoginPsw, isRegister());
            ViewUtils.hide(tvPasswordTip);
        }
    }

    private void onFocus4Email(boolean hasOnFocus) {
        if (hasOnFocus) {
            //发送统计: 点击邮箱输入框
            mCallBack.sendCountly("loginreg_email_emailcolumn_click", null);
        } else {
            // Only a valid email is sent for the registered-address check, with isLogin telling
            // the callback which mode asked.
            if (getVHelper().validateInput(getContext(), etEmail)) {
                //请求这个邮箱是否已经注册过了
                mCallBack.requestEmailExist(etEmail.getText(), isLogin());
            }
        }
    }

    private void processPasswordMaxTip() {

        // Example: 19 characters clear the error and show the tip only in register mode; 20 or
        // more hide the tip and show password_error_tip.
        if (etLoginPsw.getEditText().getText().toString().length() < 20) {
            etLoginPsw.setErrorEnabled(false);
            ViewUtils.setVisibility(isRegister() ? VISIBLE : GONE, tvPasswordTip);
        } else {
            ViewUtils.hide(tvPasswordTip);
            etLoginPsw.setError(getContext().getString(R.string.password_error_tip));
        }
    }

    /**
     * 保存已经存在的邮箱
     */
    public void saveExistEmail() {
        // Keeps a snapshot of the email box text at call time; later edits do not change it.
        mExistEmail = etEmail.getText();
    }


    @Nullable
    public String getExistEmail() {
        return mExistEmail;
    }

    public void clearExistEmail() {
        mExistEmail = null;
    }

    @NonNull
    public TextView getPasswordTip() {
        // Bound only by the attribute constructor.
        return tvPasswordTip;
    }

}
