/*
 * Groups the discount amounts of one order as independent double fields, each with a plain getter
 * and setter. Nothing here adds the amounts together, caps them or checks their sign, so a total,
 * or a comparison with the order price, has to be computed by the caller.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * 订单优惠信息
 */

public class OrderDiscountInfoEntity extends BaseEntity {

    /**APP单独优惠*/
    private double appOrderDiscount;
    /**FaceBook优惠*/
    private double faceBookDiscount;
    /**系项差,额外的优惠折扣*/
    private double additionalDiscount;
    /**运费优惠*/
    private double shippingDiscount;
    /**确认收货获得的积分,可换成美金*/
    private double bonus;
    /**使用的卡券金额(优惠金额)*/
    private double coupon;
    /**
     * firstOrderDiscount, like every amount here, is 0.0 until set, so 0.0 cannot tell a zero
     * discount from one that was never received.
     */
    private double firstOrderDiscount;
    /**ExclusiveDiscount专享优惠*/
    private double exclusiveDiscount;
    /**
     * Amounts are binary doubles: adding 0.1 and 0.2 gives 0.30000000000000004, so summed
     * discounts need rounding to the currency's digits before display or equality tests.
     */
    private double creditCardDiscountAmount;

    private static final long serialVersionUID = 1L;

    public double getAppOrderDiscount() {
        return appOrderDiscount;
    }

    public void setAppOrderDiscount(double appOrderDiscount) {
        this.appOrderDiscount = appOrderDiscount;
    }

    public double getFaceBookDiscount() {
        return faceBookDiscount;
    }

    public void setFaceBookDiscount(double faceBookDiscount) {
        this.faceBookDiscount = faceBookDiscount;
    }

    public double getAdditionalDiscount() {
        return additionalDiscount;
    }

    public void setAdditionalDiscount(double additionalDiscount) {
        this.additionalDiscount = additionalDiscount;
    }

    public double getShippingDiscount() {
        return shippingDiscount;
    }

    public void setShippingDiscount(double shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public double getCoupon() {
        return coupon;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public double getFirstOrderDiscount() {
        return firstOrderDiscount;
    }

    public void setFirstOrderDiscount(double firstOrderDiscount) {
        this.firstOrderDiscount = firstOrderDiscount;
    }

    public double getExclusiveDiscount() {
        return exclusiveDiscount;
    }

    public void setExclusiveDiscount(double exclusiveDiscount) {
        this.exclusiveDiscount = exclusiveDiscount;
    }

    public double getCreditCardDiscountAmount() {
        return creditCardDiscountAmount;
    }

    public void setCreditCardDiscountAmount(double creditCardDiscountAmount) {
        this.creditCardDiscountAmount = creditCardDiscountAmount;
    }
}
