/*
 * Holds one line of an order's amount as its name, its amount and two border flags.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A line of the order amount (name and amount).
 */
public class OrderAmountDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * A double, so it may carry binary rounding.
     */
    private double amount;
    private boolean fontBorder;
    /**
     * An int beside the boolean fontBorder; each has its own getter and setter, and neither is
     * derived from the other.
     */
    private int isBorder;
    private String name;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isFontBorder() {
        return fontBorder;
    }

    public void setFontBorder(boolean fontBorder) {
        this.fontBorder = fontBorder;
    }

    public int getIsBorder() {
        return isBorder;
    }

    public void setIsBorder(int isBorder) {
        this.isBorder = isBorder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
