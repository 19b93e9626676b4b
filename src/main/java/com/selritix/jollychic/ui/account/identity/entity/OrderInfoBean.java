package com.selritix.jollychic.ui.account.identity.entity;

/**
 * The order the identity is asked for: who it ships to and its amount.
 */
public class OrderInfoBean {

    private String shipTo;
    private String currency;
    private String orderAmount;

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
