/*
 * Builds the network requests for account and profile actions: login, registration, password
 * changes, phone and email binding, user info, coins, logout and related lookups. Most methods
 * list parameter keys and values in matching order and turn them into a map with arraysToParamMap
 * from ApiRequestBase. They then add any optional entries to that map and hand it, with an
 * endpoint constant, to an inherited build method. Methods that take no parameters use
 * buildSimpleRequest, and the avatar upload uses buildFileRequest. The class declares no fields of
 * its own; the RequestFactory it is built with goes straight to the superclass.
 */
package com.selritix.jollychic.data.net.remote.impl;

import com.selritix.jollychic.data.net.Urls;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.data.net.remote.RequestFactory;
import com.selritix.jollychic.data.net.api.ProfileRemoteApi;
import com.selritix.jollychic.data.net.request.base.ApiRequestBase;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase.AreaCodeParams;
import com.selritix.jollychic.domain.account.usecase.PhoneRegisterUseCase.PhoneRegisterParams;
import com.selritix.jollychic.domain.account.usecase.RegisterUseCase.RegisterParams;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase.BindPhoneValues;
import com.selritix.jollychic.domain.usecase.profile.EditUserInfoUseCase.EditUserInfoValues;
import com.selritix.jollychic.domain.usecase.profile.GetCoinsUseCase.GetCoinsValues;
import com.selritix.jollychic.domain.usecase.profile.GetUserInfoUseCase.GetUserInfoValues;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase.LogoutValues;
import com.selritix.jollychic.domain.usecase.profile.PhoneBindCodUseCase.PhoneBindCodValues;
import com.selritix.jollychic.domain.usecase.profile.ResetMvPasswordUseCase.ResetMvPasswordValues;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase.SmsCodeValues;
import com.selritix.jollychic.domain.usecase.profile.UserAllowanceUseCase.UserAllowanceValues;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;

import java.io.File;
import java.util.HashMap;

public class ProfileRemoteApiImpl extends ApiRequestBase implements ProfileRemoteApi {

    public ProfileRemoteApiImpl(@NonNull RequestFactory requestFactory) {
        super(requestFactory);
    }

    @Override
    public com.android.volley.request.base.Request<String> editAlias(String alias) {
        // Keys and values are matched by position, so when a field is added or removed both arrays
        // must change together and keep the same order.
        String[] paramsKey = asStringArray("alias");
        Object[] paramsValue = asObjectArray(alias);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.EDIT_ALIAS, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.EDIT_ALIAS, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> changePassword(String originalPassword, String password) {
        String[] paramsKey = asStringArray("OriginalPwd", "password");
        Object[] paramsValue = asObjectArray(originalPassword, password);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.CHANGE_PASSWORD, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.CHANGE_PASSWORD, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> getUserInfo(GetUserInfoValues values) {
        // A null argument takes the parameterless path through buildSimpleRequest. Otherwise the
        // user id is posted as rUserId, so one endpoint serves both cases.
        if (values == null) {
            return buildSimpleRequest(NetUrls.GET_USER_INFO);
        }
        String[] paramsKey = asStringArray("rUserId");
        Object[] paramsValue = asObjectArray(values.getUserId());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.GET_USER_INFO, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.GET_USER_INFO, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> editUserInfo(EditUserInfoValues values) {
        // The key comes from the caller, so this one method edits whichever single field
        // EditUserInfoValues names. values must be non-null because its getters are called
        // directly.
        String[] keys = asStringArray(values.getKey());
        Object[] values_ = asObjectArray(values.getValue());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.EDIT_USER_INFO, keys, values_);
        return buildPostRequest(NetUrls.EDIT_USER_INFO, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestRegister(RegisterParams params) {
        String[] paramsKey = asStringArray("userName", "password", "fromPage");
        // getCountryCode() must be non-null because it is lowercased before sending; for example
        // "SA" is sent as "sa".
        Object[] paramsValue = asObjectArray(params.getAccount(), params.getPassword(), params.getCountryCode().toLowerCase());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.REGISTER, paramsKey, paramsValue);
        // The device id is added as advertisingId only when StringUtils.isNotEmpty accepts it, so
        // an empty id leaves the key out instead of sending a blank value. This put must come
        // after arraysToParamMap because it writes into the map that call returns.
        String advertisingId = BusinessUtils.getDeviceId();
        if (StringUtils.isNotEmpty(advertisingId)) {
            map.put("advertisingId", advertisingId);
        }
        // putAdvertisingInfo is called once every other entry is in place and just before the
        // request is built.
        BusinessUtils.putAdvertisingInfo(map);
        return buildPostRequest(NetUrls.REGISTER, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestLogin(RequestLoginParamsModel model) {
        String[] paramsKey = asStringArray("userName", "loginType");
        Object[] paramsValue = asObjectArray(model.getUserName(), model.getLoginType());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.LOGIN, paramsKey, paramsValue);
        // Login type 0 sends password. Any other type, for example 1, sends validCode instead and
        // leaves password out, so only one of the two credential keys is present.
        if(model.getLoginType()==0){
            map.put("password", model.getPassword());
        }else{
            //挑战码登录
            map.put("validCode", model.getValidCode());
        }
        String latLng = UserConfig.getInstance().getReferrer();
        if (StringUtils.isNotEmpty(latLng)) {
            map.put("latlng", latLng);
        }
        String advertisingId = BusinessUtils.getDeviceId();
        if (StringUtils.isNotEmpty(advertisingId)) {
            map.put("advertisingId", advertisingId);
        }
        return buildPostRequest(NetUrls.LOGIN, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestSocialLogin(SocialLoginParamModel model) {
        // The six keys pair with the six model getters in the same order; the referring page name
        // goes out as fromPage.
        String[] paramsKey = asStringArray("email", "loginType", "seq", "alias", "gender", "fromPage");
        Object[] paramsValue = asObjectArray(model.getEmail(), model.getLoginType(), model.getSeq()
                , model.getAlias(), model.getGender(), model.getRefPageName());

        HashMap<String, Object> map = arraysToParamMap(NetUrls.SOCIAL_LOGIN, paramsKey, paramsValue);
        // TextUtils.isEmpty is true for null or zero length, so socialAcountId is added only when
        // the model carries a non-empty id.
        if (!TextUtils.isEmpty(model.getSocialAcountId())) {
            map.put("socialAcountId", model.getSocialAcountId());
        }
        // Same optional advertisingId rule as in requestRegister, followed by the same
        // putAdvertisingInfo call.
        String advertisingId = BusinessUtils.getDeviceId();
        if (StringUtils.isNotEmpty(advertisingId)) {
            map.put("advertisingId", advertisingId);
        }
        BusinessUtils.putAdvertisingInfo(map);
        return buildPostRequest(NetUrls.SOCIAL_LOGIN, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestForgetPassword(String userName) {
        // The single user name argument is sent under the key email.
        String[] paramsKey = asStringArray("email");
        Object[] paramsValue = asObjectArray(userName);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.FORGET_PASSWORD, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.FORGET_PASSWORD, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> uploadUserAvatar(File file) {
        // The File is attached under the part name "file" through buildFileRequest instead of
        // going into a parameter map.
        return buildFileRequest(NetUrls.UPLOAD_USER_AVATAR, "file", file, null);
    }

    @Override
    public com.android.volley.request.base.Request<String> resetMVPassword(ResetMvPasswordValues values) {
        String[] paramsKey = asStringArray("userId", "password");
        Object[] paramsValue = asObjectArray(values.getVerifyType(), values.getVerifyCode());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.RESET_MV_PASSWORD, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.RESET_MV_PASSWORD, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> verifyPhoneExists(String countryNumber, String phone) {
        // Both values are posted as given; this method does no formatting or validation of the
        // phone number here.
        String[] paramsKey = asStringArray("countryNumber", "phone");
        Object[] paramsValue = asObjectArray(countryNumber, phone);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.VERIFY_PHONE_EXISTS, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.VERIFY_PHONE_EXISTS, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestAreaCodeList(AreaCodeParams params) {
        String[] paramsKey = asStringArray("type");
        Object[] paramsValue = asObjectArray(params.getAreaCodeType());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.SEND_SMS_CODE, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.AREA_CODE_LIST, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> sendSmsCode(SmsCodeValues values) {
        String[] paramsKey = asStringArray("countryNumber", "phone"
                , "useType", "sendType");
        Object[] paramsValue = asObjectArray(values.getPhone(), values.getCountryCode()
                , values.getCodeType(), values.getSendType());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.SEND_SMS_CODE, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.SEND_SMS_CODE, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> sendBindEmail(String email) {
        String[] paramsKey = asStringArray("email");
        Object[] paramsValue = asObjectArray(email);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.SEND_BIND_EMAIL, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.SEND_BIND_EMAIL, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestPhoneRegister(PhoneRegisterParams params) {
        String[] paramsKey = asStringArray("countryNumber", "phone"
                , "fromPage", "validCode");
        Object[] paramsValue = asObjectArray(params.getPhone(), params.getCountryCode(), params.getNickname().toLowerCase(), params.getPassword());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.PHONE_REGISTER, paramsKey, paramsValue);
        // A getType() of 0 adds a password entry. Any other type adds regType carrying that type
        // instead, so the two keys never appear together.
        if(params.getType() ==0){
            map.put("password", params.getVerifyCode());
        }else{
            map.put("regType", params.getType());
        }
        if (StringUtils.isNotEmpty(params.getReferrer())) {
            map.put("regCountryCode", params.getReferrer());
        }
        // The advertisingId rule and the putAdvertisingInfo call match the other registration
        // paths.
        String advertisingId = BusinessUtils.getDeviceId();
        if (StringUtils.isNotEmpty(advertisingId)) {
            map.put("advertisingId", advertisingId);
        }
        BusinessUtils.putAdvertisingInfo(map);
        return buildPostRequest(NetUrls.PHONE_REGISTER, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> bindPhone(BindPhoneValues values) {
        String[] paramsKey = asStringArray("phone", "validCode"
                , "countryNumber", "useType");
        Object[] paramsValue = asObjectArray(values.getVerifyCode(), values.getPhone(), values.getCountryCode(), values.getCodeType());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.BIND_PHONE, paramsKey, paramsValue);
        // userId is added only when the token is non-empty, so calls without a token send the
        // binding fields alone.
        if(StringUtils.isNotEmpty(values.getToken())){
            map.put("userId", values.getToken());
        }
        return buildPostRequest(NetUrls.BIND_PHONE, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> bindEmail(String email, String verifyCode) {
        // The code the user entered is sent under validCode next to the email being bound.
        String[] paramsKey = asStringArray("email", "validCode");
        Object[] paramsValue = asObjectArray(email, verifyCode);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.BIND_EMAIL, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.BIND_EMAIL, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestSetNewPswByPhone(SetNewPhoneRequestModel model) {
        // Here the five keys match the five model getters one to one and in the same order.
        String[] paramsKey = asStringArray("phone", "validCode"
                , "countryNumber", "password"
                , "useType");
        Object[] paramsValue = asObjectArray(model.getPhone(), model.getValidCode(), model.getCountryNumber()
                , model.getPassword(), model.getUseType());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.SET_NEW_PASSWORD_BY_PHONE, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.SET_NEW_PASSWORD_BY_PHONE, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> getCoins(GetCoinsValues values) {
        String[] paramsKey = asStringArray("type");
        Object[] paramsValue = asObjectArray(values.getType());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.GET_COINS, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.GET_COINS, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> checkCodBindPhone() {
        // No parameter map is built; the endpoint is requested as is.
        return buildSimpleRequest(NetUrls.CHECK_COD_BIND_PHONE);
    }

    @Override
    public com.android.volley.request.base.Request<String> phoneBindCod(PhoneBindCodValues values) {
        String[] paramsKey = asStringArray("isPhoneBindCod", "orderId");
        Object[] paramsValue = asObjectArray(values.getPhoneBindCod(), values.getPhoneNumber());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.PHONE_BIND_COD, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.PHONE_BIND_COD, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> logout(LogoutValues values) {
        // None of the three logout fields is optional, so values and its getters are used directly
        // and values must be non-null.
        String[] paramsKey = asStringArray("userId", "userToken", "tokenNew");
        Object[] paramsValue = asObjectArray(values.getUserId(), values.getToken(), values.getDeviceId());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.LOGOUT, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.LOGOUT, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> getAppealFunction() {
        return buildSimpleRequest(NetUrls.GET_APPEAL_FUNCTION);
    }

    @Override
    public com.android.volley.request.base.Request<String> verifyCurrentPhone(String code) {
        // Only the verification code is sent.
        String[] paramsKey = asStringArray("validCode");
        Object[] paramsValue = asObjectArray(code);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.VERIFY_CURRENT_PHONE, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.VERIFY_CURRENT_PHONE, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> updateLocation(@NonNull String latlng) {
        // latlng is marked @NonNull and is posted unchanged under the key latlng.
        String[] paramsKey = asStringArray("latlng");
        Object[] paramsValue = asObjectArray(latlng);
        HashMap<String, Object> map = arraysToParamMap(NetUrls.UPDATE_LOCATION, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.UPDATE_LOCATION, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> getUserAllowance(UserAllowanceValues values) {
        String[] paramsKey = asStringArray("type", "pageNum");
        Object[] paramsValue = asObjectArray(values.getPage(), values.getSize());
        HashMap<String, Object> map = arraysToParamMap(NetUrls.GET_USER_ALLOWANCE, paramsKey, paramsValue);
        return buildPostRequest(NetUrls.GET_USER_ALLOWANCE, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> getLastLoginInfo() {
        // The map starts empty with a small initial capacity. If no device id is available, the
        // request is posted with an empty map.
        HashMap<String, Object> map = new HashMap<>(4);
        String advertisingId = BusinessUtils.getDeviceId();
        if (StringUtils.isNotEmpty(advertisingId)) {
            map.put("advertisingId", advertisingId);
        }
        return buildPostRequest(NetUrls.GET_LAST_LOGIN_INFO, map);
    }

    @Override
    public com.android.volley.request.base.Request<String> requestAllBonusList() {
        // Unlike the other methods, this endpoint comes from Urls rather than NetUrls, and no
        // parameters are sent.
        return buildSimpleRequest(Urls.URL_BONUS_LIST);
    }

}
