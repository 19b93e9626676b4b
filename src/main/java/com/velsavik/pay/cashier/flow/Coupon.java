/*
 * Serializable coupon or discount record: ids, name, reduction amount and currency, start and end
 * times, amount and currency, description, type, and two flags. Equality goes by couponId first
 * and then falls back to activityId, so two records match when either non-empty id agrees.
 * PayMethod extends this class and reuses its fields and equals.
 */
package com.velsavik.pay.cashier.flow;

import android.text.TextUtils;

import java.io.Serializable;

public class Coupon implements Serializable {
    private String couponId;
    private String couponName;
    private String reduceAmount;
    private String reduceCurrency;
    /**
     * startTime and endTime are longs that stay 0 when never set; nothing here fixes their unit.
     */
    private long startTime;
    private long endTime;
    private String amount;
    private String currency;
    private String couponDesc;
    /**
     * isDefault and hasDiscount are false unless set.
     */
    private boolean isDefault;
    private String activityId;
    private String couponType;
    private boolean hasDiscount;

    public boolean isHasDiscount() {
        return hasDiscount;
    }

    public void setHasDiscount(boolean hasDiscount) {
        this.hasDiscount = hasDiscount;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Example: A{couponId "c1", activityId "a1"} and B{couponId "c2", activityId "a1"} are equal.
     * The couponIds differ, so the check falls through, and the non-empty activityIds match. A
     * null or "" id on the argument never matches by that id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof admits subclasses, so a PayMethod and a plain Coupon with the same couponId
        // are equal when compared from the Coupon side.
        if (obj != null && obj instanceof Coupon) {
            Coupon other = (Coupon) obj;
            if (!TextUtils.isEmpty(other.couponId) && other.couponId.equals(this.couponId)) {
                return true;
            } else {
                return !TextUtils.isEmpty(other.activityId) && other.activityId.equals(this.activityId);
            }
        }
        return false;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public void setCouponDesc(String couponDesc) {
        this.couponDesc = couponDesc;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getReduceAmount() {
        return reduceAmount;
    }

    public void setReduceAmount(String reduceAmount) {
        this.reduceAmount = reduceAmount;
    }

    public String getReduceCurrency() {
        return reduceCurrency;
    }

    public void setReduceCurrency(String reduceCurrency) {
        this.reduceCurrency = reduceCurrency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
