/*
 * Holds one order's money figures as seven doubles and makes them parcelable. writeToParcel writes
 * them in a fixed order, and the Parcel constructor reads them back in that same order, without
 * involving the superclass on either side. CREATOR lets OrderDetailModel restore this object as
 * its nested fee information.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Description ï¼šOrder Amount Details
 */
public class OrderFeeInfoModel extends BaseParcelableModel {

    /**
     * All seven amounts are primitive doubles, so an absent value is 0.0, not null.
     */
    private double orderTotal;
    private double paymentAmount;
    private double paidAmount;
    private double additionalFee;
    private double productTotal;
    private double shippingFee;
    private double codPaymentAmount;

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getAdditionalFee() {
        return additionalFee;
    }

    public void setAdditionalFee(double additionalFee) {
        this.additionalFee = additionalFee;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public double getCodPaymentAmount() {
        return codPaymentAmount;
    }

    public void setCodPaymentAmount(double codPaymentAmount) {
        this.codPaymentAmount = codPaymentAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven doubles, 56 bytes in all, in the order orderTotal through codPaymentAmount;
        // the constructor must read them in this same sequence.
        dest.writeDouble(this.orderTotal);
        dest.writeDouble(this.paymentAmount);
        dest.writeDouble(this.paidAmount);
        dest.writeDouble(this.additionalFee);
        dest.writeDouble(this.productTotal);
        dest.writeDouble(this.shippingFee);
        dest.writeDouble(this.codPaymentAmount);
    }

    /**
     * Every amount starts at 0.0.
     */
    public OrderFeeInfoModel() {
    }

    /**
     * Reads the seven doubles in write order; since all share one type, a misordered read would
     * not fail but would swap values silently.
     */
    protected OrderFeeInfoModel(Parcel in) {
        this.orderTotal = in.readDouble();
        this.paymentAmount = in.readDouble();
        this.paidAmount = in.readDouble();
        this.additionalFee = in.readDouble();
        this.productTotal = in.readDouble();
        this.shippingFee = in.readDouble();
        this.codPaymentAmount = in.readDouble();
    }

    /**
     * Used by the framework, and by readParcelable in OrderDetailModel, to rebuild instances.
     */
    public static final Parcelable.Creator<OrderFeeInfoModel> CREATOR = new Parcelable.Creator<OrderFeeInfoModel>() {
        @Override
        public OrderFeeInfoModel createFromParcel(Parcel source) {
            return new OrderFeeInfoModel(source);
        }

        @Override
        public OrderFeeInfoModel[] newArray(int size) {
            return new OrderFeeInfoModel[size];
        }
    };
}
