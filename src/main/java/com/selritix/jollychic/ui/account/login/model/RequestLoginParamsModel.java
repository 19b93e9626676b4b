/*
 * Collects the values of a login request in plain fields with getters and setters. It has no
 * Parcel or copy logic, so whoever builds a request sets only the fields that request needs. Every
 * other field stays null, or 0 for the int ones.
 */
package com.selritix.jollychic.ui.account.login.model;


/**
 * The request login params the app works with.
 */
public class RequestLoginParamsModel {

    private String userName;
    private String password;
    /**
     * An int, so it reads 0 when no constructor or setter has set it.
     */
    private int loginType;
    private String validCode;
    private String email;
    private String seq;
    private String alias;
    private String gender;
    private String refPageName;
    private String socialAcountId;
    private String phone;
    private String countryNumber;
    /**
     * Also an int that reads 0 when never set.
     */
    private int useType;

    /**
     * Leaves every field at its default: null strings and 0 ints.
     */
    public RequestLoginParamsModel() {
    }

    /**
     * Sets user name and password only; loginType stays 0.
     */
    public RequestLoginParamsModel(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    /**
     * Sets user name and loginType; password stays null.
     */
    public RequestLoginParamsModel(String userName, int loginType) {
        this.userName = userName;
        this.loginType = loginType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getRefPageName() {
        return refPageName;
    }

    public void setRefPageName(String refPageName) {
        this.refPageName = refPageName;
    }

    public String getSocialAcountId() {
        return socialAcountId;
    }

    public void setSocialAcountId(String socialAcountId) {
        this.socialAcountId = socialAcountId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
