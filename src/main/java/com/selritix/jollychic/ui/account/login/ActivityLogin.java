/*
 * Runs a combined register-and-login screen. A two-page pager holds a register page at index 0 and
 * a login page at index 1, and each page has an email layout and a phone layout, only one of which
 * is visible at a time. All four layouts report user actions through the shared loginCallback,
 * which validates input, logs analytics and sends requests to the sub-presenter; the presenter
 * replies through the SubView methods. Results from child screens reach onActivityResultInner and
 * are routed by result code, or by request code for social sign-in. A login may pass through a
 * country-changed dialog before processLoginBack, and jumpAfterRegisterOrLogin then picks the exit
 * route.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardUtil;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.activity.action.IViewAction;
import com.selritix.jollychic.base.base.activity.action.ViewActionTrigger;
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.base.entity.model.params.LoginViewParam;
import com.selritix.jollychic.base.base.entity.model.params.ViewParamInterceptorBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.common.cart.DataCache;
import com.selritix.jollychic.ui.account.login.model.AreaCodeViewParams;
import com.selritix.jollychic.ui.account.login.model.BindMobileViewParams;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswViewParam;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SecurityViewParams;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginActionModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.login.social.SocialLoginHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.func.helper.DialogHelper;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper;
import com.selritix.jollychic.ui.sale.other.entity.AddOrEditCartBundleParams;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;
import com.selritix.jollychic.ui.widget.login.LayoutEmail;
import com.selritix.jollychic.ui.widget.login.LayoutPhone;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描    述：登录注册页
 */
@Route(extras = 3, path = "/app/account/login/ActivityLogin")
public class ActivityLogin extends ActivityAnalyticsBase implements LoginContract.SubView {

    /**
     * Log tag, also returned by getTagClassName and used when an intercepted login has no target.
     */
    public static final String TAG = "Jollychic:" + ActivityLogin.class.getSimpleName();
    /**
     * Full area code list stored by showDefaultAreaCode. It is null until then, and while it is
     * null applyAreaCode does nothing and the country picker receives null.
     */
    private AllAreaCodeModel allAreaCodes;
    /**
     * Pager pages in index order: the register view first, then the login view, matching the
     * positions that switchTab and the adapter use.
     */
    private List<View> pagerViews;

    /**
     * Swiping is disabled in initView, so the page changes only through switchTab.
     */
    @BindView(R.id.rtl_register_login)
    RtlViewPager rtlRegisterLogin;

    /**
     * Tab indicators; updateTabStyle keeps exactly one of them visible.
     */
    @BindView(R.id.iv_register_row)
    ImageView ivRegRow;
    @BindView(R.id.iv_login_row)
    ImageView ivLoginRow;

    /**
     * Tab titles; the active tab is drawn at 16sp and the other at 14sp.
     */
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Tab click targets; onCommonClick maps the login tab to position 1 and the register tab to 0.
     */
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;

    /**
     * Back and Skip are never both visible: fromLoading shows Skip, otherwise Back is shown.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(com.selritix.jollychic.base.R.id.iv_logo)
    ImageView ivLogo;
    /**
     * Sub-layouts are looked up in initView and stay null before that, which is why several
     * methods below check them for null.
     */
    private LayoutPhone phoneRegisterLayout;
    private LayoutEmail emailRegisterLayout;
    private LayoutPhone phoneLoginLayout;
    private LayoutEmail emailLoginLayout;
    /**
     * True when a child result's key_is_login extra says so, or after the user confirms the
     * country-changed dialog; jumpAfterRegisterOrLogin then routes to home instead of returning.
     */
    private boolean isRefreshCurrency;
    /**
     * True only for launcher codes 101 and 20086. It shows Skip instead of Back, suppresses the
     * country dialog and selects the presenter's loading variant of the post-login work.
     */
    private boolean fromLoading;
    /**
     * Snapshot of the active phone layout, taken by cacheCurrentPhoneInfo just before navigating;
     * buildPhoneParams and LoginViaPswViewParam read these three fields.
     */
    private String phoneNumber;
    private String countryCode;
    private String isoCode;

    private LoginInputValidator validator;
    /**
     * Set only when the last login was by phone. applyAreaCode and processAreaCodeError use it to
     * preselect that area code and number.
     */
    private UserLoginActionModel lastLoginAction;
    private SocialLoginHelper socialLoginHelper;
    /**
     * From the launching LoginViewParam. A value of 101 changes Back and the post-login route, and
     * 0 makes goBackWithCode use this view's code 103 instead.
     */
    private int resultCode;


    /**
     * One callback shared by all four sub-layouts, turning their actions into validation,
     * navigation, analytics and presenter requests.
     */
    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public View.OnClickListener getClickListener() {
            // Sub-layout views report clicks to this activity; onViewClick forwards the views
            // tagged with an Integer back to the matching layout.
            return ActivityLogin.this;
        }

        @Override
        public void processLogin4Email(CustomEditInputBox emailBox, CustomEditInputBox pswBox) {
            // Hiding the keyboard and logging the click happen before the network check, so the
            // event is recorded even when offline.
            KeyboardUtil.hideKeyboard(getActivityCtx());
            getAnaly().sendEvent("loginreg_email_login_click");
            // With no network, only the error dialog appears; validation and the login request are
            // not reached.
            if (NetworkUtil.isNetworkAvailable(ActivityLogin.this)) {
                attemptLogin(emailBox, pswBox);
            } else {
                showErrorDialog(R.string.tips, getResources().getString(R.string.net_general_error));
            }
        }

        @Override
        public void processRegister4Email(CustomEditInputBox emailBox, CustomEditInputBox pswBox) {
            KeyboardUtil.hideKeyboard(getActivityCtx());
            getAnaly().sendEvent("loginreg_email_register_click");
            // The same network rule as for email login: when offline, attemptRegister and its
            // validation are skipped.
            if (NetworkUtil.isNetworkAvailable(ActivityLogin.this)) {
                attemptRegister(emailBox, pswBox);
            } else {
                showErrorDialog(R.string.tips, getResources().getString(R.string.net_general_error));
            }
        }

        @Override
        public void goToSelectCountry(boolean isLogin, String tag) {
            // The picker gets the cached area list, which may be null, together with this screen's
            // trace model and view code. The choice comes back through result code 1023, where
            // updateAreaCodeFromResult reads a key_is_login flag to choose the layout.
            AreaCodeViewParams viewParams = AreaCodeHelper.createAreaCodeViewParams(allAreaCodes,
                    getViewTraceModel(), getViewCode());
            viewParams.setLoginPage(isLogin);

            getNavi().go("/app/ui/account/login/area/ActivityAreaCode", viewParams);

            sendEventWithArea("loginreg_phonenumber_region_click", tag);
        }

        @Override
        public void clickPhoneLoginOrRegister(String phone, String countryCode, boolean isLogin) {
            ((LoginContract.SubPresenter) getPre().getSub()).requestPhoneExist(phone, countryCode, isLogin);
        }

        @Override
        public void sendCountly(String eventName, String tag) {
            // The tag becomes the lbl field, and the current pager index is added as are.
            sendEventWithArea(eventName, tag);
        }

        @Override
        public void processForgetPassword() {
            // The dialog opens before the click event is logged.
            showForgotPasswordDialog();
            getAnaly().sendEvent("loginreg_forgetpassword_click");
        }

        @Override
        public void processTwitter() {
            // Each social button passes its own type number to startSocialLogin: 4 here, 2 from
            // processFaceBook and 3 from processGoogle. The validator maps the same number to an
            // analytics label.
            startSocialLogin(4);
        }

        @Override
        public void processFaceBook() {
            startSocialLogin(2);
        }

        @Override
        public void processGoogle() {
            startSocialLogin(3);
        }

        @Override
        public void jumpToAgreement(int agreeType) {
            //协议页
            getNavi().go("/app/ui/other/func/webview/simple/ActivityWebViewDefault",
                    new AgreementViewParamsFactory().createAgreementParams(ActivityLogin.this, agreeType));

        }

        @Override
        public void changeLoginView(boolean isLogin) {
            // The switch is logged first; showLoginPage(true) then fades in the email layout, and
            // false fades in the phone layout.
            switchLoginRegisterMode(isLogin);

            showLoginPage(isLogin, true);
        }

        @Override
        public void changeRegisterView(boolean isRegister) {
            // Same as changeLoginView, but for the register page's pair of layouts.
            switchLoginRegisterMode(isRegister);

            showRegisterPage(isRegister, true);
        }

        @Override
        public void requestEmailExist(String email, boolean isLogin) {
            ((LoginContract.SubPresenter) getPre().getSub()).requestIsEmailExist(email, isLogin);
        }

    };

    /**
     * Receives events from SocialLoginHelper. An authenticated account is forwarded to the
     * presenter, whose reply arrives in processSocialLogin.
     */
    private SocialLoginHelper.onSocialLoginCallBack socialLoginCallback = new SocialLoginHelper.onSocialLoginCallBack() {
        @Override
        public void showToast(int msgId) {
            CustomToast.showToast(msgId);
        }

        @Override
        public void processSocialAuthentication(SocialLoginParamModel model) {
            // Attaches the page name that initVariable saved in UserConfig.
            model.setRefPageName(UserConfig.getInstance().getLastPage());

            // A type 2 result with an empty account id is dropped: no loading indicator is shown
            // and no presenter request is made.
            if (TextUtils.isEmpty(model.getSocialAcountId())
                    && model.getLoginType() == 2) {
                return;
            }
            getMsgBox().showLoading(false);
            ((LoginContract.SubPresenter) getPre().getSub()).requestSocialLogin(model);
        }

        @Override
        public boolean isActive() {
            // Lets the helper check whether this activity is still active before it calls back.
            return ActivityLogin.this.isActive();
        }

        @Override
        public void sendSocialLoginEvent(String msg) {
            // Records the social login as failed, with an empty id and the helper's message.
            LoginTrackingHelper.trackLoginResult(ActivityLogin.this, false, "",
                    getViewTraceModel(), msg);
        }

        @Override
        public void hideLoading() {
            getMsgBox().hideLoading();
        }

    };

    /**
     * Returns this activity through getSubView.
     */
    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_jc_login_new;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // The cast assumes the screen is always opened with a LoginViewParam.
        resultCode = ((LoginViewParam) getViewParams()).getResultCode();
        fromLoading = (getViewTraceModel().getLauncherCode() == 101
                || getViewTraceModel().getLauncherCode() == 20086);
        // Must exist before initView adds the inflated pages to it.
        pagerViews = new ArrayList<>();

        //保存登录页
        UserConfig.getInstance().setLastPage(getViewTraceModel().getPreviousViewName());
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Both pages are inflated without a parent and are attached only when the adapter's
        // instantiateItem adds them to the pager.
        View registerView = getLayoutInflater().inflate(R.layout.layout_register_new, null);
        View loginView = getLayoutInflater().inflate(R.layout.layout_login_new, null);

        // The add order fixes the indexes: register is 0 and login is 1.
        pagerViews.add(registerView);
        pagerViews.add(loginView);

        //登录/注册子页面
        emailLoginLayout = loginView.findViewById(R.id.le_login_email);
        phoneLoginLayout = loginView.findViewById(R.id.lp_login_phone);

        emailRegisterLayout = registerView.findViewById(R.id.le_register_email);
        phoneRegisterLayout = registerView.findViewById(R.id.lp_register_phone);

        //监听设置
        emailLoginLayout.setLoginCallback(loginCallback);
        phoneLoginLayout.setLoginCallback(loginCallback);
        emailRegisterLayout.setLoginCallback(loginCallback);
        phoneRegisterLayout.setLoginCallback(loginCallback);

        //禁用ViewPager左右滑动
        rtlRegisterLogin.setScanScroll(false);

        // isShowStatusBar returns false; the validator makes the status bar transparent instead.
        getValidator().applyTransparentStatusBar(this);
        // Depends on fromLoading, which initVariable has already set.
        updateSkipBackVisibility();
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // These views are handled by id in onCommonClick.
        ViewUtils.bindClickListener(this, llRegister, llLogin, tvBack, tvSkip);
    }

    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        // The adapter must be set before initLastLoginInfo, because that calls switchTab, which
        // moves the pager.
        rtlRegisterLogin.setAdapter(new LoginPagerAdapter());
        initLastLoginInfo();
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        //请求区号
        ((LoginContract.SubPresenter) getPre().getSub()).requestAreaCode();

        LoginUiHelper.logOutFacebookIfNeeded();

        //注册事件（上一次用户行为内容）
        registerEvent(this::onLastLoginInfoEvent, "action_type_last_login_info");
    }

    /**
     * Handles the action_type_last_login_info event. The payload is cast to UserLoginActionModel,
     * so a payload of any other type throws. It first opens the matching login layout, then
     * refreshes the area code if the phone layout already has one.
     */
    private void onLastLoginInfoEvent(Object event) {
        UserLoginActionModel actionModel = (UserLoginActionModel) event;

        //1.设置登录信息
        fillLastLoginInfo(actionModel);

        fillLastLogin(actionModel);
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle bundle) {
        // Offline, the presenter's default area code is applied as an area code error with code 1,
        // so both phone layouts still show a code.
        AreaCodeModel defaultAreaCode = ((LoginContract.SubPresenter) getPre().getSub()).getDefaultAreaCodeModel();
        processAreaCodeError(defaultAreaCode, 1);
    }

    /**
     * Activity视图销毁之前
     */
    @Override
    protected void onDestroyBefore() {
        // clearAnimations checks for null because the layouts exist only after initView. The
        // pending-reset flag that processSocialLogin sets is cleared here.
        hideSoftInput();
        clearAnimations();
        UserConfig.getInstance().setPendingReset(false);
    }

    @Override
    public IBasePresenter<LoginViewParam, LoginContract.SubPresenter, LoginContract.SubView> createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel model) {
        // Every result is offered to handleFacebookResult first, whatever its code.
        getSocialLoginHelper().handleFacebookResult(model);

        //读取标志
        readRefreshCurrencyFlag(model.getResultIntent());

        // 1003, 1024 and 1037 carry login info, 1023 an area code, 1026 and 1027 switch pages, and
        // 1059 a bind-phone result. Any other result code falls through to dispatch by request
        // code.
        switch (model.getResultCode()) {
            case 1003:
            case 1024:
            case 1037:
                //登录接口回调处理（登录、手机号登录）
                handleLoginResultIntent(model.getResultIntent());
                break;
            case 1023:
                //区号选择
                updateAreaCodeFromResult(model.getResultIntent());
                break;
            case 1026:
                //切换到注册页
                switchToRegisterPage();
                break;
            case 1027:
                //切换到登录页
                switchToLoginPage();
                break;
            case 1059:
                handleBindPhoneResult(model.getResultIntent());
                break;
            default:
                //第三方登录接口回调
                handleSocialResult(model);
                break;
        }

    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // Views tagged with an Integer belong to a sub-layout and are routed by tag; all other
        // views are routed by id.
        if (v.getTag() instanceof Integer) {
            onTaggedClick(v);
        } else {
            onCommonClick(v);
        }
    }

    /**
     * With no intent or no login info, binding ended without a login, so only the register dialog
     * handling runs. Otherwise the country check uses the bind-phone country code, and both
     * fromRegister and fromBindPhone are true: the dialog shows the register text and the flow
     * ends in processBack4RegisterDialog, not processLoginBack.
     */
    private void handleBindPhoneResult(Intent intent) {
        if (intent == null
                || intent.getParcelableExtra("key_user_login_info") == null) {
            //没有登录信息返回，不执行登录完成操作
            ((LoginContract.SubPresenter) getPre().getSub()).processBack4RegisterDialog();
        } else {

            //返回登录信息时，处理登录逻辑
            UserLoginInfoModel loginInfoModel = intent.getParcelableExtra("key_user_login_info");
            String countryCode = intent.getStringExtra("key_bind_phone_country_code");

            showCountryChangedDialog(loginInfoModel
                    , LoginUiHelper.isNotCurrentServerCountry(countryCode), true, true);
        }
    }

    private void goBackWithTokenError() {
        // Returns with this view's code 103 and registers a TokenErrorBackActionTrigger on the
        // intent; jumpAfterRegisterOrLogin uses this when resultCode is 101.
        Intent intent = new Intent();
        IViewAction.registerViewAction(intent, new ViewActionTrigger(
                "/app/ui/other/func/action/TokenErrorBackActionTrigger"));
        getNavi().goBackWithResult(getViewCode(), intent);
    }

    private void jumpAfterLoginDefault() {
        // Intercepted logins redirect to the stored next page. Other logins return resultCode, and
        // a value of 0 there becomes 103.
        if (((LoginViewParam) getViewParams()).isInterceptLogin()) {
            interceptLoginJump();
        } else {
            goBackWithCode(resultCode);
        }
    }

    private void interceptLoginJump() {
        // Both a non-empty next path and non-null next params are needed; otherwise the method
        // only writes a log entry. A presenter advert dialog replaces the param's view action
        // triggers with a one-element list before the redirect.
        BaseViewParamsModel nextViewParams = ((LoginViewParam) getViewParams()).getNextViewParams();
        if (!StringUtils.isEmpty(((LoginViewParam) getViewParams()).getNextPath())
                && nextViewParams != null) {
            //设置弹窗信息
            HomeAdvertModel advertModel = ((LoginContract.SubPresenter) getPre().getSub()).getDialogParams();
            if (advertModel != null) {
                ViewActionTrigger viewActionTrigger = new ViewActionTrigger(
                        "/app/ui/other/func/action/AdDialogActionTrigger", advertModel);
                ((LoginViewParam) getViewParams()).setViewActionTriggers(ToolListExt.createArrayList(
                        viewActionTrigger));
            }
            //登录成功拦截器跳转
            getNavi().goBackWithRedirection((ViewParamInterceptorBase) getViewParams());
        } else {
            LogUtil.log(TAG, "目标页参数丢失");
        }
    }

    private void readRefreshCurrencyFlag(Intent intent) {
        // A null intent leaves the flag unchanged; a non-null intent without the extra resets it
        // to false.
        if (intent != null) {
            isRefreshCurrency = intent.getBooleanExtra("key_is_refresh_currency", false);
        }
    }

    private void handleSocialResult(ActivityResultModel model) {
        // Request code 102 goes to handleGoogleResult with only the intent, and 140 goes to
        // handleTwitterResult with the whole model. Other codes are ignored.
        switch (model.getRequestCode()) {
            case 102:
                getSocialLoginHelper().handleGoogleResult(model.getResultIntent());
                break;
            case 140:
                getSocialLoginHelper().handleTwitterResult(model);
                break;
            default:
                break;
        }
    }

    private void onCommonClick(View v) {
        // Ids not listed here are ignored.
        int id = v.getId();
        if (id == R.id.ll_register) {
            switchTab(0);
        } else if (id == R.id.ll_login) {
            switchTab(1);
        } else if (id == R.id.tv_back) {
            onBackClick();
        } else if (id == R.id.tv_skip) {
            onSkipClick();
        }
    }

    private void onTaggedClick(View v) {
        //区分点击
        switch ((Integer) v.getTag()) {
            case 1:
                emailLoginLayout.viewClick(v);
                break;
            case 2:
                phoneLoginLayout.viewClick(v);
                break;
            case 3:
                emailRegisterLayout.viewClick(v);
                break;
            case 4:
                phoneRegisterLayout.viewClick(v);
                break;
            default:
                break;
        }
    }

    @Override
    public void processShowDialog4Country(UserLoginInfoModel loginInfo, boolean isRegister) {

        //检测国家是否与服务器一致
        showCountryChangedDialog(loginInfo, LoginUiHelper.isCountryDifferentFromServer(loginInfo),
                isRegister, false);
    }

    @NonNull
    private PhoneParamModel buildPhoneParams(int from) {
        // from is 11 for phone login without a password and 5 for registration, so setExists is
        // true only for login. The constructor takes the cached dialling code and number, while
        // setCountryCode is given isoCode.
        PhoneParamModel model = new PhoneParamModel(countryCode, phoneNumber, from);
        model.setCountryCode(isoCode);
        model.setExists(from == 11);
        model.setFromLoading(fromLoading);
        return model;
    }

    /**
     * Clears errors on all four layouts and the passwords of both email layouts, so a typed
     * password is never carried to the other tab; phone numbers stay.
     */
    private void clearAllErrors() {
        phoneLoginLayout.clearError();
        emailLoginLayout.clearError();
        phoneRegisterLayout.clearError();
        emailRegisterLayout.clearError();
        emailRegisterLayout.clearPassword();
        emailLoginLayout.clearPassword();
    }

    private void hideSoftInput() {
        KeyboardUtil.hideKeyboard(this);
    }

    private void clearAnimations() {
        // Only runs once all four layouts exist, so it is a no-op before initView.
        if (phoneLoginLayout == null || emailLoginLayout == null ||
                phoneRegisterLayout == null || emailRegisterLayout == null) {
            return;
        }

        phoneLoginLayout.clearAnimation();
        emailLoginLayout.clearAnimation();
        phoneRegisterLayout.clearAnimation();
        emailRegisterLayout.clearAnimation();
    }

    private void handleLoginResultIntent(Intent data) {
        // A null intent is ignored. The extra is passed to processLoginBack as it stands.
        if (data == null) {
            return;
        }
        processLoginBack(data.getParcelableExtra("key_user_login_info"));
    }

    /**
     * 初始化上一次登录信息
     */
    private void initLastLoginInfo() {
        // With no saved action, the server-configured default tab opens; otherwise the login tab
        // opens on the layout used last time.
        UserLoginActionModel actionModel = LoginUiHelper.getUserLoginAction();
        if (actionModel == null) {
            initDefaultTab();
        } else {
            fillLastLoginInfo(actionModel);
        }
    }

    private void applyAreaCode(AreaCodeModel defaultAreaCodeModel) {
        // Does nothing until the full list has arrived.
        if (allAreaCodes == null) {
            return;
        }

        boolean hasLastInfo = false;
        ArrayList<AreaCodeModel> areaCodes = allAreaCodes.getAreaCodeList();
        if (lastLoginAction != null) {
            for (AreaCodeModel model : areaCodes) {
                // Compares the formatted last-login code with each entry's int code as text; for
                // example "44" matches an entry whose phone code is 44. Every match overwrites the
                // area code and number, so the last match wins.
                if ((AreaCodeHelper.formatAreaCode(lastLoginAction.getCountryCode())).equals("" + model.getCountryPhoneCode())) {
                    //这是上次登录手机号对应的区号
                    phoneLoginLayout.setAreaCodeUi(model);
                    phoneLoginLayout.setPhone(lastLoginAction.getPhoneNumber());
                    hasLastInfo = true;
                }
            }
        }

        //设置默认
        if (!hasLastInfo) {
            // Used only when no entry matched or there is no phone login to restore.
            phoneLoginLayout.setAreaCodeUi(defaultAreaCodeModel);
        }
    }

    /**
     * 填充上次登录信息至登录UI
     * @param actionModel 用户行为model
     */
    private void fillLastLoginInfo(UserLoginActionModel actionModel) {
        // Ignored once the activity is inactive, since the event can arrive late.
        if (!isActive()) {
            return;
        }
        // Email takes precedence: a saved email opens the email login layout, fills it and logs
        // label 1. A phone login needs both a country code and a number, opens the phone layout,
        // keeps the action for applyAreaCode and logs label 2. With neither, nothing changes.
        if (!TextUtils.isEmpty(actionModel.getEmail())) {//邮箱登录
            switchTab(1);
            showLoginPage(true, false);
            emailLoginLayout.setEmail(actionModel.getEmail());//回显邮箱
            //last login show type
            sendEventWithArea("loginreg_view", "1");
        } else if (!TextUtils.isEmpty(actionModel.getCountryCode()) && //电话登录
                !TextUtils.isEmpty(actionModel.getPhoneNumber())) {
            switchTab(1);
            showLoginPage(false, false);
            this.lastLoginAction = actionModel;
            //last login show type
            sendEventWithArea("loginreg_view", "2");
        }
    }

    private void showLoginPage(boolean isLogin, boolean animate) {
        // true means the email layout and false the phone layout; exactly one of them is visible.
        emailLoginLayout.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        phoneLoginLayout.setVisibility(!isLogin ? View.VISIBLE : View.GONE);
        // The presenter's fade-in runs only on the layout just shown, and only when animate is
        // true.
        if (animate) {
            AlphaAnimation animation = ((LoginContract.SubPresenter) getPre().getSub()).getShowAnimation();
            if (isLogin) {
                emailLoginLayout.startAnimation(animation);
            } else {
                phoneLoginLayout.startAnimation(animation);
            }
        }
    }

    private void showRegisterPage(boolean isRegister, boolean animate) {
        // Same rule as showLoginPage, for the register page's layouts.
        emailRegisterLayout.setVisibility(isRegister ? View.VISIBLE : View.GONE);
        phoneRegisterLayout.setVisibility(!isRegister ? View.VISIBLE : View.GONE);
        if (animate) {
            AlphaAnimation animation = ((LoginContract.SubPresenter) getPre().getSub()).getShowAnimation();
            if (isRegister) {
                emailRegisterLayout.startAnimation(animation);
            } else {
                phoneRegisterLayout.startAnimation(animation);
            }
        }
    }

    /**
     * Always opens the register tab. A server value of "1" shows the email layouts on both pages
     * and "2" the phone layouts. An empty value keeps the current layouts and logs label 2; any
     * other value keeps them too but logs that value as the label.
     */
    private void initDefaultTab() {
        // default is register page
        switchTab(0);

        String type = ServerConfigPrefs.getInstance().getDefaultLoginShow();
        if (TextUtils.isEmpty(type)) {
            //not last login info Show default page
            sendEventWithArea("loginreg_view", "2");
        } else {
            if ("1".equals(type)) {
                showRegisterPage(true, false);
                showLoginPage(true, false);
            } else if ("2".equals(type)) {
                showRegisterPage(false, false);
                showLoginPage(false, false);
            }
            sendEventWithArea("loginreg_view", type);
        }
    }

    private void switchToLoginPage() {
        // Result code 1027 lands on the login tab's phone layout, with animation.
        switchTab(1);
        showLoginPage(false, true);
    }

    private void switchToRegisterPage() {
        // Result code 1026 lands on the register tab's email layout, with animation.
        switchTab(0);
        showRegisterPage(true, true);
    }

    private void cacheCurrentPhoneInfo(boolean isLogin) {
        // Copies number, dialling code and ISO code from the login or register phone layout, so
        // later navigation uses what is typed at this moment.
        if (isLogin) {
            phoneNumber = phoneLoginLayout.getPhoneNumber();
            countryCode = phoneLoginLayout.getCountryCode();
            isoCode = phoneLoginLayout.getIsoCode();
        } else {
            phoneNumber = phoneRegisterLayout.getPhoneNumber();
            countryCode = phoneRegisterLayout.getCountryCode();
            isoCode = phoneRegisterLayout.getIsoCode();
        }
    }

    private void switchTab(int currentPosition) {
        // The keyboard is hidden and errors and passwords are cleared first. Then the tab style is
        // set and a known existing account is copied into the login page, and the pager moves last
        // with smooth scrolling.
        hideSoftInput();
        clearAllErrors();

        updateTabStyle(currentPosition == 0);
        restoreExistAccount(currentPosition);

        rtlRegisterLogin.setCurrentItem(currentPosition, true);
    }

    private void restoreExistAccount(int currentPosition) {
        // Only entering the login page (1) does anything. An email already registered on the
        // register page wins and fills the email login layout. Otherwise a saved phone fills the
        // phone login layout with its number and area code. showEmailIsExistError and
        // saveExistPhone each clear the other, so usually only one is stored.
        switch (currentPosition) {
            case 1:
                if (StringUtils.isNotEmpty(emailRegisterLayout.getExistEmail())) {
                    ViewUtils.hide(phoneLoginLayout);
                    ViewUtils.show(emailLoginLayout);
                    emailLoginLayout.setEmail(emailRegisterLayout.getExistEmail());
                } else if (StringUtils.isNotEmpty(phoneRegisterLayout.getExistPhone())) {
                    ViewUtils.hide(emailLoginLayout);
                    ViewUtils.show(phoneLoginLayout);
                    phoneLoginLayout.setPhone(phoneRegisterLayout.getExistPhone());
                    phoneLoginLayout.setAreaCodeUi(phoneRegisterLayout.getAreaCode());
                }
                break;
            default:
                break;
        }
    }

    private void updateTabStyle(boolean isRegister) {
        // Register active: register indicator visible and text 16sp, login text 14sp; login
        // active: the reverse.
        ivRegRow.setVisibility(isRegister ? View.VISIBLE : View.GONE);
        ivLoginRow.setVisibility(!isRegister ? View.VISIBLE : View.GONE);
        tvRegister.setTextSize(TypedValue.COMPLEX_UNIT_SP, isRegister ? 16f : 14f);
        tvLogin.setTextSize(TypedValue.COMPLEX_UNIT_SP, isRegister ? 14f : 16f);
    }

    private void onSkipClick() {
        hideSoftInput();
        // Skip always returns with this view's own code 103.
        goBackWithCode(getViewCode());
    }

    private void onBackClick() {
        hideSoftInput();
        // With resultCode 101 the app goes to the home route instead of returning; otherwise it
        // returns with result 1030.
        if (101 == resultCode) {
            HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath());
        } else {
            goBackWithCode(1030);
        }
    }

    private void showForgotPasswordDialog() {
        // The option index decides the route: 0 resets by mobile and 1 by email.
        String[] options = new String[] {getResources().getString(R.string.reset_password_by_mobile),
                getResources().getString(R.string.reset_password_by_email)};

        new DialogHelper(this)
                .showSingleChoiceWithButtons(R.string.forgot_password, "", "", options, 0,
                        false, null, null, this::onForgotPasswordChoice);
    }

    private void onForgotPasswordChoice(FragmentDialogForPopUpBase dialog, int which) {
        // Any choice other than 0 opens the email reset page.
        if (which == 0) {
            getAnaly().sendEvent("loginreg_forgetpassword_mobilereset_click");
            getNavi().go("/app/ui/account/login/password/forgot/ActivityForgetPasswordPhone");
        } else {
            getAnaly().sendEvent("loginreg_forgetpassword_emailreset_click");
            getNavi().go("/app/ui/account/login/password/forgot/ActivityForgetPassword");
        }
    }

    /**
     * 主动发送事件
     *
     * <p>参数手动添加当前水平滑动index值为：are=
     *
     * @param eventName 事件类型
     * @param lbl 标签信息
     */
    private void sendEventWithArea(String eventName, String lbl) {
        // An empty or null label sends only are. For example, label "1" on the login page sends
        // lbl "1" and are "1". The index is read when the event is sent.
        if (TextUtils.isEmpty(lbl)) {
            getAnaly().sendEvent(eventName,
                    new String[] {"are"},
                    new String[] {rtlRegisterLogin.getCurrentItem() + ""});
        } else {
            getAnaly().sendEvent(eventName,
                    new String[] {"lbl", "are"},
                    new String[] {lbl, rtlRegisterLogin.getCurrentItem() + ""});
        }
    }

    private void switchLoginRegisterMode(boolean isLogin) {
        // Only logs. true means moving from the phone layout to the email layout, false the
        // reverse.
        if (isLogin) {
            sendEventWithArea("loginreg_phonenumber_useemail_click", null);
        } else {
            sendEventWithArea("loginreg_email_usephone_click", null);
        }
    }

    private void attemptLogin(CustomEditInputBox emailBox, CustomEditInputBox pswBox) {

        // On failure the validator handles the error display and no request is sent.
        if (!getValidator().validateAccountFields(this, emailBox, pswBox)) {
            return;
        }

        // The msg box's showLoading() delegates to showLoading(false).
        getMsgBox().showLoading();
        RequestLoginParamsModel paramsModel
                = new RequestLoginParamsModel(emailBox.getText(), 0);
        paramsModel.setPassword(pswBox.getText());
        ((LoginContract.SubPresenter) getPre().getSub()).requestLogin(paramsModel);
    }

    private void attemptRegister(CustomEditInputBox emailBox, CustomEditInputBox pswBox) {
        // The register page's password tip is also passed to validation.
        if (!getValidator().validateWithHint(this, emailBox, pswBox,
                emailRegisterLayout.getPasswordTip())) {
            return;
        }

        getMsgBox().showLoading();
        ((LoginContract.SubPresenter) getPre().getSub()).requestRegister(emailBox.getText(), pswBox.getText());
    }


    private void updateAreaCodeFromResult(Intent data) {
        // A null model changes nothing. key_is_login true selects the login phone layout,
        // otherwise the register one, each only if it already exists.
        AreaCodeModel model = data.getParcelableExtra("key_area_code_model");
        boolean isLogin = data.getBooleanExtra("key_is_login", false);
        if (model == null) {
            return;
        }

        if (isLogin && phoneLoginLayout != null) {
            phoneLoginLayout.setAreaCodeUi(model);
            return;
        }

        if (!isLogin && phoneRegisterLayout != null) {
            phoneRegisterLayout.setAreaCodeUi(model);
        }
    }

    private void goBackWithCode(int resultCode) {
        Intent data = new Intent();

        // 0 counts as no code; for example goBackWithCode(0) returns 103. The intent starts empty.
        if (resultCode == 0) {
            resultCode = getViewCode();
        }

        goBackWithResultIntent(resultCode, data);
    }

    private void goBackWithResultIntent(int resultCode, Intent intent) {
        //广告类弹窗数据设置跳转
        HomeAdvertModel advertModel = ((LoginContract.SubPresenter) getPre().getSub()).getDialogParams();
        if (advertModel != null) {
            ViewActionTrigger viewActionTrigger = new ViewActionTrigger(
                    "/app/ui/other/func/action/AdDialogActionTrigger", advertModel);
            IViewAction.registerViewAction(intent, viewActionTrigger);
        }

        // For launcher code 20086, navigation goes back to ActivityLoading with this view's code
        // 103 instead of resultCode, and the cached cart bundle params are reset.
        if (getViewTraceModel().getLauncherCode() == 20086) {
            getNavi().goBackMoreWithResult(ActivityLoading.class, getViewCode());
            //重置购物车参数
            DataCache.getInstance().setCartBundleParams((AddOrEditCartBundleParams) null);
        } else {
            getNavi().goBackWithResult(resultCode, intent);
        }
    }

    @Override
    @NonNull
    public IMsgBox getMsgBox() {
        // Created lazily and reused. Plain showLoading() calls are redirected to
        // showLoading(false).
        if (mMsgIndicator == null) {
            mMsgIndicator = new DefaultMsgBox(this) {
                @Override
                public void showLoading() {
                    showLoading(false);
                }
            };
        }
        return mMsgIndicator;
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray sparseArray) {
        // Maps click ids to analytics event names; Back and Skip share one name.
        sparseArray.put(R.id.ll_register, "login_register_click");
        sparseArray.put(R.id.ll_login, "register_login_click");
        sparseArray.put(R.id.tv_back, "loginreg_back_click");
        sparseArray.put(R.id.tv_skip, "loginreg_back_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map
                                                    biEventNameParams) {
        // One map is shared by all three events and holds the pager index read when this method
        // runs.
        Map<String, String> instantParams = new HashMap<>();
        instantParams.put("are", rtlRegisterLogin.getCurrentItem() + "");

        biEventNameParams.put("loginreg_back_click", instantParams);
        biEventNameParams.put("login_register_click", instantParams);
        biEventNameParams.put("register_login_click", instantParams);
    }

    @Override
    public void showEmailIsExistError(boolean isExists, boolean isLogin) {
        // The error text is computed before the null check.
        String error = getValidator().getEmailErrorText(this, !isLogin, isExists);

        if (emailLoginLayout == null || emailRegisterLayout == null) {
            return;
        }

        // Register with an email that exists: show the error, save the email for
        // restoreExistAccount and clear any saved phone. Login with an email that is missing: show
        // the error. The other two cases show nothing.
        if (!isLogin && isExists) {
            //注册时邮箱已注册提示
            emailRegisterLayout.setError(error);
            emailRegisterLayout.saveExistEmail();
            phoneRegisterLayout.clearExistPhone();
        } else if (isLogin && !isExists) {
            //邮箱不存在提示
            emailLoginLayout.setError(error);
        }
    }

    @Override
    public void processSocialLogin(UserLoginInfoModel data) {
        // Follows the server's show-dialog value; onDestroyBefore resets it.
        UserConfig.getInstance().setPendingReset(data.isShowDialog());

        //facebook，绑定手机
        if (data.getLoginType() == 2) {
            //记录facebook状态
            if (data.getSeq() == 2) {
                // Login type 2 with seq 2 records state 1 before opening the bind-mobile page.
                UserConfig.getInstance().setUserFacebookLoginState(1).commit();
            }
            //绑定手机页
            getNavi().go("/app/ui/account/login/bind/ActivityBindMobile",
                    new BindMobileViewParams.Builder(data).build());
            return;
        }

        if (data.getLoginType() == 3) {
            ((LoginContract.SubPresenter) getPre().getSub()).processBindPhone4LoginSuccess(data);
            return;
        }

        //第三方登录（注册）时用户登录（注册）状态处理
        processShowDialog4Country(data, (data.getLoginType() == 1));
    }

    @Override
    public void showErrorDialog(int title, String content) {
        // The dialog has one OK button, which only logs an event.
        new DialogHelper(this)
                .showCustomHintSimple(title, content, R.string.ok, this::onLoginFailOk);
    }

    private void onLoginFailOk(FragmentDialogForPopUpBase dialog, int which) {
        getAnaly().sendEvent("login_fail_ok_click");
    }

    @Override
    public void showCheckDialog(UserLoginInfoModel model, String email) {
        // The security check dialog receives the user name and the server's valid code; the
        // navigator hands the created dialog to showDialog4.
        SecurityViewParams params = new SecurityViewParams(getViewTraceModel());
        params.setUserName(email);
        params.setValidCode(model.getValidCode());
        getNavi().showDialog("/app/ui/account/login/check/FragmentDialogSecurityCheck", params, this::showDialog4);
    }

    private void showDialog4(FragmentDialogMvpBase dialogMvpBase) {
        // Shows the dialog on this activity's fragment manager.
        dialogMvpBase.showDialog3(getSupportFragmentManager());
    }

    @Override
    public void showDefaultAreaCode(AllAreaCodeModel allAreaCode) {
        // Stored so that applyAreaCode and the country picker can use it.
        this.allAreaCodes = allAreaCode;

        AreaCodeModel defaultAreaCodeModel = allAreaCode.getDefaultAreaCodeModel();
        // With no server default, the presenter default is used and the region result is logged as
        // res 1 with msg 2; otherwise res 0 with msg 0.
        if (defaultAreaCodeModel == null) {
            defaultAreaCodeModel = ((LoginContract.SubPresenter) getPre().getSub()).getDefaultAreaCodeModel();
            sendAreaCodeCountly(defaultAreaCodeModel.getCountryPhoneCode(), 1, 2);
        } else {
            sendAreaCodeCountly(defaultAreaCodeModel.getCountryPhoneCode(), 0, 0);
        }

        //优先展示上次登录区号
        applyAreaCode(defaultAreaCodeModel);

        //注册页展示服务器默认展示区号
        phoneRegisterLayout.setAreaCodeUi(defaultAreaCodeModel);
    }

    @Override
    public void setError4PhoneExist(String tip, boolean isLogin) {
        // Only the layout that matches isLogin, and only if it exists, gets the tip.
        if (isLogin && phoneLoginLayout != null) {
            phoneLoginLayout.setError(tip);
        } else if (!isLogin && phoneRegisterLayout != null) {
            phoneRegisterLayout.setError(tip);
        }
    }

    @Override
    public void jumpToPhoneLoginOrRegister(boolean isLogin, boolean hasSet) {
        if (phoneLoginLayout == null || phoneRegisterLayout == null) {
            return;
        }

        // Taken first so the params reflect the current input.
        cacheCurrentPhoneInfo(isLogin);

        // Login with a password set opens password login. Login without one opens code
        // verification with from 11. Registration always opens verification with from 5.
        if (isLogin) {
            if (hasSet) {
                getNavi().go("/app/ui/account/login/password/login/ActivityLoginViaPsw",
                        new LoginViaPswViewParam(countryCode, phoneNumber, fromLoading));
            } else {
                getNavi().go("/app/ui/account/profile/myinfo/verify/ActivityVerifyCode",
                        new VerifyCodeNewViewParams(buildPhoneParams(11)));
            }
        } else {
            getNavi().go("/app/ui/account/profile/myinfo/verify/ActivityVerifyCode",
                    new VerifyCodeNewViewParams(buildPhoneParams(5)));
        }

    }

    @Override
    public void processAreaCodeError(AreaCodeModel model, int resCode) {
        // The model is changed in place. With a saved phone login, its phone code becomes the
        // formatted last-login code as an int, and the saved number is filled in. Both layouts
        // then get this model.
        getMsgBox().hideLoading();
        sendAreaCodeCountly(model.getCountryPhoneCode(), 1, resCode);

        if (lastLoginAction != null) {
            model.setCountryPhoneCode(ConvertUtils.toInt((Object) AreaCodeHelper
                    .formatAreaCode(lastLoginAction.getCountryCode())));
            phoneLoginLayout.setPhone(lastLoginAction.getPhoneNumber());
        }

        phoneLoginLayout.setAreaCodeUi(model);
        phoneRegisterLayout.setAreaCodeUi(model);
    }

    @Override
    public void sendCountly4PhoneExist(final PhoneIsExistModel model, final boolean isExists) {
        // Here are carries existence as "1" or "0", not the pager index. res is "0" when the
        // server data is OK, and msg is "0" when there is no message code. pnum joins the code and
        // phone, so "44" and "7000" give "447000".
        getAnaly().sendEvent("loginreg_phonenumber_next_result",
                new String[] {"are",
                        "res",
                        "msg",
                        "pnum"},
                new String[] {isExists ? "1" : "0",
                        model.isServerDataOk() ? "0" : "1",
                        TextUtils.isEmpty(model.getMessageCode()) ? "0" : model.getMessageCode(),
                        model.getCountryCode() + model.getPhone()});
    }

    /**
     * 本地记录电话信息
     */
    @Override
    public void saveExistPhone() {
        // Keeps the register phone for restoreExistAccount and drops any saved email, so only the
        // phone is restored.
        phoneRegisterLayout.saveExistPhone();
        emailRegisterLayout.clearExistEmail();
    }

    @Override
    public void getPhoneNumber4SendSmsCode(boolean isLogin) {
        if (phoneLoginLayout == null || phoneRegisterLayout == null) {
            return;
        }

        cacheCurrentPhoneInfo(isLogin);

        // hasSet is false, so a login always goes to code verification with from 11 rather than
        // password login.
        jumpToPhoneLoginOrRegister(isLogin, false);
    }

    @Override
    public void jumpAfterRegisterOrLogin() {
        // Priority: the refresh flag first, rebuilding home with the listed fragment paths; then
        // resultCode 101 returns with the token-error action; otherwise the default jump.
        if (isRefreshCurrency) {
            HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath(),
                    "/app/ui/sale/home/FragmentHome",
                    "/app/ui/account/cart/shoppingbag/FragmentShoppingBag",
                    "/app/ui/sale/boutique/FragmentBoutique",
                    "/app/ui/sale/homecategory/FragmentHomeCategories",
                    "/app/ui/account/profile/FragmentMyAccount",
                    "/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale",
                    "/app/ui/sale/home/test/FragmentHomeNew");
            return;
        }

        if (resultCode == 101) {
            goBackWithTokenError();
        } else {
            jumpAfterLoginDefault();
        }
    }

    @Override
    public void processLoginBack(UserLoginInfoModel data) {
        // Coming from loading, the presenter's loading variant runs only while the activity is not
        // destroyed. Otherwise the normal variant gets this screen's name.
        if (fromLoading) {
            if (!AppUtils.isActivityDestroyed(this)) {
                ((LoginContract.SubPresenter) getPre().getSub()).loginBackWork4Loading(data);
            }
        } else {
            ((LoginContract.SubPresenter) getPre().getSub()).loginBackWorkNormal(data, getTagGAScreenName());
        }

        //登录成功，注册框关闭
        ((LoginContract.SubPresenter) getPre().getSub()).processBack4RegisterDialog();
    }

    /**
     * Serves the prebuilt pages from pagerViews. instantiateItem returns the page itself as the
     * key, so isViewFromObject compares by identity.
     */
    class LoginPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pagerViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pagerViews.get(position));
            return pagerViews.get(position);
        }

    }

    private void fillLastLogin(UserLoginActionModel model) {
        // Acts only when the login phone layout already has an area code and the action has a
        // phone number; applyAreaCode still does nothing until the full list is stored.
        if (!isActive()) {
            return;
        }
        if (phoneLoginLayout.getAreaCode() != null
                && StringUtils.isNotEmpty(model.getPhoneNumber())) {
            AreaCodeModel areaCodeModel = ((LoginContract.SubPresenter) getPre().getSub()).getDefaultAreaCodeModel();
            //刷新登录区号
            applyAreaCode(areaCodeModel);
        }
    }

    //<editor-fold desc="系列方法：processLoginResult...">

    private void processLoginResult(UserLoginInfoModel loginInfoModel, boolean fromBindPhone) {
        // Bind-phone results only finish the register dialog handling; all others go through
        // processLoginBack.
        if (fromBindPhone) {
            ((LoginContract.SubPresenter) getPre().getSub()).processBack4RegisterDialog();
        } else {
            processLoginBack(loginInfoModel);
        }
    }

    private void sendAreaCodeCountly(int areaCode, final int res, int msg) {
        // Sends the same region result twice, differing only in the fourth argument, 1 then 0.
        LoginTrackingHelper.trackRegionResult(this, areaCode, res, 1, msg);
        LoginTrackingHelper.trackRegionResult(this, areaCode, res, 0, msg);
    }

    private void showCountryChangedDialog(final UserLoginInfoModel loginInfo,
                                          final boolean differenceCountry,
                                          final boolean fromRegister,
                                          final boolean fromBindPhone) {
        //国家不同并且不在loading页需要弹窗，否则不进行弹窗直接执行跳转操作
        if (differenceCountry && !fromLoading) {
            DialogHelper dialogHelper =
                    new DialogHelper(ActivityLogin.this);

            dialogHelper.setCancelable(false);


            dialogHelper.showCustomHintFull(
                    R.string.country_changed_title,//标题
                    fromRegister ? R.string.register_country_diff_tip : R.string.login_country_diff_tip,//内容
                    R.string.ok,
                    null,
                    (dialog, which) -> sendCountryChangeOkEvent(fromRegister, loginInfo, dialog, which),
                    null,
                    null,
                    dialog -> onCountryDialogConfirm(loginInfo, fromBindPhone, dialog));
        } else {
            processLoginResult(loginInfo, fromBindPhone);
        }
    }

    @SuppressWarnings("UnusedParameters")
    private void sendCountryChangeOkEvent(boolean fromRegister, UserLoginInfoModel loginInfo, FragmentDialogForPopUpBase dialog, int which) {
        // The event name depends on register or login, and uid is the user id as text.
        String event = fromRegister ? "loginreg_regchange_popok_click"
                : "loginreg_logchange_popok_click";

        getAnaly().sendEvent(event, new String[] {"uid"}, new String[] {"" + loginInfo.getUserId()});
    }

    private void onCountryDialogConfirm(UserLoginInfoModel loginInfo,
                                        boolean fromBindPhone, FragmentDialogForPopUpBase dialog) {
        // Set before continuing, so a later jumpAfterRegisterOrLogin takes the home route.
        isRefreshCurrency = true;
        //后续登录操作
        processLoginResult(loginInfo, fromBindPhone);
    }

    //</editor-fold>

    //<editor-fold desc="社交媒体登陆方法">

    private void startSocialLogin(int socialMediaType) {
        // Loading shows before the helper starts; the helper's callback later hides it or hands
        // the account to processSocialAuthentication.
        getMsgBox().showLoading();
        getSocialLoginHelper().login(socialMediaType);

        // The label comes from the validator's mapping of the type number.
        sendEventWithArea("loginreg_thirdparty_login_click",
                getValidator().mapSocialCode(socialMediaType));
    }

    private SocialLoginHelper getSocialLoginHelper() {
        // Created on first use with this activity and the shared callback. onActivityResultInner
        // also creates it, even when no social login ran.
        if (socialLoginHelper == null) {
            socialLoginHelper = new SocialLoginHelper(this, socialLoginCallback);
        }
        return socialLoginHelper;
    }

    //</editor-fold>

    private LoginInputValidator getValidator() {
        // Created lazily on first use.
        if (validator == null) {
            validator = new LoginInputValidator();
        }
        return validator;
    }

    @Override
    public int getViewCode() {
        // This screen's code, used by Skip, the token-error return and the 0 fallback in
        // goBackWithCode.
        return 103;
    }

    @Override
    public String getTagGAScreenName() {
        return "LoginRegister";
    }

    /**
     * Returns false for the back key and true for every other key. The superclass method is never
     * called, so the default key handling does not run from here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //不作处理
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    private void updateSkipBackVisibility() {
        // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
        tvSkip.setVisibility(fromLoading ? View.VISIBLE : View.INVISIBLE);
        tvBack.setVisibility(fromLoading ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The activity is its own sub-view.
     */
    public LoginContract.SubView getSubView() {
        return this;
    }
}
