package com.selritix.jollychic.domain.repository;

import com.android.volley.request.base.Request;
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
    Repo<Request<String>> getUserInfo(GetUserInfoValues requestValues);


    /**
     * 获取用户可用的补偿金额
     */
    Repo<Request<String>> getUserAllowance(UserAllowanceValues requestValues);


    /**
     * 获取用户申诉按钮的节点
     */
    Repo<Request<String>> getAppealFunction();


    /**
     * 退出登录
     */
    Repo<Request<String>> logout(LogoutValues requestValues);


    /**
     * 获取最后一次登录信息
     */
    Repo<Request<String>> getLastLoginInfo();


    /**
     * cod 绑定手机
     */
    Repo<Request<String>> phoneBindCod(PhoneBindCodValues requestValue);


    /**
     * 绑定手机
     */
    Repo<Request<String>> bindPhone(BindPhoneValues requestValues);


    /**
     * 查询是否绑定手机
     */
    Repo<Request<String>> checkCodBindPhone();


    /**
     * 动态码相关服务器端接口
     */
    Repo<Request<String>> sendSmsCode(SmsCodeValues requestValues);


    /**
     * 编辑信息
     */
    Repo<Request<String>> editUserInfo(EditUserInfoValues requestValues);


    /**
     * 获取积分信息
     */
    Repo<Request<String>> getCoins(GetCoinsValues requestValues);


    /**
     * 上传头像
     */
    Repo<Request<String>> uploadUserAvatar(File avatarPic);


    /**
     * email 绑定
     */
    Repo<Request<String>> bindEmail(String email, String code);


    /**
     * <> 编辑昵称
     */
    Repo<Request<String>> editAlias(String nickName);


    /**
     * 修改密码
     */
    Repo<Request<String>> changePassword(String newPsw, String oldPsw);


    /**
     * email 发送绑定
     */
    Repo<Request<String>> sendBindEmail(String email);


    /**
     * 验证电话正确性
     */
    Repo<Request<String>> verifyCurrentPhone(String phone);


    /**
     * mv 重置密码
     */
    Repo<Request<String>> resetMVPassword(ResetMvPasswordValues requestValues);


    /**
     * 普通登录
     */
    Repo<Request<String>> requestLogin(RequestLoginParamsModel requestParamsModel);


    /**
     * 社交媒体登录
     */
    Repo<Request<String>> requestSocialLogin(SocialLoginParamModel requestParamsModel);


    /**
     * 普通注册
     */
    Repo<Request<String>> requestRegister(RegisterParams requestParams);


    /**
     * pin code 注册
     */
    Repo<Request<String>> requestPhoneRegister(PhoneRegisterParams phoneRegisterParams);


    /**
     * 绑定phone的国家码获取
     */
    Repo<Request<String>> requestAreaCodeList(AreaCodeParams accountRequestParams);


    /**
     * 手机找回密码
     */
    Repo<Request<String>> requestForgetPassword(String params);


    /**
     * 设置新密码
     */
    Repo<Request<String>> requestSetNewPswByPhone(SetNewPhoneRequestModel setNewPswModel);


    /**
     * 验证手机号的是否已经注册
     */
    Repo<Request<String>> verifyPhoneExists(String nationPhone, String code);


    /**
     * <>更新地理位置
     */
    Repo<Request<String>> updateLocation(String sourceFrom);

    /** The older coupon screen's bonus list. */
    Repo<Request<String>> requestAllBonusList();

}
