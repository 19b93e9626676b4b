/*
 * Phone details returned by AccountPresenter.loadAccount and reported under tag 3: number, phone
 * country, language and ISO codes, all strings as received. It has the fields of PhoneCode plus
 * phoneNo, but its setters return void, so calls cannot be chained.
 */
package com.velsavik.pay.cashier.flow;

public class PhoneInfo extends BaseResponse {
    private String phoneNo;
    private String phoneCountry;
    private String language;
    private String isoCodes;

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

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getIsoCodes() {
        return isoCodes;
    }

    public void setIsoCodes(String isoCodes) {
        this.isoCodes = isoCodes;
    }
}
