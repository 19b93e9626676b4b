/*
 * Holds a telephone number together with its country code, prefix and the rules a number may be
 * checked against: a list of allowed lengths and a string of allowed first values. It is a plain
 * holder with getters and setters and does no checking itself, so every field stays null until
 * something sets it.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import java.util.List;


/**
 * The order tel info the app works with.
 */
public class OrderTelInfoModel {

    /**
     * Null until set; a caller that reads the allowed lengths must handle both a null list and an
     * empty one.
     */
    private List<Integer> telNumLenValues;
    private String countryCode;
    private String telNum;
    /**
     * Kept as one string rather than a list, so any splitting into single values is left to the
     * caller.
     */
    private String telNumFirstValues;
    private String telNumPrefix;

    public OrderTelInfoModel() {
    }

    public List<Integer> getTelNumLenValues() {
        return telNumLenValues;
    }

    public void setTelNumLenValues(List<Integer> telNumLenValues) {
        this.telNumLenValues = telNumLenValues;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public String getTelNumFirstValues() {
        return telNumFirstValues;
    }

    public void setTelNumFirstValues(String telNumFirstValues) {
        this.telNumFirstValues = telNumFirstValues;
    }

    public String getTelNumPrefix() {
        return telNumPrefix;
    }

    public void setTelNumPrefix(String telNumPrefix) {
        this.telNumPrefix = telNumPrefix;
    }
}
