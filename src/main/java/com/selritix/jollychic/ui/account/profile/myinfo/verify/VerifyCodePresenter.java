/*
 * Sends the requests for VerifyCodeItem. submitCode rejects an empty code, shows loading and
 * stores the code. It then verifies the current phone's code or sends a bind-phone request, using
 * the item's codeLength as the type. onResultOk acts only on tag 212, opening the change-mobile
 * page on server success and otherwise showing the server message. getVerifyItem updates the
 * cached user phone from the view's phone params.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.resource.usecase.cache.UserPhoneUpdateUseCase;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase;
import com.selritix.jollychic.domain.usecase.profile.VerifyCurrentPhoneUseCase;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams;

/**
 * 验证手机号 Presenter
 */
class VerifyCodePresenter extends VerifyCodeBasePresenter {
    private String verifyCode;
    /**
     * Owning item; its codeLength supplies the type for the bind request.
     */
    private VerifyCodeItem verifyItem;
    private VerifyPhoneViewParams phoneParams;

    VerifyCodePresenter(VerifyCodeItem item, ActivityVerifyCode view) {
        super(view);
        verifyItem = item;
        // The cast assumes VerifyCodeNewViewParams, as in the item's constructor.
        phoneParams = ((VerifyCodeNewViewParams)getView().getViewParams()).getVerifyPhoneViewParams();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        super.onResultOk(model);
        // Results with any other tag get base handling only, and true is still returned.
        if(model.getUseCaseTag() == 212){
            handleSendResult(model);
        }

        return true;
    }

    void submitCode(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            // An empty code shows this tip without loading or a request.
            getView().getMsgBox().showErrorMsg(R.string.verification_code_empty_tip);
            return;
        }

        getView().getMsgBox().showLoading();
        this.verifyCode = verifyCode;

        // The same flag chooses the item's codeLength, so the current-phone path goes here and a
        // bind uses type 7.
        if(phoneParams.isVerifyCurrentPhone()){
            checkCurrentPhoneCode();
        }else{
            sendCodeToNewPhone();
        }
    }

    private void sendCodeToNewPhone() {
        requestBindPhone(new BindPhoneUseCase.BindPhoneValues(verifyCode, phoneParams.getCountryNum(), phoneParams.getPhoneNum(), verifyItem.codeLength));
    }

    /*
     * 验证原手机号验证码
     */
    private void checkCurrentPhoneCode() {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        VerifyCurrentPhoneUseCase.CurrentPhoneValues params = new VerifyCurrentPhoneUseCase.CurrentPhoneValues(verifyCode);
        // Runs on the provider's executor directly rather than through executeUseCase as the other
        // requests do.
        RepositoryProvider.getExecutor().execute(new VerifyCurrentPhoneUseCase(createUseCaseBundle(), profileRepository), params);
    }

    private void handleSendResult(ResultOkModel result){
        // The cast assumes the result is a DefaultRemoteModel.
        DefaultRemoteModel defaultModel = (DefaultRemoteModel) result.getResult();
        if(defaultModel.isServerDataOk()){
            //进入变更手机号码页
            getView().getNavi().go("/app/ui/account/profile/myinfo/phone/ActivityChangeMobile", new ChangeMobileViewParams());
        }else{
            getView().getMsgBox().showErrorMsg(defaultModel.getMessage());
        }
    }

    void getVerifyItem(){
        UserPhoneUpdateUseCase useCase = new UserPhoneUpdateUseCase(CacheDaoManager.getInstance());
        useCase.setRequestValues(new UserPhoneUpdateUseCase.PhoneUpdateRequest(phoneParams));
        // No request values are passed here because they were set on the use case above.
        executeUseCase(useCase);
    }

}
