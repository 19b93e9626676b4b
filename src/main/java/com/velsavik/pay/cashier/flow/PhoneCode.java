/*
 * Phone country entry holding a country, phone country, language and ISO codes, all strings. Its
 * setters return this, so values chain as new PhoneCode().setCountry(a).setPhoneCountry(b).
 * Entries arrive in PhoneCodeListResult.
 */
package com.velsavik.pay.cashier.flow;

public class PhoneCode extends BaseResponse {
    private String country;
    private String phoneCountry;
    private String language;
    private String isoCodes;

    public String getCountry() {
        return country;
    }

    /**
     * Each setter assigns the field and returns this same instance, not a copy.
     */
    public PhoneCode setCountry(String country) {
        this.country = country;
        return this;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public PhoneCode setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
        return this;
    }

    public String getLanguage() {
        return language;
    }

    public PhoneCode setLanguage(String language) {
        this.language = language;
        return this;
    }

    public String getIsoCodes() {
        return isoCodes;
    }

    public PhoneCode setIsoCodes(String isoCodes) {
        this.isoCodes = isoCodes;
        return this;
    }
}
