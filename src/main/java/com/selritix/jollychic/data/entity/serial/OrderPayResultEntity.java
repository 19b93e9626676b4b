/*
 * Holds what paying an order returns: the goods count, order id and number, the total and the
 * seller name.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The result of paying an order.
 */
public class OrderPayResultEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int goodsNumber;
    /**
     * A String, unlike the int orderId of OrderPayEntity, so moving a value between them needs a
     * conversion.
     */
    private String orderId;
    private String orderSn;
    /**
     * A double, so it may carry binary rounding; no currency is stored with it.
     */
    private double orderTotal;
    private String sellerName;

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }
}
