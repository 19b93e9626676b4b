/*
 * Carries an email, a country code and a phone number of a login as plain fields; each field is
 * null until its setter is called.
 */
package com.selritix.jollychic.ui.account.login.model;


/**
 * The user login action the app works with.
 */
public class UserLoginActionModel {

    private String email;
    private String countryCode;
    private String phoneNumber;

    /**
     * Leaves all three fields null.
     */
    public UserLoginActionModel() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
