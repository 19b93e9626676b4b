package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Encapsulation country code, country name, mobile phone number format validation rules, etc
 */
public class AddressItemRuleEntity extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps stored serialized instances readable. Changing it breaks
     * deserialization of earlier data.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Country ID
     */
    private int countryId;

    /**
     * Country name
     */
    private String countryName;

    /**
     * A two letter code abbreviation (iso) for the country
     */
    private String isoCode;

    /**
     * Mobile phone number length
     */
    private int phoneLength;

    /**
     * Mobile phone number format matches regular expressions
     */
    private String regexStr;

    /**
     * Abbreviation
     */
    private String shortCountryName;

    /**
     * Error message (string, boolean)
     */
    private Object errorTip;

    /**
     * Null warning (regex have format tip)
     */
    private String emptyTip;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    /**
     * A primitive int, so a missing length reads as 0.
     */
    public int getPhoneLength() {
        return phoneLength;
    }

    public void setPhoneLength(int phoneLength) {
        this.phoneLength = phoneLength;
    }

    /**
     * The pattern is kept as a raw string and is not compiled or checked here.
     */
    public String getRegexStr() {
        return regexStr;
    }

    public void setRegexStr(String regexStr) {
        this.regexStr = regexStr;
    }

    public String getShortCountryName() {
        return shortCountryName;
    }

    public void setShortCountryName(String shortCountryName) {
        this.shortCountryName = shortCountryName;
    }

    /**
     * Typed as Object because the value may be a String or a Boolean. Callers must check the type
     * before casting.
     */
    public Object getErrorTip() {
        return errorTip;
    }

    public void setErrorTip(Object errorTip) {
        this.errorTip = errorTip;
    }

    public String getEmptyTip() {
        return emptyTip;
    }

    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
    }
}
