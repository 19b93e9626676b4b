/*
 * Starts a phone-based password reset: the user picks an area code and enters a number, and if the
 * server confirms the number exists the flow moves to the set-new-password page. bindData requests
 * the area-code list and appeal data together. showDefaultAreaCode fills the input and stores the
 * list that openAreaCodeList later needs, and the area-code page reports a choice back through
 * onActivityResultInner. The commit callback from LayoutInputMobile runs verifyPhone, and the
 * presenter's answer arrives in processPhoneIsExistBack. Both the default code and a user-picked
 * code cap the input length through setPhoneLengthLimit.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardHelper;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.login.AreaCodeHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.AreaCodeViewParams;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AccountAppealModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

import java.util.Collections;
import java.util.List;

/**
 * The page is displayed after the user clicks the "forget password(phone)" button on the login page
 * 用户忘记密码时，提供输入手机号功能
 */
@Route(path = "/app/ui/account/login/password/forgot/ActivityForgetPasswordPhone", extras = 3)
public class ActivityForgetPasswordPhone extends ActivityAnalyticsBase implements ForgetPasswordPhoneContract.SubView{
    private static final String logTag = "ShopApp:" + ActivityForgetPasswordPhone.class.getSimpleName();

    @BindView(R.id.view_input_mobile) LayoutInputMobile layoutInputMobile;
    @BindView(R.id.tv_forget_tip) TextView tvForgetTip;

    /**
     * Stays null until a default area code arrives; until then the country selector does nothing.
     */
    private AllAreaCodeModel allAreaCodeModel;
    private AccountAppealModel accountAppeal;

    /**
     * Bridges the input widget to this page: country taps open the picker, and commit taps log the
     * event and check the number.
     */
    private final LayoutInputMobile.InputMobileCallback inputMobileCallback = new LayoutInputMobile.InputMobileCallback() {
        @Override
        public void goToSelectCountry() {
            openAreaCodeList();
        }

        @Override
        public void doCommitClick(String areaCode, String mobilePhone) {
            getAnaly().sendEvent("rpvphone_next_click");
            verifyPhone(areaCode, mobilePhone);
        }

        // Per-number checks are not handled on this page; only the commit path validates.
        @Override
        public void verifyPhoneNum(String number) {

        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_forget_password_phone;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        LoginUiHelper.setHereLinkText(this, R.string.forget_mobile_tip, tvForgetTip);

        layoutInputMobile.setCallBack(inputMobileCallback);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, R.string.forgot_password);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.bindClickListener(this, tvForgetTip);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // A single loading indicator covers both requests started below.
        getMsgBox().showLoading();
        ((ForgetPasswordPhoneContract.SubPresenter) getPre().getSub()).requestAreaCode();
        ((ForgetPasswordPhoneContract.SubPresenter) getPre().getSub()).requestAccountAppeal();
    }

    /**
     * No BI event names are registered for this page.
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray mapBiEventNames) {

    }

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public IBasePresenter<DefaultParamsModel, ForgetPasswordPhoneContract.SubPresenter, ForgetPasswordPhoneContract.SubView> createPresenter() {
        return new ForgetPasswordPhonePresenter(this);
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel activityResultModel) {
        Intent intent = activityResultModel.getResultIntent();
        // Only result code 1023 is handled, and the chosen model is read from the
        // "key_area_code_model" extra; a missing extra leaves the current code unchanged.
        if (activityResultModel.getResultCode() == 1023) {
            AreaCodeModel areaCodeModel = intent.getParcelableExtra("key_area_code_model");
            if (areaCodeModel != null) {
                layoutInputMobile.refreshAreaCodeUI(areaCodeModel);
                setPhoneLengthLimit(areaCodeModel.getPhoneLength());
            }
        }
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20059;
    }

    @Override
    public String getTagGAScreenName() {
        return "ResetPasswordViaPhone";
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                KeyboardHelper.hideSoftKeyboard(this);
                getAnaly().sendEvent("rpvphone_back_click");
                processBack();
                break;

            case R.id.tv_forget_tip:
                // Passes 2 here, whereas the email page passes 1; the link is visible only after
                // processShowAppeal stored the appeal data.
                LoginUiHelper.openAccountAppealPage(this, accountAppeal, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void showDefaultAreaCode(AllAreaCodeModel allAreaCodeModel) {
        AreaCodeModel areaCodeModel = allAreaCodeModel.getDefaultAreaCodeModel();
        // Without a default code nothing is filled in and allAreaCodeModel stays null, which
        // leaves the country selector inactive.
        if (areaCodeModel == null) {
            return;
        }
        layoutInputMobile.refreshAreaCodeUI(areaCodeModel);
        this.allAreaCodeModel = allAreaCodeModel;
        setPhoneLengthLimit(areaCodeModel.getPhoneLength());
    }

    @Override
    public void processPhoneIsExistBack(PhoneIsExistModel result) {
        if (result.isExists()) {
            // The country code and number are reread from the widget rather than taken from the
            // verified request, and passed with the value 6 to the set-new-password page.
            PhoneParamModel phoneParamModel = new PhoneParamModel(layoutInputMobile.getCountryCode(),
                layoutInputMobile.getPhoneNumber(), 6);
            getNavi().go("/app/ui/account/login/password/set/ActivitySetPhoneNewPassword", phoneParamModel);
        } else {
            // Loading is hidden only on this branch; the success branch navigates without hiding
            // it here.
            getMsgBox().hideLoading();
            layoutInputMobile.showMobileError(getResources().getString(R.string.forgot_password_mobile_wrong_tip));
        }
    }

    @Override
    public void setErrorMsg(String msg) {
        layoutInputMobile.showMobileError(msg);
    }

    @Override
    public void processShowAppeal(AccountAppealModel accountAppeal) {
        // Same rule as the email page, but keyed on the phone URL instead of the email URL.
        if (accountAppeal.getShowStatus() == 1 && !TextUtils.isEmpty(accountAppeal.getPhoneUrl())) {
            this.accountAppeal = accountAppeal;
            tvForgetTip.setVisibility(View.VISIBLE);
        } else {
            tvForgetTip.setVisibility(View.INVISIBLE);
        }
    }

    // Every key except back is reported as handled
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so no key event reaches the base activity's handling
        // from here.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    private void setPhoneLengthLimit(List<Integer> phoneLengthList) {
        if (CollectionUtil.isEmpty(phoneLengthList)) {
            return;
        }

        // Uses the largest allowed length so that every valid length can be typed: for lengths [9,
        // 10] the input is capped at 10. An empty or null list leaves the previous cap in place.
        int maxLength = Collections.max(phoneLengthList);
        layoutInputMobile.setLimitLength(maxLength);
    }

    private void openAreaCodeList() {
        if (allAreaCodeModel == null) {
            return;
        }
        // The current trace model and this page's view code are passed along with the list.
        AreaCodeViewParams areaCodeViewParams = AreaCodeHelper
            .createAreaCodeViewParams(allAreaCodeModel, getViewTraceModel(), getViewCode());

        getNavi().go("/app/ui/account/login/area/ActivityAreaCode", areaCodeViewParams);
    }

    private void verifyPhone(String countryCode, String mobilePhone) {
        // Both fields must be non-empty before any network call; otherwise the phone error is
        // shown and loading never starts.
        if (TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(mobilePhone)) {
            layoutInputMobile.showMobileError(getResources().getString(R.string.phone_error_tip));
            return;
        }

        if (!TextUtils.isEmpty(countryCode)) {
            getMsgBox().showLoading();
            ((ForgetPasswordPhoneContract.SubPresenter) getPre().getSub()).verifyPhoneExists(mobilePhone, countryCode);
        } else {
            layoutInputMobile.showMobileError(getResources().getString(R.string.phone_error_tip));
        }
    }


    public ForgetPasswordPhoneContract.SubView getSubView() {
        return this;
    }

}
