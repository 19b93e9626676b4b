/*
 * Holds an order's three sums as doubles, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The sums of an order: total, amount to pay and the amount to pay on delivery.
 */
public class OrderFeeInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * No sum here is checked against another, so each holds whatever was set.
     */
    private double orderTotal;
    private double paymentAmount;
    /**
     * Stored on its own and not worked out from orderTotal or paymentAmount here; when never set
     * it reads 0.0.
     */
    private double codPaymentAmount;

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getCodPaymentAmount() {
        return codPaymentAmount;
    }

    public void setCodPaymentAmount(double codPaymentAmount) {
        this.codPaymentAmount = codPaymentAmount;
    }

}
