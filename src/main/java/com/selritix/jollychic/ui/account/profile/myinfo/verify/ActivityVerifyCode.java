/*
 * Screen that hosts one verification form, chosen from its view params: phone registration, phone
 * verification or email verification. initView builds the matching BaseVerifyItem into the
 * container, and bindData then calls its loadData. Stop, destroy and activity-result events are
 * forwarded to that same item, so initView must run before any of them. VerifyCodeBasePresenter is
 * the presenter and reaches the form through getItem. The analytics screen name is worked out
 * separately from the intent extra.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.common.tool.KeyboardUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;

/**
 * Email验证，绑定手机验证
 */
@Route(path = "/app/ui/account/profile/myinfo/verify/ActivityVerifyCode", extras = 3)
public class ActivityVerifyCode extends ActivityAnalyticsBase implements VerifyBaseContract.SubView {

    /**
     * Tag returned by getTagClassName.
     */
    public static final String logTag = "Jollychic:" + ActivityVerifyCode.class.getSimpleName();
    /**
     * Container into which the chosen form inflates its layout.
     */
    @BindView(R.id.ll_verify_container)
    LinearLayout llContainer;

    /**
     * The form in use; null until initView runs.
     */
    private BaseVerifyItem currentItem;

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        VerifyCodeNewViewParams viewParams = (VerifyCodeNewViewParams) getViewParams();
        // Phone params take precedence, so when both param models are set the registration form is
        // used.
        if (viewParams.getPhoneParamModel() != null) {
            currentItem = new PhoneRegisterVerifyItem(this, llContainer);
        } else if (viewParams.getVerifyPhoneViewParams() != null) {
            currentItem = new VerifyCodeItem(this, llContainer);
        } else {
            currentItem = new EmailVerifyItem(this, llContainer);
        }
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        currentItem.loadData();
    }

    @Override
    protected void onStop() {
        // Hides the keyboard before the base stop handling runs.
        KeyboardUtils.hideKeyboard(this);
        super.onStop();
    }

    @Override
    protected void onDestroyBefore() {
        // Cancels the form's pending WhatsApp tip task so it cannot run after the screen is gone.
        currentItem.cancelHideTipTask();
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel activityResultModel) {
        currentItem.onActivityResultReceived(activityResultModel);
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return resolveScreenName();
    }

    @Override
    public IBasePresenter<VerifyCodeNewViewParams, VerifyBaseContract.SubPresenter, VerifyBaseContract.SubView> createPresenter() {
        return new VerifyCodeBasePresenter(this);
    }

    @Override
    public BaseVerifyItem getItem() {
        return currentItem;
    }

    private String resolveScreenName() {
        // Reads the params from the intent rather than through getViewParams, and handles them
        // being absent.
        VerifyCodeNewViewParams viewParams = getIntent().getParcelableExtra("view_params_model");
        if (viewParams == null) {
            return "VerificationCode";
        }
        VerifyPhoneViewParams phoneViewParams = viewParams.getVerifyPhoneViewParams();
        // A phone param model gives "SendSms" whatever else is set. Without one, a phone view that
        // verifies the current phone gives "VerifyCurrentPhone". Everything else, including
        // missing params, gives "VerificationCode".
        if (viewParams.getPhoneParamModel() == null) {
            if (phoneViewParams != null && phoneViewParams.isVerifyCurrentPhone()) {
                return "VerifyCurrentPhone";
            }
            return "VerificationCode";
        } else {
            return "SendSms";
        }
    }

    public VerifyBaseContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_verify_code_new;
    }

    @Override
    @ViewCode
    public int getViewCode() {
        // ChangeMobilePresenter compares its view code against this value.
        return 20048;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for the back key and true for every other key, without calling the base
        // handling.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }
}
