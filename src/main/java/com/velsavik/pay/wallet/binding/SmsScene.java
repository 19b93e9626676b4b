/*
 * SMS purposes, each carrying the code string that SmsRequest.setScene stores; BinPhone's code
 * differs from its constant name.
 */
package com.velsavik.pay.wallet.binding;

public enum SmsScene {
    /** 设置支付密码*/
    SETPAYCODE("SETPAYCODE"),
    /** 修改手机号码发送短信*/
    CHANGE("CHANGE"),
    /** 绑定手机号*/
    BinPhone("SENDSMS_BINDPHONE"),
    /** 忘记密码发送短信*/
    FORGETPAYCODE("FORGETPAYCODE");

    public String code;

    SmsScene(String code){
        this.code = code;
    }
}
