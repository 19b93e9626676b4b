/*
 * Holds one payment method as its id, name and discount, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * A payment method.
 */
public class PaymentModeEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A double kept as given; this class does not apply it to any price. Unlike the other entities
     * in this package shown here, this class extends ServerResponseEntity rather than BaseEntity.
     */
    private double discount;
    private int payId;
    private String payName;

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }
}
