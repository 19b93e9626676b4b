/*
 * Screen that collects a phone number to bind to an account. On start it loads the selectable area
 * codes through BindMobilePresenter and lets the user pick a country in ActivityAreaCode. On
 * commit it asks the presenter to check the number, and the presenter calls jumpToVerifyCode to
 * open ActivityVerifyCode. Results from those screens come back through onActivityResultInner, and
 * the screen then finishes with a result intent carrying any login info from its view params.
 * isEmailRegisterBind splits the behaviour: it decides the header, the use type passed on and the
 * result code returned.
 */
package com.selritix.jollychic.ui.account.login.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.ToolKeyboard;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.AreaCodeHelper;
import com.selritix.jollychic.ui.account.login.model.AreaCodeViewParams;
import com.selritix.jollychic.ui.account.login.model.BindMobileViewParams;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.ChangeMobileContract;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;
import com.selritix.jollychic.ui.other.func.bi.appsflyer.AppsFlyerManager;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

@Route(extras = 3, path = "/app/ui/account/login/bind/ActivityBindMobile")
public class ActivityBindMobile extends ActivityAnalyticsBase<BindMobileViewParams, ChangeMobileContract.SubPresenter,
        ChangeMobileContract.SubView> implements ChangeMobileContract.SubView {

    public static final String tag = "Jollychic:" + ActivityBindMobile.class.getSimpleName();

    @BindView(R.id.view_input_mobile) LayoutInputMobile inputMobileView;
    /**
     * Bridges the input widget to the presenter; doCommitClick forwards only the phone, not the
     * code argument.
     */
    LayoutInputMobile.InputMobileCallback inputCallback = new LayoutInputMobile.InputMobileCallback() {
        @Override
        public void goToSelectCountry() {
            // The presenter's area-code model stays null until the request started in bindData
            // returns, so taps before then do nothing.
            AllAreaCodeModel allAreaCodeModel = getPre().getSub().getAllAreaCodeModel();
            if (allAreaCodeModel != null){
                AreaCodeViewParams viewParams = AreaCodeHelper.createAreaCodeViewParams(allAreaCodeModel, getViewTraceModel(), getViewCode());
                getNavi().go("/app/ui/account/login/area/ActivityAreaCode", viewParams);
            }
        }

        @Override
        public void verifyPhoneNum(String phone) {
            getPre().getSub().verifyPhoneNum(phone);
        }

        @Override
        public void doCommitClick(String phone, String code) {
            getPre().getSub().doCommitClick(phone);
        }
    };
    /**
     * Attached only to the skip menu shown in the email-register case; see handleMenuItem.
     */
    private Toolbar.OnMenuItemClickListener menuClickListener = this::handleMenuItem;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public IBaseView getIBaseView() {
        return this;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        inputMobileView.setCallBack(inputCallback);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        // Email-register binding hides the back button and offers a skip action instead; other
        // flows show a back button whose clicks arrive in onViewClick.
        if (getViewParams().isEmailRegisterBind()) {
            ToolTitleBar.showOrHideTitleViewById(this, R.id.m_base_rl_title_left, View.GONE);
            ToolTitleBar.showTitleRightMenu(this, R.menu.menu_skip, menuClickListener);
        } else {
            ToolTitleBar.showTitleLeft(this, this);
        }
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The presenter hides this indicator when the area-code request succeeds or fails.
        getMsgBox().showLoading();
        getPre().getSub().requestAreaCode();
    }

    @Override
    public String getTagGAScreenName() {
        return "BindPhoneSocialLogin";
    }

    @Override
    public IBasePresenter<BindMobileViewParams, ChangeMobileContract.SubPresenter, ChangeMobileContract.SubView> createPresenter() {
        return new BindMobilePresenter(this);
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel activityResultModel) {
        // 1023 carries the country chosen in the area-code screen, and 1003 is treated as a
        // completed bind that finishes this screen; any other result code is ignored.
        switch (activityResultModel.getResultCode()){
            case 1023:
                Intent resultIntent = activityResultModel.getResultIntent();
                AreaCodeModel areaCodeModel = resultIntent.getParcelableExtra("key_area_code_model");
                if (areaCodeModel != null) {
                    // The presenter is updated first so that the length limit and the next commit
                    // use the new area; then the widget shows it.
                    getPre().getSub().setSelectedArea(areaCodeModel);
                    showCountryInfo(areaCodeModel);
                }
                break;

            case 1003:
                handleBindResult(activityResultModel);
                break;
        }
    }

    @Override
    public String getTagClassName() {
        return tag;
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.m_base_rl_title_left) {
            ToolKeyboard.hideKeyboard(inputMobileView);
            LoginUiHelper.logOutFacebookIfNeeded();
            processBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back gives false and every other key gives true, and the superclass is never called, so
        // no key reaches the default Activity handling; the screen is left through the title-bar
        // back button, the skip menu or a bind result.
        return keyCode != KeyEvent.KEYCODE_BACK; //关闭返回键
    }

    @Override
    public void showCountryInfo(AreaCodeModel areaCodeModel) {
        inputMobileView.refreshAreaCodeUI(areaCodeModel);
    }

    @Override
    public void setPhoneEditLimit(int maxNumber) {
        inputMobileView.setLimitLength(maxNumber);
    }

    @Override
    public void showEditViewError() {
        inputMobileView.showMobileError(getResources().getString(R.string.phone_error_tip));
    }

    @Override
    public void jumpToVerifyCode(VerifyPhoneViewParams params) {
        // The params argument is not read; the phone data is rebuilt from what the widget
        // currently shows.
        ToolKeyboard.hideKeyboard(inputMobileView);

        PhoneParamModel mPhoneParamModel = new PhoneParamModel(inputMobileView.getCountryCode(),
                inputMobileView.getPhoneNumber(), getUseType());
        // Without login info in the view params the user id falls back to 0.
        mPhoneParamModel.setUserId(getViewParams().getUserLoginInfoModel() != null
                ? getViewParams().getUserLoginInfoModel().getUserId() : 0);

        getNavi().go("/app/ui/account/profile/myinfo/verify/ActivityVerifyCode",
                new VerifyCodeNewViewParams(mPhoneParamModel));
    }

    @Override
    public int getUseType() {
        // Use type sent on to verification: 7 for email-register binding, 18 otherwise.
        return getViewParams().isEmailRegisterBind()
                ? 7 : 18;
    }

    @Override
    public ChangeMobileContract.SubView getSub() {
        return this;
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20064;
    }

    /**
     * Finishes with result 1059, carrying the view params' country code plus any login info;
     * reached from the skip menu and from a completed bind in the email-register case.
     */
    private void returnCountryCodeResult() {
        Intent resultIntent = buildResultIntent();
        resultIntent.putExtra("key_bind_phone_country_code", getViewParams().getCountryCode());
        getNavi().goBackWithResult(1059, resultIntent);
    }

    private void handleBindResult(ActivityResultModel activityResultModel) {
        if (getViewParams().isEmailRegisterBind()) {
            returnCountryCodeResult();
        } else {
            // Social-login flows record tracking first, then pass the incoming result code (1003)
            // back to the caller.
            recordSocialBind();
            getNavi().goBackWithResult(
                    activityResultModel.getResultCode(), buildResultIntent());
        }
    }

    private Intent buildResultIntent() {
        Intent resultIntent = new Intent();
        // The login info extra is added only when present, so callers must allow it to be missing.
        if (getViewParams().getUserLoginInfoModel() != null) {
            resultIntent.putExtra("key_user_login_info", getViewParams().getUserLoginInfoModel());
        }
        return resultIntent;
    }

    private void recordSocialBind() {
        UserLoginInfoModel userLoginInfoModel = getViewParams().getUserLoginInfoModel();
        // Without login info nothing is tracked, not even the AppsFlyer login.
        if (userLoginInfoModel == null) {
            return;
        }
        AppsFlyerManager.getInstance().trackLogin(this, userLoginInfoModel.getUserId() + "");
        // Seq 2 is tracked with the label "facebook" and also stores Facebook login state 2; seq 4
        // is tracked as "twitter"; any other seq gets only the AppsFlyer login event.
        if (userLoginInfoModel.getSeq() == 2) {
            UserConfig.getInstance().setUserFacebookLoginState(2).commit();
            LoginTrackingHelper.trackRegisterResult(this, true,
                    String.valueOf(userLoginInfoModel.getUserId()), "facebook", getViewTraceModel());
        } else if (userLoginInfoModel.getSeq() == 4) {
            LoginTrackingHelper.trackRegisterResult(this, true,
                    String.valueOf(userLoginInfoModel.getUserId()), "twitter", getViewTraceModel());
        }
    }

    private boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == R.id.menu_skip) {
            getAnaly().sendEvent("bindphone_skip_click");
            returnCountryCodeResult();
        }
        // Returns false for every item, including skip after it has been handled.
        return false;
    }
}
