/*
 * Drives the code-entry step of a phone sign-up or login flow for a PhoneRegisterVerifyItem.
 * verifyCode stores the entered code, shows loading, and then picks a request by its codeLength
 * argument: 5 registers, 7 or 18 sends a bind-phone request, and 11 logs in with user type 2.
 * Results come back through onResultOk, which sends tag 248 to handleBindResult and tag 249 to
 * handleSendResult. Each handler either passes the login info to the item or shows the server
 * message, then records a tracking event. The phone details are read once from the view's params
 * when the presenter is built.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.account.usecase.LoginUseCase;
import com.selritix.jollychic.domain.account.usecase.PhoneRegisterUseCase;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase;
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper;
import com.selritix.jollychic.ui.account.login.LoginUiHelper;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams;

/**
 * 手机号注册/登录验证 Presenter
 */
public class PhoneRegisterVerifyPresenter extends VerifyCodeBasePresenter {
    /**
     * Last non-empty code given to verifyCode, which the request builders read. login is public,
     * so if it is called directly this may still be null or hold an earlier entry.
     */
    private String verifyCode;
    private PhoneRegisterVerifyItem phoneItem;
    /**
     * Source of country number, phone number, use type and user id for every request.
     */
    private PhoneParamModel phoneParams;

    PhoneRegisterVerifyPresenter(PhoneRegisterVerifyItem item, ActivityVerifyCode view) {
        super(view);
        phoneItem = item;
        // The cast assumes the view's params are VerifyCodeNewViewParams; any other type throws
        // ClassCastException here.
        phoneParams = ((VerifyCodeNewViewParams)getView().getViewParams()).getPhoneParamModel();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        // Base handling runs for every tag before dispatch, and true is returned whether or not a
        // tag matched.
        super.onResultOk(model);

        switch (model.getUseCaseTag()) {
            case 248:        handleBindResult(model);                            break;
            case 249:        handleSendResult(model);                            break;
            default:                                                             break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        return super.onResultError(model);
    }

    void verifyCode(String verifyCode, int codeLength) {
        // A null or empty code only shows an error; loading is not shown and no request is sent.
        if (TextUtils.isEmpty(verifyCode)) {
            getView().getMsgBox().showErrorMsg(R.string.verify_code_error);
            return;
        }

        this.verifyCode = verifyCode;
        getView().getMsgBox().showLoading();

        // Example: codeLength 18 goes to getVerifyItem, which sends the bind request. Any other
        // unlisted value, such as 6, sends nothing, and the loading shown above stays up.
        switch (codeLength){
            case 5:                     submitVerifyCode();                 break;
            case 7:
            case 18:                    getVerifyItem();                    break;
            case 11:                    login(2);                           break;
            default:                                                        break;
        }
    }

    private void getVerifyItem(){
        BindPhoneUseCase.BindPhoneValues values = new BindPhoneUseCase.BindPhoneValues(verifyCode, phoneParams.getCountryNumber(), phoneParams.getPhoneNum(), phoneParams.getUseType());
        // The user id becomes the token as a string, so an id of 42 is sent as "42".
        values.setToken(phoneParams.getUserId() + "");
        requestBindPhone(values);
    }

    public void login(int codeLogin){
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        // codeLogin becomes the user type in the login params. The result returns later through
        // onResultOk.
        executeUseCase(new LoginUseCase(createUseCaseBundle(), profileRepository), new LoginUseCase.LoginParams(buildLoginParams(codeLogin)));
    }

    private void submitVerifyCode() {
        ProfileRepository profileRepository = RepositoryProvider.getProfileRepository();
        // Country number, phone number, code, country code and UserConfig's last page are copied
        // into the registration fields set below.
        PhoneRegisterUseCase.PhoneRegisterParams params = new PhoneRegisterUseCase.PhoneRegisterParams();
        params.setPhone(phoneParams.getCountryNumber());
        params.setCountryCode(phoneParams.getPhoneNum());
        params.setPassword(verifyCode);
        params.setReferrer(phoneParams.getCountryCode());
        params.setNickname(UserConfig.getInstance().getLastPage());
        executeUseCase(new PhoneRegisterUseCase(createUseCaseBundle(), profileRepository), params);
    }

    @NonNull
    private RequestLoginParamsModel buildLoginParams(int userType){
        // The account string joins country number and phone number with no separator, so "12" and
        // "345" give "12345".
        RequestLoginParamsModel loginParams = new RequestLoginParamsModel(phoneParams.getCountryNumber() + phoneParams.getPhoneNum(), userType);
        loginParams.setValidCode(verifyCode);
        return loginParams;
    }

    private void handleSendResult(ResultOkModel result){
        // The cast assumes the result is a UserLoginInfoModel.
        UserLoginInfoModel userLoginInfo = (UserLoginInfoModel) result.getResult();
        if(userLoginInfo.isServerDataOk()){
            phoneItem.onLoginInfo(userLoginInfo);
            // The login action is saved only when the server reports success.
            LoginUiHelper.saveUserLoginAction(null, phoneParams.getCountryNumber(), phoneParams.getPhoneNum());
        }else{
            getView().getMsgBox().showErrorMsg(userLoginInfo.getMessage());
        }

        // The login result is tracked on both success and failure, tagged "mobilesms".
        LoginTrackingHelper.trackLoginResult(phoneItem.getActivity().getActivityCtx(), userLoginInfo.isServerDataOk(), String.valueOf(userLoginInfo.getUserId()), getView().getViewTraceModel(), "mobilesms");
    }

    private void handleBindResult(ResultOkModel result){
        UserLoginInfoModel userLoginInfo = (UserLoginInfoModel) result.getResult();
        if(userLoginInfo.isServerDataOk()){
            phoneItem.finishLogin(userLoginInfo);
        }else{
            getView().getMsgBox().showErrorMsg(userLoginInfo.getMessage());
        }

        // Unlike handleSendResult, this tracks a register result and takes the trace model from
        // the item's activity rather than from the view.
        LoginTrackingHelper.trackRegisterResult(phoneItem.getActivity().getActivityCtx(), userLoginInfo.isServerDataOk(), String.valueOf(userLoginInfo.getUserId()), "mobilesms", phoneItem.getActivity().getViewTraceModel());
    }
}
