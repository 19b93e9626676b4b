/*
 * Stores the same five phone fields as OrderTelInfoEntity (country code, prefix, number, maximum
 * and minimum length), each with a plain getter and setter. Values are kept as given, and
 * comparing telNum's length with telNumLenMin and telNumLenMax is left to callers.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Telephone information of an order's contact address.
 */
public class OrderTelInfoNewEntity extends BaseEntity {

    private String countryCode;
    private String telNumPrefix;
    private String telNum;
    /**
     * Zero until set, so a reader cannot tell an unset bound from a real bound of 0.
     */
    private int telNumLenMax;
    private int telNumLenMin;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTelNumPrefix() {
        return telNumPrefix;
    }

    public void setTelNumPrefix(String telNumPrefix) {
        this.telNumPrefix = telNumPrefix;
    }

    public String getTelNum() {
        return telNum;
    }

    public void setTelNum(String telNum) {
        this.telNum = telNum;
    }

    public int getTelNumLenMax() {
        return telNumLenMax;
    }

    public void setTelNumLenMax(int telNumLenMax) {
        this.telNumLenMax = telNumLenMax;
    }

    public int getTelNumLenMin() {
        return telNumLenMin;
    }

    public void setTelNumLenMin(int telNumLenMin) {
        this.telNumLenMin = telNumLenMin;
    }

}
