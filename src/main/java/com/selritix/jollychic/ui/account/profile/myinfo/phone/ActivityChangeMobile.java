/*
 * A screen where the user types a mobile number and picks a country code, acting as the view for
 * ChangeMobileContract.SubPresenter. bindData shows loading and asks the presenter for area codes.
 * The region row opens the area-code picker, and a result with code 1023 updates both the
 * presenter and the country labels. Submit hands the typed text to the presenter, which may call
 * jumpToVerifyCode. When verification comes back successful and the presenter reports bind-phone
 * mode, the screen returns the submitted number to its caller; losing focus on the input triggers
 * number validation.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.phone;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.account.login.AreaCodeHelper;
import com.selritix.jollychic.ui.account.login.model.AreaCodeViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.phone.entity.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * ARouter registers the screen under this path string, and navigation reaches it by the same
 * string.
 */
@Route(path = "/app/ui/account/profile/myinfo/phone/ActivityChangeMobile")
public class ActivityChangeMobile extends ActivityAnalyticsBase implements ChangeMobileContract.SubView {


    /**
     * Returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + ActivityChangeMobile.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTip;

    @BindView(R.id.tv_login_region_name)
    TextView tvCountryName;
    @BindView(R.id.tv_login_country_code)
    TextView tvCountryCode;

    @BindView(R.id.cib_phone_number)
    CustomEditInputBox cibEditInput;

    @BindView(R.id.tv_login_comm_btn)
    Button btnSubmit;
    @BindView(R.id.iv_login_mobile_clear)
    ImageView ivClear;
    @BindView(R.id.rl_login_region)
    RelativeLayout rlCountryCode;

    /**
     * The last non-empty number sent with the submit button; it is returned to the caller after a
     * successful verification and stays null if submit never carried text.
     */
    private String submittedMobile;
    /**
     * Text captured when the input loses focus and passed to verifyPhoneNum.
     */
    private String phoneNumber;

    private CustomEditInputBox.OnFocusChangeListenerForInputBox focusChangeListener = new CustomEditInputBox.OnFocusChangeListenerForInputBox() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // The clear icon follows the input box's own focus state rather than the hasFocus
            // argument.
            if(ivClear != null) {
                ivClear.setVisibility(cibEditInput.hasFocus() ? View.VISIBLE : View.GONE);
            }
            // Nothing else happens on gaining focus, or once the bound views have been cleared.
            if(hasFocus || cibEditInput == null) {
                return;
            }

            // validate the number once the input box loses focus
            phoneNumber = cibEditInput.getText();
            ((ChangeMobileContract.SubPresenter) getPre().getSub()).verifyPhoneNum(phoneNumber);
        }
    };


    /**
     * The activity acts as its own sub view, so getSub and getIBaseView both resolve to this
     * instance.
     */
    public ChangeMobileContract.SubView getSubView() {
        return this;
    }


    @Override
    public IBaseView getIBaseView() {
        return this;
    }


    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_change_mobile;
    }


    /**
     * Hands the screen's view params, cast to ChangeMobileViewParams, and the launcher code from
     * the trace model to the presenter.
     */
    @Override
    public void initVariable(@NonNull Bundle bundle) {
        ((ChangeMobileContract.SubPresenter) getPre().getSub()).initVariable((ChangeMobileViewParams) getViewParams(), getViewTraceModel().getLauncherCode());
    }


    @Override
    public void initView(@NonNull Bundle bundle) {
        // The labels are fixed to the add-number wording whatever the launch source.
        tvTitle.setText(getResources().getString(R.string.add_mobile_number));
        tvTip.setText(getResources().getString(R.string.add_mobile_title_tip));
        btnSubmit.setText(getResources().getString(R.string.next));
    }


    @Override
    public void initListener(@NonNull Bundle bundle) {
        // All three views route to onViewClick.
        ViewUtils.bindClickListener(this, new View[]{btnSubmit, rlCountryCode, ivClear});
        cibEditInput.setFocusChangeListener(focusChangeListener);
    }


    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Loading is shown before the area-code request, so the page is busy until the presenter
        // responds.
        getMsgBox().showLoading();
        ((ChangeMobileContract.SubPresenter) getPre().getSub()).requestAreaCode();
    }


    @Override
    public void showHeader(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleLeft(this, this);
    }

    @Override
    @ViewCode
    public int getViewCode() {
        // Also used as the request code when opening the area picker and when returning a result.
        return 20049;
    }


    @Override
    public String getTagClassName() {
        return TAG;
    }


    @Override
    public String getTagGAScreenName() {
        return "BindPhoneSocialLogin";
    }


    @Override
    public int getUseType() {
        // Exposed to the presenter through SubView.getUseType.
        return 0;
    }



    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        // A 1023 result is treated as an area-code pick; the chosen AreaCodeModel is read from the
        // intent, and a missing extra is ignored.
        if(resultModel.getResultCode() == 1023) {
            AreaCodeModel countryModel = resultModel.getResultIntent().getParcelableExtra("key_area_code_model");
            if (countryModel != null) {
                ((ChangeMobileContract.SubPresenter) getPre().getSub()).setSelectedArea(countryModel);
                // The presenter is updated before the labels, so a later submit uses the newly
                // chosen area.
                showCountryInfo(countryModel);
            }
        } else if(resultModel.getResultIntent() != null
            && resultModel.getResultIntent().getBooleanExtra("key_verify_sms_code_result", false)
            && ((ChangeMobileContract.SubPresenter) getPre().getSub()).getIsBindPhone()) {

            // Any other result is forwarded only when it reports verification success and the
            // presenter is in bind-phone mode; the caller then receives the success flag and the
            // submitted number.
            Intent intent = new Intent();
            intent.putExtra("key_verify_sms_code_result", true);
            intent.putExtra("key_mobile", submittedMobile);
            getNavi().goBackWithResult(getViewCode(), intent);
        }

    }


    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.tv_login_comm_btn:
                String mobileNumber = cibEditInput.getText();
                // Empty text does not overwrite an earlier submittedMobile, but the presenter
                // still receives it and can show the error.
                if (!TextUtils.isEmpty(mobileNumber)) {
                    submittedMobile = mobileNumber;
                }
                ((ChangeMobileContract.SubPresenter) getPre().getSub()).doCommitClick(mobileNumber);
                break;

            case R.id.rl_login_region:
                openAreaCodePage();
                break;

            case R.id.iv_login_mobile_clear:
                if(cibEditInput != null) {
                    cibEditInput.setText("");
                }
                break;

            case R.id.m_base_rl_title_left:
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // page.
                KeyboardUtils.hideKeyboard(this);
                processBack();
                break;

            default:
                break;
        }
    }


    @Override
    public void putBiEventNames(@NonNull SparseArray<String> arr) {
        // Maps view ids to event names that are reported when those views are clicked.
        arr.put(R.id.tv_login_comm_btn, "bindphone_confirm_click");
        arr.put(R.id.m_base_rl_title_left, "bindphone_back_click");
    }


    @Override
    public IBasePresenter<ChangeMobileViewParams, ChangeMobileContract.SubPresenter, ChangeMobileContract.SubView> createPresenter() {
        // The presenter is built around this activity as its view.
        return new ChangeMobilePresenter(this);
    }



    private void openAreaCodePage() {
        AllAreaCodeModel allAreaCodeModel = ((ChangeMobileContract.SubPresenter) getPre().getSub()).getAllAreaCodeModel();
        // Tapping the region row does nothing until the presenter has loaded the area codes.
        if (allAreaCodeModel != null) {
            AreaCodeViewParams viewParams = AreaCodeHelper.createAreaCodeViewParams(allAreaCodeModel, getViewTraceModel(), getViewCode());
            getNavi().go("/app/ui/account/login/area/ActivityAreaCode", viewParams);
        }
    }


    @Override
    public void showCountryInfo(AreaCodeModel areaModel) {
        ViewUtils.setText(tvCountryName, areaModel.getCountryName());
        // Prefixes the code with a plus sign, e.g. 44 becomes "+44".
        ViewUtils.setText(tvCountryCode, "+" +areaModel.getCountryPhoneCode());
    }


    @Override
    public void showEditViewError() {
        cibEditInput.setError(getResources().getString(R.string.phone_error_tip));
    }


    @Override
    public void jumpToVerifyCode(VerifyPhoneViewParams viewParams) {
        // The keyboard is closed before navigating, and the params are wrapped in
        // VerifyCodeNewViewParams for the verify page.
        KeyboardUtils.hideKeyboard(this);
        getNavi().go("/app/ui/account/profile/myinfo/verify/ActivityVerifyCode", new VerifyCodeNewViewParams(viewParams));
    }


    @Override
    public void setPhoneEditLimit(int maxLimit) {
        // The presenter supplies the maximum input length.
        cibEditInput.setLimitEditView(maxLimit);
    }

}
