package com.selritix.jollychic.ui.pay.cashier.model;

/**
 * The payment SDK's result as the web pages get it through their JS callback (sent as JSON):
 * code 1 when paid, 2 otherwise, with the SDK's message, order and trade numbers.
 */
public class PayResultModel {

    private int code;
    private String msg;
    private String orderNo;
    private String tradeNo;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
