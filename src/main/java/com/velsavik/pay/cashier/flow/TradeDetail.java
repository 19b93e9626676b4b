/*
 * Payment status record received by PayCodePresenter.loadTradeDetail and reported under tag 4081.
 * It carries the trade number, the amount actually paid and its currency, the trade and merchant
 * response statuses, three times and an extension field. Every value is a string as received.
 * Nothing here parses or validates them, so callers convert times and amounts themselves and must
 * handle null for any field the reply leaves out.
 */
package com.velsavik.pay.cashier.flow;

public class TradeDetail extends BaseResponse {
    private String tradeNo;
    /**
     * realPayAmt pairs with realPayCurrency. The amount stays text, for example "10.50", so no
     * floating point rounding happens in this class.
     */
    private String realPayAmt;
    private String realPayCurrency;
    private String status;
    private String merchantRespStatus;
    /**
     * createTime, payTime and finishTime are strings in whatever format the reply sends.
     */
    private String createTime;
    private String payTime;
    private String finishTime;
    /**
     * The getter and setter use the same spelling, so the property name is extention.
     */
    private String extention;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getRealPayAmt() {
        return realPayAmt;
    }

    public void setRealPayAmt(String realPayAmt) {
        this.realPayAmt = realPayAmt;
    }

    public String getRealPayCurrency() {
        return realPayCurrency;
    }

    public void setRealPayCurrency(String realPayCurrency) {
        this.realPayCurrency = realPayCurrency;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMerchantRespStatus() {
        return merchantRespStatus;
    }

    public void setMerchantRespStatus(String merchantRespStatus) {
        this.merchantRespStatus = merchantRespStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getExtention() {
        return extention;
    }

    public void setExtention(String extention) {
        this.extention = extention;
    }
}
