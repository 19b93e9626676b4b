/*
 * Serializable record of one bank entry: identifier, bank name, icon reference, phone country and
 * number, and a sort value. It only holds values; every getter returns its field as set, with no
 * checks or conversion, and unset fields are null.
 */
package com.velsavik.pay.cashier.flow;

import java.io.Serializable;

/**
 * Being Serializable matters because BankInfoListResult, serializable through BaseResponse, holds
 * these in its list.
 */
public class BankInfo implements Serializable {
    private String id;

    private String bankName;
    private String bankIcon;
    private String phoneCountry;
    private String phoneNo;
    /**
     * sort is a String, so ordering by it compares text unless a caller parses it: "10" sorts
     * before "9".
     */
    private String sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getPhoneCountry() {
        return phoneCountry;
    }

    public void setPhoneCountry(String phoneCountry) {
        this.phoneCountry = phoneCountry;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
