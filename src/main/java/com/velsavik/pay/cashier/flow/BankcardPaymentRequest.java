/*
 * Request for paying with a card's own details. It adds card number, cvv, expiry, holder name,
 * bank code, verification and bind flags and a return URL to the order and coupon fields of
 * OrderRequest. The flags are strings, so the server gets exactly the text the caller sets. The iv
 * stays out of the body through BaseRequest.
 */
package com.velsavik.pay.cashier.flow;

public class BankcardPaymentRequest extends OrderRequest {
    private String bankCode;
    private String threeDSVerify;
    private String agreeBind;
    private String bankCardNo;
    private String cvv;
    private String validDate;
    private String realName;
    /**
     * Defaults to "C", as in the bank card requests, so the body carries it unless it is
     * overwritten.
     */
    private String companyOrPersonal = "C";
    /**
     * Sent as given; this class does not check that it is a URL.
     */
    private String returnUrl;

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getThreeDSVerify() {
        return threeDSVerify;
    }

    public void setThreeDSVerify(String threeDSVerify) {
        this.threeDSVerify = threeDSVerify;
    }

    public String getAgreeBind() {
        return agreeBind;
    }

    public void setAgreeBind(String agreeBind) {
        this.agreeBind = agreeBind;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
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

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }
}
