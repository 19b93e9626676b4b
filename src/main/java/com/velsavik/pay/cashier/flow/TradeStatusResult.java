/*
 * Result of a card payment started by PayCodePresenter.submitPayment and reported under tag 4080.
 * It carries the trade number, payment voucher number, trade status, a redirect URL, retry and
 * lock counts and an extension field. All of them are strings, so retryNum and lockTimes must be
 * parsed before numeric use, and any field the reply leaves out stays null.
 */
package com.velsavik.pay.cashier.flow;

public class TradeStatusResult extends BaseResponse {
    private String tradeNo;
    private String paymentVoucherNo;
    private String tradeStatus;
    /**
     * redirectUrl is stored as received; nothing in this class checks or opens it.
     */
    private String redirectUrl;
    private String retryNum;
    /**
     * PayCodeStatus has a lockTimes string under the same name.
     */
    private String lockTimes;
    /**
     * The accessors keep the extention spelling, matching TradeDetail.
     */
    private String extention;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPaymentVoucherNo() {
        return paymentVoucherNo;
    }

    public void setPaymentVoucherNo(String paymentVoucherNo) {
        this.paymentVoucherNo = paymentVoucherNo;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRetryNum() {
        return retryNum;
    }

    public void setRetryNum(String retryNum) {
        this.retryNum = retryNum;
    }

    public String getLockTimes() {
        return lockTimes;
    }

    public void setLockTimes(String lockTimes) {
        this.lockTimes = lockTimes;
    }

    public String getExtention() {
        return extention;
    }

    public void setExtention(String extention) {
        this.extention = extention;
    }
}
