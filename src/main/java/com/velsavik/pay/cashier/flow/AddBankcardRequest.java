/*
 * Carries the card, holder, branch and phone fields for adding a bank card, and is the JSON body
 * type of ApiService.addBankcard. Each field has a plain getter and setter, so fastjson serialises
 * it under the field name. The iv accessors are overridden to read and write a field of this class
 * instead of the one in BaseRequest, and the getter is still kept out of the JSON body.
 */
package com.velsavik.pay.cashier.flow;

import com.alibaba.fastjson.annotation.JSONField;

public class AddBankcardRequest extends BaseRequest {
    private String bankcardNo;
    private String bankCode;
    private String bankName;
    private String cvv;
    private String validDate;
    private String realName;
    /**
     * Starts as "C", so the body carries that value unless a caller sets another one before
     * sending.
     */
    private String companyOrPersonal = "C";
    private String defaultCardFlag;
    private String bankBranch;
    private String branchNo;
    private String phoneNo;
    /**
     * Holds whatever setIv receives. The private iv of BaseRequest is never written for this type,
     * because both accessors are overridden.
     */
    private byte[] iv2;

    /**
     * Marked again on the override so the overriding getter is also left out of the serialised
     * body.
     */
    @JSONField(serialize = false)
    @Override
    public byte[] getIv() {
        return iv2;
    }

    @Override
    public void setIv(byte[] iv) {
        this.iv2 = iv;
    }

    public String getBankcardNo() {
        return bankcardNo;
    }

    public void setBankcardNo(String bankcardNo) {
        this.bankcardNo = bankcardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCompanyOrPersonal() {
        return companyOrPersonal;
    }

    public void setCompanyOrPersonal(String companyOrPersonal) {
        this.companyOrPersonal = companyOrPersonal;
    }

    public String getDefaultCardFlag() {
        return defaultCardFlag;
    }

    public void setDefaultCardFlag(String defaultCardFlag) {
        this.defaultCardFlag = defaultCardFlag;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBranchNo() {
        return branchNo;
    }

    public void setBranchNo(String branchNo) {
        this.branchNo = branchNo;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
