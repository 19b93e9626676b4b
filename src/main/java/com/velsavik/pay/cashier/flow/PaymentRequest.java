/*
 * Request bean with tradeNo, payMethod and order amount and currency. It repeats three
 * OrderRequest field names but extends BaseRequest directly, so it has no activity or coupon
 * fields.
 */
package com.velsavik.pay.cashier.flow;

public class PaymentRequest extends BaseRequest {
    private String tradeNo;
    private String payMethod;
    private String orderAmt;
    private String orderCurType;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getOrderAmt() {
        return orderAmt;
    }

    public void setOrderAmt(String orderAmt) {
        this.orderAmt = orderAmt;
    }

    public String getOrderCurType() {
        return orderCurType;
    }

    public void setOrderCurType(String orderCurType) {
        this.orderCurType = orderCurType;
    }
}
