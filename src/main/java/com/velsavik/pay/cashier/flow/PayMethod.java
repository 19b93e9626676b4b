/*
 * Payment option that extends Coupon, so one object carries both the method data (method id, card
 * id, bank code and number, icon, local flag) and the coupon applied to it. copyPayMethodFrom
 * copies the coupon fields through copyCouponFrom and then the method fields from another
 * instance. chosed is an int left out of fastjson serialization. equals matches on payMethod and
 * otherwise falls back to the id rules in Coupon.
 */
package com.velsavik.pay.cashier.flow;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class PayMethod extends Coupon implements
    Serializable {
    public PayMethod() {
    }

    /**
     * Sets only payMethod, which is enough for equals to find a matching entry in a list by method
     * id.
     */
    public PayMethod(String payMethodNo) {
        this.payMethod = payMethodNo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public boolean isLocalPay() {
        return localPay;
    }

    public void setLocalPay(boolean localPay) {
        this.localPay = localPay;
    }

    private String iconUrl;
    private boolean localPay;
    private String bankCardId;
    private String bankNo;
    private String bankCode;
    private String payMethod;

    /**
     * serialize = false on the field and its accessors keeps chosed out of fastjson output;
     * getChosedStatus and getChosed return the same value.
     */
    @JSONField(serialize = false)
    private int chosed;

    @JSONField(serialize = false)
    public int getChosedStatus() {
        return chosed;
    }

    @JSONField(serialize = false)
    public int getChosed() {
        return chosed;
    }

    @JSONField(serialize = false)
    public void setChosed(int chosed) {
        this.chosed = chosed;
    }

    /**
     * A null coupon clears the copied fields, turning strings to null and both flags to false.
     * startTime, endTime and couponDesc are not copied, so this object keeps its own values for
     * them.
     */
    @JSONField(serialize = false)
    public void copyCouponFrom(Coupon coupon) {
        this.setCouponId(coupon == null ? null : coupon.getCouponId());
        this.setCouponName(coupon == null ? null : coupon.getCouponName());
        this.setReduceAmount(coupon == null ? null : coupon.getReduceAmount());
        this.setReduceCurrency(coupon == null ? null : coupon.getReduceCurrency());
        this.setAmount(coupon == null ? null : coupon.getAmount());
        this.setCurrency(coupon == null ? null : coupon.getCurrency());
        this.setCouponType(coupon == null ? null : coupon.getCouponType());
        this.setActivityId(coupon == null ? null : coupon.getActivityId());
        this.setCouponType(coupon == null ? null : coupon.getCouponType());
        this.setDefault(coupon != null && coupon.isDefault());
        this.setHasDiscount(coupon != null && coupon.isHasDiscount());
    }

    /**
     * Copies the coupon fields first and the method fields second. Passing null resets both groups
     * but leaves chosed and the uncopied Coupon fields untouched.
     */
    @JSONField(serialize = false)
    public void copyPayMethodFrom(PayMethod payMethod) {
        this.copyCouponFrom(payMethod);
        this.setPayMethod(payMethod == null ? null : payMethod.getPayMethod());
        this.setBankCardId(payMethod == null ? null : payMethod.getBankCardId());
        this.setBankCode(payMethod == null ? null : payMethod.getBankCode());
        this.setBankNo(payMethod == null ? null : payMethod.getBankNo());
        this.setIconUrl(payMethod == null ? null : payMethod.getIconUrl());
        this.setLocalPay(payMethod != null && payMethod.isLocalPay());
    }

    public String getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBankNo() {
        return bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * Two PayMethods with the same non-null payMethod are equal even when their coupons differ. If
     * payMethod is null or the two differ, Coupon.equals decides, so methods "A" and "B" with the
     * same couponId still compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof PayMethod) {
            PayMethod other = (PayMethod) o;
            if (payMethod != null && payMethod.equals(other.payMethod)) {
                return true;
            }
        }
        return super.equals(o);
    }

}
