/*
 * Carries one shipping option as three independent values: an int id, a name and a double fee.
 * Each value is set through a setter and read back unchanged through its getter.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A shipping method and its fee.
 */
public class ShippingInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A double, so a fee such as 0.1 is held as its nearest binary value; round or format it
     * before showing or comparing it.
     */
    private double shippingFee;
    private int shippingId;
    private String shippingName;

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }
}
