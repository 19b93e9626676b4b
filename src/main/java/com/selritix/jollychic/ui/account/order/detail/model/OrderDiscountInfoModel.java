/*
 * Holds the nine discount amounts of one order as doubles and makes them parcelable. writeToParcel
 * writes the nine values in a fixed order, and the Parcel constructor reads them back in exactly
 * that order. Neither method calls the superclass, so only these nine values appear in the parcel.
 * CREATOR exposes the constructor so that OrderDetailModel can restore this object as one of its
 * nested parcelables. Any new amount has to be added at the same position in both methods.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Description ï¼šOrder Discount Details
 */
public class OrderDiscountInfoModel extends BaseParcelableModel {

    /**
     * Every amount is a primitive double, so a missing value reads as 0.0 rather than null.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine doubles of 8 bytes each, 72 bytes in all; the sequence exclusiveDiscount
        // through creditCardDiscountAmount must match the reads in the Parcel constructor one for
        // one.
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
     * All nine amounts start at 0.0 until setters or deserialization assign them.
     */
    public OrderDiscountInfoModel() {
    }

    /**
     * Reads the nine doubles in write order without calling super(in), which mirrors writeToParcel
     * not calling the superclass write.
     */
    protected OrderDiscountInfoModel(Parcel in) {
        // If two reads were swapped, each would receive the other's value silently, because all
        // nine fields share the same type.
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

    /**
     * Used by readParcelable in OrderDetailModel, which looks this class up through its class
     * loader and then calls this creator.
     */
    public static final Parcelable.Creator<OrderDiscountInfoModel> CREATOR = new Parcelable.Creator<OrderDiscountInfoModel>() {
        @Override
        public OrderDiscountInfoModel createFromParcel(Parcel source) {
            return new OrderDiscountInfoModel(source);
        }

        @Override
        public OrderDiscountInfoModel[] newArray(int size) {
            // The array comes back with null slots for the framework to fill.
            return new OrderDiscountInfoModel[size];
        }
    };
}
