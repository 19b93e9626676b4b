/*
 * Exposes account and profile operations (login, registration, password and phone or email
 * binding, user info, coins, allowance and logout) by forwarding each call to the shared RemoteApi
 * and wrapping the Request<String> it returns with Repo.of. No method adds validation, parsing,
 * caching or state. Arguments reach the API unchanged, and the response stays typed as a raw
 * String for the use cases to decode. The only state is the api reference set at construction, so
 * every method uses one RemoteApi and no call order is required.
 */
package com.selritix.jollychic.data.repository;

import com.android.volley.request.base.Request;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.data.net.api.RemoteApi;
import com.selritix.jollychic.domain.repository.ProfileRepository;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase;
import com.selritix.jollychic.domain.usecase.profile.EditUserInfoUseCase;
import com.selritix.jollychic.domain.usecase.profile.GetCoinsUseCase;
import com.selritix.jollychic.domain.usecase.profile.GetUserInfoUseCase;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase;
import com.selritix.jollychic.domain.usecase.profile.PhoneBindCodUseCase;
import com.selritix.jollychic.domain.usecase.profile.ResetMvPasswordUseCase;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase;
import com.selritix.jollychic.domain.usecase.profile.UserAllowanceUseCase;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase;
import com.selritix.jollychic.domain.account.usecase.PhoneRegisterUseCase;
import com.selritix.jollychic.domain.account.usecase.RegisterUseCase;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;

import java.io.File;

public class RemoteProfileRepository implements ProfileRepository {

    /**
     * Assigned once in the constructor and never reassigned here. It is not checked for null, so a
     * null api makes every method throw NullPointerException on its first use rather than at
     * construction.
     */
    private RemoteApi api;

    public RemoteProfileRepository(RemoteApi api) {
        this.api = api;
    }

    @Override
    public Repo<Request<String>> editAlias(String keyValueJson) {
        // keyValueJson is forwarded as a prebuilt string; nothing here inspects it, so producing
        // valid JSON is the caller's job.
        return Repo.of(api.editAlias(keyValueJson));
    }

    @Override
    public Repo<Request<String>> changePassword(String oldPassword, String newPassword) {
        // Both passwords are passed on as given; no comparison between them, such as requiring the
        // new one to differ, is made here.
        return Repo.of(api.changePassword(oldPassword, newPassword));
    }

    @Override
    public Repo<Request<String>> getUserInfo(GetUserInfoUseCase.GetUserInfoValues request) {
        return Repo.of(api.getUserInfo(request));
    }

    @Override
    public Repo<Request<String>> editUserInfo(EditUserInfoUseCase.EditUserInfoValues request) {
        return Repo.of(api.editUserInfo(request));
    }

    @Override
    public Repo<Request<String>> requestRegister(RegisterUseCase.RegisterParams param) {
        return Repo.of(api.requestRegister(param));
    }

    @Override
    public Repo<Request<String>> requestLogin(RequestLoginParamsModel params) {
        return Repo.of(api.requestLogin(params));
    }

    @Override
    public Repo<Request<String>> requestSocialLogin(SocialLoginParamModel param) {
        return Repo.of(api.requestSocialLogin(param));
    }

    /**
     * One string carries either an email or a phone number; no format check is made here, so both
     * kinds reach RemoteApi in the same parameter.
     */
    @Override
    public Repo<Request<String>> requestForgetPassword(String emailOrPhone) {
        return Repo.of(api.requestForgetPassword(emailOrPhone));
    }

    @Override
    public Repo<Request<String>> uploadUserAvatar(File file) {
        // The File is passed on without existence or size checks, so any problem reading it can
        // only surface from the API layer.
        return Repo.of(api.uploadUserAvatar(file));
    }

    @Override
    public Repo<Request<String>> resetMVPassword(ResetMvPasswordUseCase.ResetMvPasswordValues requestValues) {
        return Repo.of(api.resetMVPassword(requestValues));
    }

    @Override
    public Repo<Request<String>> sendSmsCode(SendSmsCodeUseCase.SmsCodeValues request) {
        return Repo.of(api.sendSmsCode(request));
    }

    @Override
    public Repo<Request<String>> verifyPhoneExists(String userPhone, String countryCode) {
        // Argument order is phone number first, then country code, matching the RemoteApi call;
        // swapping them would still compile since both are strings.
        return Repo.of(api.verifyPhoneExists(userPhone, countryCode));
    }

    @Override
    public Repo<Request<String>> requestAreaCodeList(AllAreaCodeUseCase.AreaCodeParams request) {
        return Repo.of(api.requestAreaCodeList(request));
    }

    @Override
    public Repo<Request<String>> sendBindEmail(String newEmail) {
        return Repo.of(api.sendBindEmail(newEmail));
    }

    @Override
    public Repo<Request<String>> requestPhoneRegister(PhoneRegisterUseCase.PhoneRegisterParams requestValues) {
        return Repo.of(api.requestPhoneRegister(requestValues));
    }

    @Override
    public Repo<Request<String>> bindPhone(BindPhoneUseCase.BindPhoneValues requestValues) {
        return Repo.of(api.bindPhone(requestValues));
    }

    @Override
    public Repo<Request<String>> bindEmail(String email, String ticket) {
        // The email and ticket keep their order when forwarded; both are plain strings, so the
        // compiler cannot catch a swap.
        return Repo.of(api.bindEmail(email, ticket));
    }

    @Override
    public Repo<Request<String>> requestSetNewPswByPhone(SetNewPhoneRequestModel model) {
        return Repo.of(api.requestSetNewPswByPhone(model));
    }

    @Override
    public Repo<Request<String>> getCoins(GetCoinsUseCase.GetCoinsValues requestValues) {
        return Repo.of(api.getCoins(requestValues));
    }

    @Override
    public Repo<Request<String>> checkCodBindPhone() {
        // Takes no arguments, so the request built depends only on what RemoteApi supplies itself;
        // the same holds for getAppealFunction, getLastLoginInfo and requestAllBonusList.
        return Repo.of(api.checkCodBindPhone());
    }

    @Override
    public Repo<Request<String>> phoneBindCod(PhoneBindCodUseCase.PhoneBindCodValues requestValues) {
        return Repo.of(api.phoneBindCod(requestValues));
    }

    @Override
    public Repo<Request<String>> logout(LogoutUseCase.LogoutValues requestValues) {
        return Repo.of(api.logout(requestValues));
    }

    @Override
    public Repo<Request<String>> getAppealFunction() {
        return Repo.of(api.getAppealFunction());
    }

    @Override
    public Repo<Request<String>> verifyCurrentPhone(String currentPhone) {
        return Repo.of(api.verifyCurrentPhone(currentPhone));
    }

    @Override
    public Repo<Request<String>> updateLocation(String json) {
        // The location arrives as a ready JSON string and is sent as is, with no parsing or
        // validation here.
        return Repo.of(api.updateLocation(json));
    }

    @Override
    public Repo<Request<String>> getUserAllowance(UserAllowanceUseCase.UserAllowanceValues requestValues) {
        return Repo.of(api.getUserAllowance(requestValues));
    }

    @Override
    public Repo<Request<String>> getLastLoginInfo() {
        return Repo.of(api.getLastLoginInfo());
    }

    @Override
    public Repo<Request<String>> requestAllBonusList() {
        return Repo.of(api.requestAllBonusList());
    }

}
