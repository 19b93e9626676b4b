/*
 * Request body for bindPhoneNo, sendSms and validateSmsCode, holding the SMS code, template
 * fields, phone country, number and scene.
 */
package com.velsavik.pay.wallet.binding;

public class SmsRequest extends BaseRequest {

    private String smsCode;//短信验证码
    private String msgCode;// 模板编码
    private String msgParam;// 模板必要参数，json格式，可选
    private String phoneCountry;//国际区号
    private String phoneNo;//手机号
    private String scene;// 短信场景
    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getMsgParam() {
        return msgParam;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getScene() {
        return scene;
    }

    /**
     * Stores the enum's code string, so getScene returns that string; null clears it. Example:
     * SmsScene.BinPhone stores SENDSMS_BINDPHONE.
     */
    public void setScene(SmsScene scene) {
        if (scene != null) {
            this.scene = scene.code;
        } else {
            this.scene = null;
        }
    }

}
