/*
 * Holds one card-payment instalment option: the count, the price per instalment and the total.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * An instalment option of the card payment.
 */
public class InstalmentOptionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int installmentNumber;
    private double installmentPrice;
    /**
     * Stored apart from installmentPrice and not derived from it: 3 instalments of 33.34 make
     * 100.02, so a total of 100 could not be rebuilt by multiplying.
     */
    private double totalPrice;

    public int getInstallmentNumber() {
        return installmentNumber;
    }

    public void setInstallmentNumber(int installmentNumber) {
        this.installmentNumber = installmentNumber;
    }

    public double getInstallmentPrice() {
        return installmentPrice;
    }

    public void setInstallmentPrice(double installmentPrice) {
        this.installmentPrice = installmentPrice;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }
}
