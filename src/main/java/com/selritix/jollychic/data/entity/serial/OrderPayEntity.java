/*
 * Holds an order for the pay pages: its int id, number, amount, pay status and the consignee
 * entity.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * An order as the pay pages hand it on: id, number, amount, pay status and the buyer.
 */
public class OrderPayEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * An int here, while OrderPayResultEntity keeps its orderId as a String.
     */
    private int orderId;
    private String orderSn;
    private double orderAmount;
    /**
     * An int status kept as given; its values are not checked here.
     */
    private int payStatus;
    /**
     * A nested entity that stays null until set; the getter returns the stored reference itself.
     */
    private OrderUserInfoEntity orderUserInfoEntity;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public OrderUserInfoEntity getOrderUserInfoEntity() {
        return orderUserInfoEntity;
    }

    public void setOrderUserInfoEntity(OrderUserInfoEntity orderUserInfoEntity) {
        this.orderUserInfoEntity = orderUserInfoEntity;
    }

}
