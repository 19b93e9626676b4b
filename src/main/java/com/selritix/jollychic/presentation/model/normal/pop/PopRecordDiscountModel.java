/*
 * Records the discount choice made in a checkout popup: a type code for coupon, bonus, nothing or
 * no choice, plus the bonus id, coupon text and coupon value. The is-methods hand the type byte to
 * BusinessCheckout, so which code each one matches is decided there.
 */
package com.selritix.jollychic.presentation.model.normal.pop;

import com.selritix.jollychic.presentation.business.BusinessCheckout;

public class PopRecordDiscountModel implements PopRecordModel {

    /**
     * New instances start at TYPE_NONE, since a byte field defaults to 0.
     */
    public static final byte TYPE_NONE = 0;
    public static final byte TYPE_USE_COUPON = 1;
    public static final byte TYPE_USE_BONUS = 2;
    public static final byte TYPE_USE_NOTHING = 3;

    //使用优惠的方式
    private byte type;

    private int bonusId;

    private String coupon;
    private double couponValue;

    public PopRecordDiscountModel() {

    }

    /**
     * Example: 12 sets type to TYPE_USE_BONUS (2), while 0 or any negative id sets TYPE_NONE (0).
     * setBonusId, by contrast, leaves type unchanged.
     */
    public void setDefaultBonusId(int bonusId) {
        this.bonusId = bonusId;
        this.type = bonusId > 0 ? TYPE_USE_BONUS : TYPE_NONE;
    }

    public boolean isUseBonus() {
        return BusinessCheckout.isDiscountUseBonus(type);
    }

    public boolean isUseCoupon() {
        return BusinessCheckout.isDiscountUseCoupon(type);
    }

    public boolean isUseNothing() {
        return BusinessCheckout.isDiscountUseNothing(type);
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

}
