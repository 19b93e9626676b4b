/*
 * Phone-number step of the login and register screen. Inflating the layout binds the child views,
 * and a mode integer read from XML attributes picks the button text and the email links to show: 2
 * means login and 4 means register. The host must call setLoginCallback before the user interacts,
 * because the click, focus and submit paths call mCallBack without a null check. The host also
 * calls setAreaCodeUi to supply the country whose code, name and length limit the phone field
 * uses. viewClick sends a tapped view, matched by id, either to the callback or to
 * processClickNext, and the keyboard's Go action reaches that same submit path.
 */
package com.selritix.jollychic.ui.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.login.LoginCallback;
import com.selritix.jollychic.ui.account.login.OnSpannableStringClickListener;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.AreaCodeHelper;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class LayoutPhone extends LinearLayout{

    @BindView(R.id.rl_login_region)
    RelativeLayout rlLoginRegion;
    @BindView(R.id.tv_login_region_name)
    TextView tvRegionName;
    @BindView(R.id.iv_login_region_row)
    ImageView ivRow;
    @BindView(R.id.tv_login_country_code)
    TextView tvCountryCode;
    @BindView(R.id.cib_phone_number)
    CustomEditInputBox etPhoneNumber;
    @BindView(R.id.btn_phone_next)
    Button btnNext;
    @BindView(R.id.tv_login_via_email)
    TextView tvLoginViaEmail;
    @BindView(R.id.iv_facebook)
    ImageView ivLoginFacebook;
    @BindView(R.id.iv_google)
    ImageView ivLoginGoogle;
    @BindView(R.id.iv_twitter)
    ImageView ivLoginTwitter;
    @BindView(R.id.tv_register_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_register_email)
    TextView tvRegisterEmail;
    @BindView(R.id.ll_register_tip)
    LinearLayout llRegisterTip;
    @BindView(R.id.tv_register_bonus_tip)
    TextView tvRegisterTip;

    /**
     * Set by setLoginCallback and null until then; only the agreement-span listener checks for
     * null.
     */
    private LoginCallback mCallBack;
    /**
     * Mode read from index 0 of the LayoutPhone styleable, defaulting to 0. Value 2 means login
     * (see isLogin), value 4 switches the view to registration, and any other value leaves the
     * layout as inflated.
     */
    private int mTag;
    /**
     * Current country. It stays null until setAreaCodeUi gets a non-null model; while it is null,
     * submit does nothing and the country getters return empty strings.
     */
    private AreaCodeModel mAreaCodeModel;
    /**
     * Raw field text taken by saveExistPhone and cleared by clearExistPhone; unlike
     * getPhoneNumber, it is not trimmed.
     */
    private String mExistPhone;
    /**
     * Created on first use by getVHelper, which is first called when the phone field loses focus.
     */
    private LoginInputValidator mVHelper;

    /**
     * Only IME Go submits, and returning true consumes it. Any other action returns false and
     * falls through to default handling.
     */
    TextView.OnEditorActionListener mEditorActionListener = (v, actionId, event) -> {
        if(actionId == EditorInfo.IME_ACTION_GO){
            processClickNext();
            return true;
        }
        return false;
    };

    CustomEditInputBox.TextWatcherForInputBox mTextChangeListener = new CustomEditInputBox.TextWatcherForInputBox(){

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Removes every '+' from the trimmed text and writes the result back, since the
            // country code is sent separately from mAreaCodeModel. For example, " +44 7700"
            // becomes "44 7700". If setText fires this watcher again, the second pass finds no '+'
            // and changes nothing.
            String text = getPhoneNumber();
            if(StringUtils.isNotEmpty(text) && text.contains("+")){
                text = text.replace("+", "");
                etPhoneNumber.setText(text);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    CustomEditInputBox.OnFocusChangeListenerForInputBox mOnFocusChangeListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox(){

        @Override
        public void onFocusChange(View v, boolean hasFocus) {

            // Gaining focus logs an analytics event through mCallBack, which must already be set.
            // Losing focus on the phone box runs the validator's phone check against that box.
            if(hasFocus){
                mCallBack.sendCountly("loginreg_phonenumber_phonecolumn_click", null);
            }else{
                if(v.getId() == R.id.cib_phone_number){
                    getVHelper().checkPhoneNumber(getContext(), etPhoneNumber);
                }
            }

        }

    };

    OnSpannableStringClickListener mOnSpannableStringClickListener = new OnSpannableStringClickListener() {

        @Override
        public void onSpanClick(int position) {
            // Unlike the other callback paths, this one tolerates a missing callback and ignores
            // the click.
            if(mCallBack != null){
                mCallBack.jumpToAgreement(position);
            }
        }
    };

    /**
     * This constructor skips initView, so no layout is inflated and the bound fields stay null;
     * only the attribute constructor gives a usable view.
     */
    public LayoutPhone(Context context) {
        super(context);
    }

    public LayoutPhone(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    private void initView(@Nullable AttributeSet attrs){

        // Inflating with this view as root attaches the layout's children to this LinearLayout,
        // and binding then fills the @BindView fields that every later step uses.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_login_phone, this));

        ToolViewExt.changeGravity4RTL(etPhoneNumber.getEditText(), tvRegionName);
        LoginUiHelper.setAgreementText(getContext(), tvAgreement, mOnSpannableStringClickListener, R.string.register_agreement_content_new);
        LoginUiHelper.setEmailRegisterTip(getContext(), tvRegisterEmail);
        setText4LoginEmail(tvLoginViaEmail);
        LoginUiHelper.setLoginViaText(getContext(), 1, tvLoginViaEmail);

        // Attributes are read after inflation, and the array is recycled only after initView4Tag
        // has used mTag; it must not be read after recycle.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LayoutPhone);
        mTag = typedArray.getInteger(0, 0);

        ToolViewExt.setViewsTag(mTag, rlLoginRegion, ivRow, btnNext, ivLoginFacebook,
                ivLoginGoogle, ivLoginTwitter, tvLoginViaEmail, tvAgreement, tvRegisterEmail,
                tvRegionName);

        // The focus and Go-key handlers call mCallBack, so the field should not gain focus or
        // submit before setLoginCallback.
        etPhoneNumber.setFocusChangeListener(mOnFocusChangeListener);
        etPhoneNumber.setTextWatcherForInputBox(mTextChangeListener);
        etPhoneNumber.getEditText().setOnEditorActionListener(mEditorActionListener);

        initView4Tag();
        typedArray.recycle();

        disableCopyAndPaste(etPhoneNumber.getEditText());

    }

    /**
     * Builds "<login_via> <email>" and colours only the email word. If login_via is "Login via",
     * emailMiddle is "Login via " (10 chars) and the span runs from index 10 to the end.
     */
    private void setText4LoginEmail(TextView textView){
        String emailMiddle = getContext().getResources().getString(R.string.login_via) + " ";
        setOldEmailTextView(textView, emailMiddle, emailMiddle + getContext().getResources().getString(R.string.email));
    }

    private void setOldEmailTextView(TextView textView, String emailMiddle, String loginEmail){
        ForegroundColorSpan emailSpanStyle = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.grey_font3));
        SpannableStringBuilder textBuilder = new SpannableStringBuilder(loginEmail);
        // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge of
        // the span.
        textBuilder.setSpan(emailSpanStyle, emailMiddle.length(), loginEmail.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(textBuilder);
    }

    /**
     * Mode 2 shows the email-login link and hides the email-register link, mode 4 does the reverse
     * and fills the register tip, and any other mode changes nothing.
     */
    private void initView4Tag(){
        if(mTag == 2){
            btnNext.setText(getContext().getResources().getString(R.string.next));
            ViewUtils.hide(tvRegisterEmail);
            ViewUtils.show(new View[]{tvLoginViaEmail});
        }else if(mTag == 4){
            btnNext.setText(getContext().getResources().getString(R.string.register));
            ViewUtils.show(new View[]{tvRegisterEmail});
            ViewUtils.hide(tvLoginViaEmail);

            LoginUiHelper.setServerInfoText(llRegisterTip, tvRegisterTip);
        }
    }

    /**
     * Click listeners are bound only here, so the views stay unclickable until a callback arrives.
     * Calling this again rebinds them to the new callback's listener.
     */
    public void setLoginCallback(LoginCallback callBack){
        this.mCallBack = callBack;
        initListener();
    }

    private void initListener(){
        // A single listener from the callback serves all these views. tvCountryCode, the phone box
        // and the tip views are not bound.
        ViewUtils.bindClickListener(mCallBack.getClickListener(), new View[]{rlLoginRegion, ivRow, btnNext,
                ivLoginFacebook ,ivLoginTwitter ,ivLoginGoogle, tvLoginViaEmail, tvAgreement,
                tvRegisterEmail, tvRegionName});
    }

    /**
     * Stores the model even when it is null, which makes submit a no-op and the country getters
     * return empty. A non-null model also updates the region name, the code label and the phone
     * field's maximum length.
     */
    public void setAreaCodeUi(AreaCodeModel areaCodeModel){

        mAreaCodeModel = areaCodeModel;
        if(areaCodeModel == null){
            return;
        }

        tvRegionName.setText(areaCodeModel.getCountryName());
        LoginUiHelper.setPhoneCodeText(tvCountryCode, areaCodeModel.getCountryPhoneCode());
        AreaCodeHelper.setMaxLengthFilter(etPhoneNumber, areaCodeModel.getPhoneLength());

    }

    /**
     * The keyboard closes for every view before dispatch. rlLoginRegion gets a click listener but
     * has no case here, so it falls to default.
     */
    public void viewClick(View view){

        closeKeyboard();
        switch(view.getId()){

            case R.id.iv_facebook:
                mCallBack.processFaceBook();
                break;

            case R.id.iv_twitter:
                mCallBack.processTwitter();
                break;

            case R.id.iv_google:
                mCallBack.processGoogle();
                break;

            case R.id.tv_register_email:
                closeKeyboard();
                mCallBack.changeRegisterView(true);
                break;

            case R.id.btn_phone_next:
                processClickNext();
                break;

            case R.id.tv_login_via_email:
                closeKeyboard();
                mCallBack.changeLoginView(true);
                break;

            case R.id.tv_login_region_name:
            case R.id.iv_login_region_row:

                // Sends the numeric code as a string, so 966 becomes "966", or sends "" when no
                // country is set.
                mCallBack.goToSelectCountry(isLogin(), mAreaCodeModel == null ? "" : String.valueOf(mAreaCodeModel.getCountryPhoneCode()));
                break;

            default:
                break;

        }

    }

    public void closeKeyboard(){
        KeyboardUtils.hideKeyboard(etPhoneNumber.getEditText());
    }

    /**
     * The analytics click is logged before any check, so it is counted even when there is no
     * country and the method returns early. An empty field shows the error tip; otherwise the
     * code, the text and the mode go to the callback.
     */
    private void processClickNext(){

        mCallBack.sendCountly("loginreg_phonenumber_next_click", null);
        if(mAreaCodeModel == null){
            return;
        }

        String countryCode = String.valueOf(mAreaCodeModel.getCountryPhoneCode());
        // The raw box text is sent untrimmed, so TextUtils.isEmpty rejects only null or
        // zero-length text.
        String phone = etPhoneNumber.getText();

        if(TextUtils.isEmpty(phone)){
            this.etPhoneNumber.setError(getResources().getString(R.string.phone_error_tip));
        }else{
            mCallBack.clickPhoneLoginOrRegister(countryCode, phone, isLogin());
        }

    }

    public void setPhone(String phone){
        etPhoneNumber.setText(phone);
    }

    public void setError(String error){
        etPhoneNumber.setError(error);
    }

    private boolean isLogin(){
        // Only mode 2 gives true; every other mode value gives false.
        return mTag == 2;
    }

    private LoginInputValidator getVHelper() {

        // Created once and then reused for the lifetime of this view.
        if(mVHelper == null){
            mVHelper = new LoginInputValidator();
        }

        return mVHelper;

    }

    public String getPhoneNumber(){
        // getText must not return null here, or trim throws.
        return etPhoneNumber.getText().trim();

    }

    public void clearError(){
        // Turns the error state off rather than setting an empty message.
        etPhoneNumber.setErrorEnabled(false);
    }

    public String getCountryCode(){
        // Uses the same format as the region click: the numeric code as a string, or "" when there
        // is no country.
        return mAreaCodeModel == null ? "" : String.valueOf(mAreaCodeModel.getCountryPhoneCode());
    }

    public void saveExistPhone() {
        this.mExistPhone = etPhoneNumber.getText();
    }

    @Nullable
    public String getExistPhone() {
        return mExistPhone;
    }

    @Nullable
    public AreaCodeModel getAreaCode() {
        return mAreaCodeModel;
    }

    public void clearExistPhone() {
        this.mExistPhone = null;
    }

    public String getIsoCode(){
        return mAreaCodeModel == null ? "" : mAreaCodeModel.getIsoCode();
    }

    /**
     * 禁用edit的 复制粘贴
     */
    public void disableCopyAndPaste(EditText editText) {
        // Blocks copy and paste in four ways: the long press is consumed, long-click and text
        // selection are turned off, and onCreateActionMode returning false stops the copy/paste
        // toolbar from being created.
        if(editText == null) return;
        try {
            editText.setOnLongClickListener(view -> true);
            editText.setLongClickable(false);
            editText.setTextIsSelectable(false);
            editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                }

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }
            });

        } catch (Exception e) {
            // Any exception during setup is logged and swallowed, so the view stays usable even if
            // some of the blocking was not applied.
            LogUtil.error(LayoutPhone.class.getSimpleName(), "禁止edit 复制粘贴报错");
        }

    }

}
