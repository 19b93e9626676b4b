/*
 * Declares account calls: login by password, phone or social account, registration, password
 * reset, SMS codes, phone and email binding, user info and its edits, avatar upload, allowance,
 * coins, location and logout. Most take a use-case values object or a ui login model, while
 * several take single Strings such as an email, phone number or account. Each returns a Request
 * typed to a String response.
 */
package com.selritix.jollychic.data.net.api;

import com.android.volley.request.base.Request;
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

public interface ProfileRemoteApi {

    Request<String> editAlias(String user);

    /**
     * Takes the avatar as a File rather than as bytes or a path String.
     */
    Request<String> uploadUserAvatar(File avatarFile);

    /**
     * Takes two Strings, user and params; this interface does not fix their format.
     */
    Request<String> changePassword(String user, String params);

    Request<String> getUserInfo(GetUserInfoUseCase.GetUserInfoValues requestValues);

    Request<String> logout(LogoutUseCase.LogoutValues requestValues);

    Request<String> phoneBindCod(PhoneBindCodUseCase.PhoneBindCodValues requestValues);

    Request<String> getUserAllowance(UserAllowanceUseCase.UserAllowanceValues requestValues);

    Request<String> getCoins(GetCoinsUseCase.GetCoinsValues requestValues);

    Request<String> resetMVPassword(ResetMvPasswordUseCase.ResetMvPasswordValues requestValues);

    /**
     * Takes the ui-layer RequestLoginParamsModel, while requestSocialLogin below uses its own
     * SocialLoginParamModel.
     */
    Request<String> requestLogin(RequestLoginParamsModel params);

    Request<String> sendSmsCode(SendSmsCodeUseCase.SmsCodeValues requesetValues);

    Request<String> requestRegister(RegisterUseCase.RegisterParams requestValues);

    /**
     * Takes the phone number and then the country id, both as Strings.
     */
    Request<String> verifyPhoneExists(String phoneNumber, String countryId);

    Request<String> requestForgetPassword(String account);

    Request<String> requestSocialLogin(SocialLoginParamModel socialLoginParamModel);

    /**
     * sendBindEmail takes only the email, while bindEmail below also takes a verification code
     * String.
     */
    Request<String> sendBindEmail(String email);

    Request<String> verifyCurrentPhone(String mobile
    );

    Request<String> requestSetNewPswByPhone(SetNewPhoneRequestModel dataRequest);

    Request<String> requestPhoneRegister(PhoneRegisterUseCase.PhoneRegisterParams requestValues);

    Request<String> requestAreaCodeList(AllAreaCodeUseCase.AreaCodeParams registerRequest);

    Request<String> checkCodBindPhone();

    Request<String> bindEmail(String email, String verificationCode);

    Request<String> getAppealFunction();

    Request<String> bindPhone(BindPhoneUseCase.BindPhoneValues requestValues);

    Request<String> editUserInfo(EditUserInfoUseCase.EditUserInfoValues requestValues);

    Request<String> getLastLoginInfo();

    /**
     * Takes the location as a single params String, like editNotification and requestScanResult.
     */
    Request<String> updateLocation(String params);

    /** The older coupon screen: all the user's bonuses. */
    Request<String> requestAllBonusList();
}
