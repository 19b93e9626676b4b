/*
 * Request bean for ApiService.modifyBankcard. It carries card number, bank, cvv, expiry, holder
 * and default flag, plus bankcardId and requestNo. Unlike AddBankcardRequest, it keeps the iv
 * accessors of BaseRequest and has no branch or phone fields.
 */
package com.velsavik.pay.cashier.flow;

public class ModifyBankcardRequest extends BaseRequest {
    private String bankcardNo;
    private String bankCode;
    private String bankName;
    private String cvv;
    private String validDate;
    private String realName;
    /**
     * Starts as "C", so the body carries it unless a caller sets another value.
     */
    private String companyOrPersonal = "C";
    private String defaultCardFlag;
    /**
     * requestNo and bankcardId are plain strings, and nothing here requires them to be set before
     * sending.
     */
    private String requestNo;
    private String bankcardId;

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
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

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }
}
