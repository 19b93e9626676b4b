/*
 * Carries one order's payment details: its id and serial number, the order total and the amount
 * actually charged, checkout and order type, a cash-on-delivery value, server pay info and whether
 * payment started from a notification. The two constructors set the id, serial number and charged
 * amount, plus either the checkout type or the notification flag. Every other field keeps its Java
 * default until a setter runs.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;
import com.selritix.jollychic.data.entity.server.PayInfoEntity;

public class OrderPaymentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int orderId;
    private String orderSn;
    /** The order amount. */
    private double orderTotal;
    /** The charged amount. The actual transaction amount */
    private double payAmount;
    private int checkoutType;
    private String orderType;
    /**
     * Held as an int rather than a boolean, and the shown code gives its values no meaning.
     */
    private int isCod;
    private PayInfoEntity payInfoEntity;
    /** Whether the payment was started from a notification. */
    private boolean notificationPay;

    /**
     * Leaves notificationPay false, orderTotal 0.0, isCod 0, and orderType and payInfoEntity null,
     * so callers that need them must call the setters afterwards.
     */
    public OrderPaymentEntity(int orderId, String orderSn, double payAmount, int checkoutType) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.payAmount = payAmount;
        this.checkoutType = checkoutType;
    }

    /**
     * Only the fourth parameter differs from the other constructor, so a boolean argument selects
     * this one and checkoutType stays 0. Since both constructors are declared, Java supplies no
     * no-arg constructor.
     */
    public OrderPaymentEntity(int orderId, String orderSn, double payAmount, boolean notificationPay) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.payAmount = payAmount;
        this.notificationPay = notificationPay;
    }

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

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getCheckoutType() {
        return checkoutType;
    }

    public void setCheckoutType(int checkoutType) {
        this.checkoutType = checkoutType;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getIsCod() {
        return isCod;
    }

    public void setIsCod(int isCod) {
        this.isCod = isCod;
    }

    public PayInfoEntity getPayInfoEntity() {
        return payInfoEntity;
    }

    public void setPayInfoEntity(PayInfoEntity payInfoEntity) {
        this.payInfoEntity = payInfoEntity;
    }

    public boolean isNotificationPay() {
        return notificationPay;
    }

    public void setNotificationPay(boolean notificationPay) {
        this.notificationPay = notificationPay;
    }

}
