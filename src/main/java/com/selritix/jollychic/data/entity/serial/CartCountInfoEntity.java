/*
 * Holds the cart summary numbers: goods total, discount, shipping constant, order total, item
 * count, default shipping id and bonus. Each value is kept exactly as set. Nothing here derives
 * orderTotal from productTotal, discount or shippingConst, so the source must supply a consistent
 * set.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * Encapsulation shopping related statistics (product total quantity, product total price, cargo insurance, preferential score, etc.)
 */
public class CartCountInfoEntity extends BaseEntity {
    /**
     * A fixed serialVersionUID keeps Java-serialized copies of this entity readable after
     * compatible changes, such as added fields.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Goods total price
     */
    private double productTotal;

    /**
     * Discount
     */
    private double discount;

    /**
     * Freight insurance constant
     */
    private double shippingConst;

    /**
     * The total price of the order
     */
    private double orderTotal;

    /**
     * The total quantity of goods
     */
    private int totalQty;

    /**
     * distribution
     */
    private int defaultShippingId;

    /**
     * Promotion points
     */
    private double bonus;

    /**
     * Money values are doubles, so sums done by callers can carry binary rounding. For example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    /**
     * totalQty is an int count of items and is 0 when never set.
     */
    public int getTotalQty() {
        return totalQty;
    }

    public void setTotalQty(int totalQty) {
        this.totalQty = totalQty;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public int getDefaultShippingId() {
        return defaultShippingId;
    }

    public void setDefaultShippingId(int defaultShippingId) {
        this.defaultShippingId = defaultShippingId;
    }
}
