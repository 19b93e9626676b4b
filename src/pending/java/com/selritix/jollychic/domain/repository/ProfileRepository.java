package com.selritix.jollychic.domain.repository;

import com.android.volley.b.a.a;
import com.selritix.jollychic.base.domain.repo.Repo;
import com.selritix.jollychic.domain.usecase.profile.BindPhoneUseCase.BindPhoneValues;
import com.selritix.jollychic.domain.usecase.profile.EditUserInfoUseCase.EditUserInfoValues;
import com.selritix.jollychic.domain.usecase.profile.GetCoinsUseCase.GetCoinsValues;
import com.selritix.jollychic.domain.usecase.profile.GetUserInfoUseCase.GetUserInfoValues;
import com.selritix.jollychic.domain.usecase.profile.LogoutUseCase.LogoutValues;
import com.selritix.jollychic.domain.usecase.profile.PhoneBindCodUseCase.PhoneBindCodValues;
import com.selritix.jollychic.domain.usecase.profile.ResetMvPasswordUseCase.ResetMvPasswordValues;
import com.selritix.jollychic.domain.usecase.profile.SendSmsCodeUseCase.SmsCodeValues;
import com.selritix.jollychic.domain.usecase.profile.UserAllowanceUseCase.UserAllowanceValues;
import com.selritix.jollychic.domain.account.usecase.AllAreaCodeUseCase.AreaCodeParams;
import com.selritix.jollychic.domain.account.usecase.PhoneRegisterUseCase.PhoneRegisterParams;
import com.selritix.jollychic.domain.account.usecase.RegisterUseCase.RegisterParams;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;

import java.io.File;

/**
 * <br> profile repo
 * <br>
 */
public interface ProfileRepository {


    /**
     * 获取用户信息
     */
    Repo<a<String>> getUserInfo(GetUserInfoValues requestValues);


    /**
     * 获取用户可用的补偿金额
     */
    Repo<a<String>> getUserAllowance(UserAllowanceValues requestValues);


    /**
     * 获取用户申诉按钮的节点
     */
    Repo<a<String>> getAppealFunction();


    /**
     * 退出登录
     */
    Repo<a<String>> logout(LogoutValues requestValues);


    /**
     * 获取最后一次登录信息
     */
    Repo<a<String>> getLastLoginInfo();


    /**
     * cod 绑定手机
     */
    Repo<a<String>> phoneBindCod(PhoneBindCodValues requestValue);


    /**
     * 绑定手机
     */
    Repo<a<String>> bindPhone(BindPhoneValues requestValues);


    /**
     * 查询是否绑定手机
     */
    Repo<a<String>> checkCodBindPhone();


    /**
     * 动态码相关服务器端接口
     */
    Repo<a<String>> sendSmsCode(SmsCodeValues requestValues);


    /**
     * 编辑信息
     */
    Repo<a<String>> editUserInfo(EditUserInfoValues requestValues);


    /**
     * 获取积分信息
     */
    Repo<a<String>> getCoins(GetCoinsValues requestValues);


    /**
     * 上传头像
     */
    Repo<a<String>> uploadUserAvatar(File avatarPic);


    /**
     * email 绑定
     */
    Repo<a<String>> bindEmail(String email, String code);


    /**
     * <> 编辑昵称
     */
    Repo<a<String>> editAlias(String nickName);


    /**
     * 修改密码
     */
    Repo<a<String>> changePassword(String newPsw, String oldPsw);


    /**
     * email 发送绑定
     */
    Repo<a<String>> sendBindEmail(String email);


    /**
     * 验证电话正确性
     */
    Repo<a<String>> verifyCurrentPhone(String phone);


    /**
     * mv 重置密码
     */
    Repo<a<String>> resetMVPassword(ResetMvPasswordValues requestValues);


    /**
     * 普通登录
     */
    Repo<a<String>> requestLogin(RequestLoginParamsModel requestParamsModel);


    /**
     * 社交媒体登录
     */
    Repo<a<String>> requestSocialLogin(SocialLoginParamModel requestParamsModel);


    /**
     * 普通注册
     */
    Repo<a<String>> requestRegister(RegisterParams requestParams);


    /**
     * pin code 注册
     */
    Repo<a<String>> requestPhoneRegister(PhoneRegisterParams phoneRegisterParams);


    /**
     * 绑定phone的国家码获取
     */
    Repo<a<String>> requestAreaCodeList(AreaCodeParams accountRequestParams);


    /**
     * 手机找回密码
     */
    Repo<a<String>> requestForgetPassword(String params);


    /**
     * 设置新密码
     */
    Repo<a<String>> requestSetNewPswByPhone(SetNewPhoneRequestModel setNewPswModel);


    /**
     * 验证手机号的是否已经注册
     */
    Repo<a<String>> verifyPhoneExists(String nationPhone, String code);


    /**
     * <>更新地理位置
     */
    Repo<a<String>> updateLocation(String sourceFrom);

}
