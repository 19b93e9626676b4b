package com.selritix.jollychic.data.net.api;

import com.android.volley.b.a.a;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase;
import com.selritix.jollychic.domain.account.usecase.PhoneRegisterUseCase;
import com.selritix.jollychic.domain.account.usecase.RegisterUseCase;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase;
import com.selritix.jollychic.domain.usecase.profile.EditUserInfoUseCase;
import com.selritix.jollychic.domain.usecase.profile.GetCoinsUseCase;
import com.selritix.jollychic.domain.usecase.profile.GetUserInfoUseCase;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase;
import com.selritix.jollychic.domain.usecase.profile.PhoneBindCodUseCase;
import com.selritix.jollychic.domain.usecase.profile.ResetMvPasswordUseCase;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.domain.usecase.profile.UserAllowanceUseCase;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;

import java.io.File;

/**
 * Account, login, registration and binding calls, inherited by RemoteApi.
 */
public interface ProfileRemoteApi {

    a<String> editAlias(String user);

    a<String> uploadUserAvatar(File avatarFile);

    /**
     * user and params are both Strings, so a swapped order still compiles.
     */
    a<String> changePassword(String user, String params);

    a<String> getUserInfo(GetUserInfoUseCase.GetUserInfoValues requestValues);

    a<String> logout(LogoutUseCase.LogoutValues requestValues);

    a<String> phoneBindCod(PhoneBindCodUseCase.PhoneBindCodValues requestValues);

    a<String> getUserAllowance(UserAllowanceUseCase.UserAllowanceValues requestValues);

    a<String> getCoins(GetCoinsUseCase.GetCoinsValues requestValues);

    a<String> resetMVPassword(ResetMvPasswordUseCase.ResetMvPasswordValues requestValues);

    a<String> requestLogin(RequestLoginParamsModel params);

    a<String> sendSmsCode(SendSmsCodeUseCase.SmsCodeValues requesetValues);

    a<String> requestRegister(RegisterUseCase.RegisterParams requestValues);

    /**
     * phoneNumber comes first and countryId second. Both are Strings, so a swap is not caught at
     * compile time.
     */
    a<String> verifyPhoneExists(String phoneNumber, String countryId);

    a<String> requestForgetPassword(String account);

    a<String> requestSocialLogin(SocialLoginParamModel socialLoginParamModel);

    a<String> sendBindEmail(String email);

    a<String> verifyCurrentPhone(String mobile
    );

    a<String> requestSetNewPswByPhone(SetNewPhoneRequestModel dataRequest);

    a<String> requestPhoneRegister(PhoneRegisterUseCase.PhoneRegisterParams requestValues);

    a<String> requestAreaCodeList(AllAreaCodeUseCase.AreaCodeParams registerRequest);

    a<String> checkCodBindPhone();

    /**
     * email comes before verificationCode. Both are Strings, so keep this order.
     */
    a<String> bindEmail(String email, String verificationCode);

    a<String> getAppealFunction();

    a<String> bindPhone(BindPhoneUseCase.BindPhoneValues requestValues);

    a<String> editUserInfo(EditUserInfoUseCase.EditUserInfoValues requestValues);

    a<String> getLastLoginInfo();

    a<String> updateLocation(String params);
}
