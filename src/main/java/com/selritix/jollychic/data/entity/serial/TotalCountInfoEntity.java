/*
 * Holds four double amounts (bonus, discount, orderTotal and productTotal) and one int quantity,
 * each set and read as is. orderTotal is stored, not derived: nothing here computes it from
 * productTotal, discount and bonus, so every value comes straight from whoever fills the bean.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The counts of the user's orders and coupons.
 */
public class TotalCountInfoEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private double bonus;
    private double discount;
    private double orderTotal;
    private double productTotal;
    /**
     * A plain int count that stays 0 when it is never set.
     */
    private int totalQty;

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }
}
