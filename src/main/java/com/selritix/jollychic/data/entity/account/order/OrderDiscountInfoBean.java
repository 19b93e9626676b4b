/*
 * Holds nine discount amounts for an order as doubles and parcels them. writeToParcel writes them
 * in declaration order, and the Parcel constructor reads them back in that same order. Because
 * every field is a double and the Parcel stores no type markers, reordering one side does not
 * fail. It silently swaps the amounts instead.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Order discount information entity
 */
public class OrderDiscountInfoBean extends BaseParcelableBean {
    /**
     * Each field stays 0.0 when the bean is built with the no-argument constructor and its setter
     * is never called.
     */
    private double exclusiveDiscount;
    private double appOrderDiscount;
    private double faceBookDiscount;
    private double additionalDiscount;
    private double shippingDiscount;
    private double bonus;
    private double coupon;
    private double firstOrderDiscount;
    private double creditCardDiscountAmount;


    public OrderDiscountInfoBean() {
    }

    public double getExclusiveDiscount() {
        return exclusiveDiscount;
    }

    public void setExclusiveDiscount(double exclusiveDiscount) {
        this.exclusiveDiscount = exclusiveDiscount;
    }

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

    public double getCreditCardDiscountAmount() {
        return creditCardDiscountAmount;
    }

    public void setCreditCardDiscountAmount(double creditCardDiscountAmount) {
        this.creditCardDiscountAmount = creditCardDiscountAmount;
    }

    /**
     * Nine writes of eight bytes each, 72 bytes in all. The constructor must read the same nine in
     * the same order. For example, swapping bonus and coupon here would give each the other's
     * value after unparceling.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.exclusiveDiscount);
        dest.writeDouble(this.appOrderDiscount);
        dest.writeDouble(this.faceBookDiscount);
        dest.writeDouble(this.additionalDiscount);
        dest.writeDouble(this.shippingDiscount);
        dest.writeDouble(this.bonus);
        dest.writeDouble(this.coupon);
        dest.writeDouble(this.firstOrderDiscount);
        dest.writeDouble(this.creditCardDiscountAmount);
    }

    /**
     * Reads must follow writeToParcel exactly. An extra or missing read would shift the bytes of
     * whatever follows in a shared Parcel, such as orderGoodsList when this bean is nested inside
     * OrderDetailBean.
     */
    protected OrderDiscountInfoBean(Parcel in) {
        this.exclusiveDiscount = in.readDouble();
        this.appOrderDiscount = in.readDouble();
        this.faceBookDiscount = in.readDouble();
        this.additionalDiscount = in.readDouble();
        this.shippingDiscount = in.readDouble();
        this.bonus = in.readDouble();
        this.coupon = in.readDouble();
        this.firstOrderDiscount = in.readDouble();
        this.creditCardDiscountAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * OrderDetailBean's Parcel constructor reaches this CREATOR through readParcelable with this
     * class's loader to rebuild its nested discount info.
     */
    public static final Parcelable.Creator<OrderDiscountInfoBean> CREATOR = new Parcelable.Creator<OrderDiscountInfoBean>() {
        @Override
        public OrderDiscountInfoBean createFromParcel(Parcel source) {
            return new OrderDiscountInfoBean(source);
        }

        @Override
        public OrderDiscountInfoBean[] newArray(int size) {
            return new OrderDiscountInfoBean[size];
        }
    };
}
