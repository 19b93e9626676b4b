/*
 * Carries the outcome of a payment back to the merchant as a serializable value, with chainable
 * setters for code, message, extension and trade number. Its orderNo and tradeNo getters fall back
 * to the shared CashierSession when unset, so a result built from only a code and a message still
 * reports the current order.
 */
package com.velsavik.pay.cashier.sdk;

import com.velsavik.pay.cashier.flow.CashierSession;

import java.io.Serializable;

public class PayResult implements Serializable {
    private String orderNo;
    private String bankcardId;
    private String tradeStatus;
    private String extention;
    private int code;
    private String msg;
    private String tradeNo;

    public String getOrderNo() {
        // Falls back to the order number parsed from bizContent during init; only null triggers
        // the fallback, and an empty string is returned as is.
        return orderNo == null ? CashierSession.getInstance().orderInfo.getOrderNo() : orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(String bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getTradeStatus() {
        return tradeStatus;
    }

    public void setTradeStatus(String tradeStatus) {
        this.tradeStatus = tradeStatus;
    }

    public String getExtention() {
        return extention;
    }

    public PayResult setExtention(String extention) {
        this.extention = extention;
        return this;
    }

    public int getCode() {
        return code;
    }

    public PayResult setCode(int code) {
        this.code = code;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PayResult setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public String getTradeNo() {
        // When unset, this returns what handleOrder stored through setNotifyUrl from the server's
        // trade number; only null triggers the fallback.
        return tradeNo == null ? CashierSession.getInstance().getNotifyUrl() : tradeNo;
    }

    public PayResult setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
        return this;
    }

    public PayResult() {
    }

    public PayResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
