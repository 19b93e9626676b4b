/*
 * Parcelable description of a discount tied to a payment method, with a name, a double rate and a
 * display name, written and read in that order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class PayDiscountInfoModel extends BaseParcelableModel {

    public static final Parcelable.Creator<PayDiscountInfoModel> CREATOR = new Parcelable.Creator<PayDiscountInfoModel>() {
        @Override
        public PayDiscountInfoModel createFromParcel(Parcel source) {
            return new PayDiscountInfoModel(source);
        }

        @Override
        public PayDiscountInfoModel[] newArray(int size) {
            return new PayDiscountInfoModel[size];
        }
    };
    /**
     * 支付名称
     */
    private String payName;
    /**
     * 折扣
     */
    private double discountRate;
    /**
     * 支付方式名称
     */
    private String showName;

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    /**
     * Returned as stored; no range is enforced on the rate.
     */
    public double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(double discountRate) {
        this.discountRate = discountRate;
    }

    /**
     * Leaves both strings null and discountRate at 0.0 until set.
     */
    public PayDiscountInfoModel() {
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Only these three fields are written, as string, double, string, and the Parcel
        // constructor reads that exact sequence; the parent's writeToParcel is not called here, so
        // no parent data sits ahead of them.
        dest.writeString(this.payName);
        dest.writeDouble(this.discountRate);
        dest.writeString(this.showName);
    }

    protected PayDiscountInfoModel(Parcel in) {

        this.payName = in.readString();
        this.discountRate = in.readDouble();
        this.showName = in.readString();
    }
}
