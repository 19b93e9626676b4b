/*
 * Holds the phone details of an order's contact: country code, number prefix, the number itself,
 * and the allowed number length as a minimum and a maximum. Values are stored as given, and
 * checking telNum's length against the bounds is left to callers.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Telephone information of an order's contact address.
 */
public class OrderTelInfoEntity extends BaseEntity {

    private String countryCode;
    private String telNumPrefix;
    private String telNum;
    /**
     * Both length bounds are 0 until set, so an unset bound looks the same as a bound of 0.
     */
    private int telNumLenMax;
    private int telNumLenMin;

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public void setTelNumLenMax(int telNumLenMax) {
        this.telNumLenMax = telNumLenMax;
    }

    public void setTelNumLenMin(int telNumLenMin) {
        this.telNumLenMin = telNumLenMin;
    }

    public void setTelNumPrefix(String telNumPrefix) {
        this.telNumPrefix = telNumPrefix;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getTelNum() {
        return telNum;
    }

    public int getTelNumLenMax() {
        return telNumLenMax;
    }

    public int getTelNumLenMin() {
        return telNumLenMin;
    }

    public String getTelNumPrefix() {
        return telNumPrefix;
    }

}
