/*
 * Response holder for a phone number and its country field, on top of the BaseResponse fields; it
 * also declares Serializable itself.
 */
package com.velsavik.pay.wallet.binding;

import java.io.Serializable;

public class PhoneInfo extends BaseResponse implements Serializable {

    private String phoneNo;//真实手机号码

    private String phoneCountry;// 手机国家字段

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }
}
