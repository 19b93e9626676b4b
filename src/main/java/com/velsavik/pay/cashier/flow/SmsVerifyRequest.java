/*
 * Request bean for checking an SMS code. Its phone country, number and scene fields match
 * PhoneRequest by name, and it adds smsCode. It extends BaseRequest, not PhoneRequest, so each
 * class keeps its own copies of those fields.
 */
package com.velsavik.pay.cashier.flow;

public class SmsVerifyRequest extends BaseRequest {
    private String phoneCountry;
    private String phoneNo;
    private String smsCode;
    private String scene;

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

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
