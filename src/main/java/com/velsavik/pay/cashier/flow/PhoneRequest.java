/*
 * Request bean with phone country, number and scene strings; SmsVerifyRequest uses the same three
 * names and adds smsCode. The iv handling comes from BaseRequest.
 */
package com.velsavik.pay.cashier.flow;

public class PhoneRequest extends BaseRequest {
    private String phoneCountry;
    private String phoneNo;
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
}
