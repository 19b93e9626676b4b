/*
 * Plain holder for the phone-number details of a cash-on-delivery config; CodConfigBean keeps one
 * as orderTelInfo. It has only a no-argument constructor and accessors, does no validation, and
 * does not implement Parcelable itself.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import java.util.List;


/**
 * The order tel info as the server answers it.
 */
public class OrderTelInfoBean {

    private String countryCode;
    private String telNum;
    private String telNumFirstValues;
    private String telNumPrefix;
    /**
     * The elements are boxed Integers, so the list can hold nulls that callers must check before
     * unboxing. The getter returns the stored list itself, so changes made through it reach this
     * bean.
     */
    private List<Integer> telNumLenValues;

    public OrderTelInfoBean() {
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

    public List<Integer> getTelNumLenValues() {
        return telNumLenValues;
    }

    public void setTelNumLenValues(List<Integer> telNumLenValues) {
        this.telNumLenValues = telNumLenValues;
    }
}
