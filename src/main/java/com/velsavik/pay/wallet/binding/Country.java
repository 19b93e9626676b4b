/*
 * Serializable holder for a country's name, language, ISO codes, phone and phone country code.
 * Only the name and phone country code have getters; CountryAdapter shows them as the row title
 * and the "+" code label, and CountrySelectFragment passes the whole object to its listener.
 */
package com.velsavik.pay.wallet.binding;

import java.io.Serializable;

public class Country implements Serializable {
    private String country;

    private String language;

    private String isoCodes;

    private String phone;

    private String phoneCountry;


    public Country() {
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setIsoCodes(String isoCodes) {
        this.isoCodes = isoCodes;
    }
}
