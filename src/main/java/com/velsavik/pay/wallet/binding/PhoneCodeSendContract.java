package com.velsavik.pay.wallet.binding;

/**
 * 单一验证码发送器
 */
public interface PhoneCodeSendContract extends CodeCountdownContract {
    /**
     * 请求发送短信验证码
     * @param phoneInfo 手机信息
     */
    void requestSmsCode(PhoneInfo phoneInfo, String sn);

    /**
     * 绑定
     * @param scene 场景
     * @param phoneInfo 手机信息
     */
    void bindPhone(SmsScene scene, PhoneInfo phoneInfo);

    /**
     * 行为验证
     * @param smsScene 场景
     * @param phoneInfo 手机信息
     * @param code 验证码
     */
    void verifyPhone(SmsScene smsScene, PhoneInfo phoneInfo, String code);
}
