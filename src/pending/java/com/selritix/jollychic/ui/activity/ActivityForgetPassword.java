/*
 * Screen that asks for an email address and sends a reset-password request for it. The field's
 * text watcher shows or hides the clear icon and enables submit whenever the text is non-empty.
 * Submit trims and checks the address, shows a loading dialog and sends the request with this
 * screen as the listener. A server result of 0 shows a confirmation panel with the address taken
 * from the reply. A result of 1 shows the server message as the field's error. Validation failures
 * and server errors both turn the rough separator red, and typing, focus changes or the clear icon
 * reset it to grey.
 */
package com.selritix.jollychic.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolRegex;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyErrorEntity;
import com.selritix.jollychic.data.entity.server.response.ResponseVolleyOkEntity;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolProfile;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.contact.ForgetPasswordContract;
import com.selritix.jollychic.ui.activity.base.BaseActivity;
import com.selritix.jollychic.ui.widget.CenterTextView;

/**
 * 类描述： 忘记密码Activity
 */
public class ActivityForgetPassword extends BaseActivity<ForgetPasswordContract.SubPresenter, ForgetPasswordContract.SubView> implements ForgetPasswordContract.SubView {

    /**
     * Prefixed tag returned by getTagClassName.
     */
    private static final String TAG= "Jollychic:" + ActivityForgetPassword.class.getSimpleName();

    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.rlTitleLeft)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitleCenter;            //顶部标题
    @BindView(R.id.tvContent)
    CenterTextView tvContent;
    @BindView(R.id.tvContentDesc)
    TextView tvContentDesc;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.tvTitle)
    TextView tvTitle;                   //正文标题
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tilForgetPw)
    TextInputLayout tilForgetPw;        //Email输入布局
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.ll_forget_password_root)
    LinearLayout llForgetPasswordRoot;
    @BindView(R.id.v_separator_fine)
    View vSeparatorFine;
    @BindView(R.id.v_separator_rough)
    View vSeparatorRough;
    @BindView(R.id.ivClear)
    ImageView ivClear;


    //是否聚焦过
    private boolean hasFocused;


    /**
     * Android only accepts requestWindowFeature before the window's content is added, so it is
     * done in this early hook rather than in initView.
     */
    @Override
    public void initVariable(Bundle savedInstanceState){

        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // In RTL languages the clear icon gets new layout params: a 24dp square with a 26dp top
        // margin, aligned to the parent's left. These params replace any rules the layout gave it.
        if(BusinessLanguage.isLanguageNeedRTL()){
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams((int) ToolDisplay.dip2Px(this, 24),(int)ToolDisplay.dip2Px(this, 24));
            marginLayoutParams.setMargins(0,(int)ToolDisplay.dip2Px(this,26),0,0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ivClear.setLayoutParams(layoutParams);
        }

        // Submit starts disabled and grey. The text watcher enables it once the field has text.
        setSubmitButtonColor(false);

        //隐藏清空按钮
        ivClear.setEnabled(false);

        tilForgetPw.setHint(getResources().getString(R.string.login_hint_email));

        // Keeps the focus listener the field already has, so the wrapper below adds behaviour and
        // forwards to it instead of replacing it.
        final View.OnFocusChangeListener listener = etEmail.getOnFocusChangeListener();

        etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View v, boolean hasFocus){
                if(hasFocused){
                }

                listener.onFocusChange(v, hasFocus);
                // Any focus change, gained or lost, puts the thick grey separator back and hides
                // the thin one.
                changeSeparator(false, R.color.grey_font3);

                hasFocused = true;
            }
        });

        // RTL
        BusinessLanguage.changeGravity4RTL(etEmail, tvTitle, tvContent, tvContentDesc);
    }

    @Override
    protected void showTitleBarView(Bundle savedInstanceState) {
        View rootView = findViewById(R.id.ll_forget_password_root);
        // Both title-bar helpers work on the root layout, which holds the title bar views.
        ToolTitleBar.showTitleDefaultLeft(rootView, this);
        ToolTitleBar.showCenterButton(rootView, (byte) 2, R.string.password_forgot, null);
    }

    /**
     * Clicks on submit and on the clear icon both arrive in onViewClick through this activity as
     * the listener.
     */
    @Override
    public void initListener(Bundle savedInstanceState){
        //注册监听器
        btnSubmit.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        //添加输入框内容变化监听器
        etEmail.addTextChangedListener(new TextChangeWatcher());
    }

    /**
     * Numeric page code this screen reports to its base class.
     */
    @Override
    public short getPageCode() {
        return 3;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Handles clicks on submit, the top-left title area and the clear icon. Any other id is
     * ignored.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            //点击提交
            case R.id.btnSubmit: {
                //检测填写输入
                String email = ToolsText.trim(etEmail.getText().toString());
                // Only a trimmed, well-formed address starts a request. Otherwise checkEmail has
                // already shown the error.
                boolean checkResult = checkEmail(email);
                if (checkResult) {
                    requestChangePassword(email);
                }
                break;
            }
            //点击左上角
            case R.id.rlTitleLeft:
                // Returns result code 0 with no data, then hides the soft keyboard if a view still
                // has focus.
                goBackForResult(0, null);
                closeKeyboard();
                break;
            case R.id.ivClear: { //点击一键删除按钮
                doClearUI();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 检查邮箱
     */
    private boolean checkEmail(String _Email) {

        // 0 means no error. An empty address and a malformed one both map to the same message.
        int _Tip = 0;
        if(TextUtils.isEmpty(_Email)){
            _Tip = R.string.text_tip_error_email;
        }else if(!ToolRegex.checkEmailFormat(_Email)){  //判断邮箱正则表达式
            _Tip = R.string.text_tip_error_email;
        }

        //返回值
        boolean isValid;
        // Shows the error before returning false, so callers only have to act on true.
        if(_Tip != 0){
            showError(getString(_Tip));
            isValid = false;
        }else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * 关闭键盘
     */
    private void closeKeyboard() {
        // Hiding the keyboard needs the window token of the focused view. With no focused view the
        // method does nothing.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            View v = getCurrentFocus();
            if (v == null) {
                return;
            } else {
                //隐藏键盘
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 邮箱检测过程中如果有错误
     *
     * @param _ErrMsg 错误信息
     */
    private void showError(String _ErrMsg) {

        //显示TextInputLayout的错误提示信息考虑这个方法，不用自己手动控制显示/隐藏。
        tilForgetPw.setErrorEnabled(true);

        //当为空时，显示内容为null，这个时候就自动隐藏
        tilForgetPw.setError(_ErrMsg);

        // Besides the text error, the separator switches to the thick red form.
        changeSeparator(false, R.color.red_countdown);
    }

    /**
     * 分割线
     * @param isFine    是否为细的
     * @param resId     颜色
     */
    private void changeSeparator(boolean isFine, int resId){
        // Exactly one separator is visible: the thin one when isFine is true, otherwise the thick
        // one. Only the thick one is recoloured, and resId 0 keeps its current background.
        vSeparatorFine.setVisibility(isFine?View.VISIBLE:View.GONE);
        vSeparatorRough.setVisibility(isFine?View.GONE:View.VISIBLE);
        if(resId != 0){
            vSeparatorRough.setBackground(getResources().getDrawable(resId));
        }
    }

    /**
     * 网络请求成功,修改密码
     */
    private void showMessage(String msg){
        //关闭软键盘
        closeKeyboard();

        String[] _Means = msg.split("\n");
        String _Email = _Means[1];

        //Email成功发给第三方账户之后,要显示出提示页面
        rlContent.setVisibility(View.VISIBLE);

        // The address is formatted into the resource string, and the result is parsed as HTML so
        // markup in the string is rendered.
        String contentDesc = getString(R.string.text_profile_forget_password_result, _Email);
        tvContent.setText(Html.fromHtml(contentDesc));
    }

    /**
     * 发送修改密码链接请求
     * @param email 邮箱
     */
    private void requestChangePassword(String email){
        //显示菊花动画
        ToolProgressDialog.showCustomLoading(this, true);
        //请求
        ProtocolProfile.requestForgetPasswordNew(email, getSuccessListener(), getErrorListener());
    }

    /**
     * Screen name used for analytics reporting.
     */
    @Override
    public String getTagGAScreenName() {
        return "ForgotPassword";
    }

    @Override
    public void onConnectionSuccess(@NonNull ResponseVolleyOkEntity<String> responseEntity) {

        //关闭菊花动画
        ToolProgressDialog.dismissLoading();

        // The parsed body is cast to ServerResponseEntity. Result 0 shows the confirmation, and
        // result 1 shows the message as the field error. Any other result only dismisses the
        // loading dialog.
        ServerResponseEntity responseEntity2 = (ServerResponseEntity) responseEntity.getFastJsonObj();
        int _Result = responseEntity2.getResult();
        String _Message = responseEntity2.getMessage();

        //显示提示
        switch (_Result){
            case 0: //成功
                showMessage(_Message);
                break;
            case 1:    //失败
                showError(_Message);
                break;
            default:
                break;
        }
    }

    /**
     * On a network error the failing URL and error are written to the error log.
     */
    @Override
    public void onConnectionError(@NonNull ResponseVolleyErrorEntity responseErrorEntity) {
        //save error log
        ToolException.saveVolleyErrorLog(ActivityForgetPassword.class.getSimpleName(), responseErrorEntity.getUrl(), responseErrorEntity.getError());
    }

    /**
     * 提交按钮颜色
     * @param isEnable  是否可用
     */
    private void setSubmitButtonColor(boolean isEnable){
        // Enabled state and text colour always change together, white when enabled and a muted
        // colour when disabled.
        if(isEnable){   //可用
            btnSubmit.setTextColor(getResources().getColor(R.color.white));
            btnSubmit.setEnabled(true);
        }else{
            btnSubmit.setTextColor(getResources().getColor(R.color.payment_btn_cod_un_enable));
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * 输入框内容变化监视器(通用)
     */
    private class TextChangeWatcher implements TextWatcher {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Empty text hides and disables the clear icon and disables submit. Any other text,
         * including spaces only, clears the field error, shows the clear icon, resets the
         * separator to grey and enables submit. Spaces-only input is then rejected by checkEmail
         * after trimming.
         */
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if(s.toString().isEmpty()){ //若输入内容为空
                //隐藏清空按钮
                ivClear.setVisibility(View.INVISIBLE);
                ivClear.setEnabled(false);

                setSubmitButtonColor(false);
            }else {
                tilForgetPw.setErrorEnabled(false);
                //显示清空按钮
                ivClear.setVisibility(View.VISIBLE);
                ivClear.setEnabled(true);
                changeSeparator(false, R.color.grey_font3);

                setSubmitButtonColor(true);
            }
        }

        /**
         * Only onTextChanged reacts to edits, so this and beforeTextChanged do nothing.
         */
        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * 点击叉触发
     */
    private void doClearUI() {
        //清空内容框
        etEmail.setText("");

        //分割线
        changeSeparator(false, R.color.grey_font3);

        //隐藏错误
        tilForgetPw.setErrorEnabled(false);

        //隐藏清空提示
        ivClear.setVisibility(View.INVISIBLE);
        // setText("") above already triggers the watcher's empty branch, which hides the icon and
        // disables submit. These calls repeat that work, and the method also resets the separator
        // and removes the field error, which the watcher's empty branch does not do.
        ivClear.setEnabled(false);

        //提交按钮不可用颜色
        setSubmitButtonColor(false);
    }

}
