/*
 * Holds the order and coupon fields shared by BankcardPaymentRequest and PaymentPasswordRequest,
 * which extend it. Amounts are strings, so they are serialised exactly as set and no rounding
 * happens here. The iv handling comes from BaseRequest.
 */
package com.velsavik.pay.cashier.flow;

public class OrderRequest extends BaseRequest {
    private String tradeNo;
    private String orderAmt;
    private String orderCurType;
    private String activityId;
    /**
     * couponId and couponAmount are independent fields, and nothing here keeps them consistent.
     */
    private String couponId;
    private String couponAmount;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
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

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }
}
