/*
 * Carries a seller's shipping-fee row, holding the fee amount, a delivery message and a currency
 * code on top of the fields kept by BaseSellerModel. It is Parcelable: the base part is written
 * and read first, then these three fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description：运费模块
 */
public class SellerShippingFeeModel extends BaseSellerModel {
    private double shippingFee;
    private String deliverMsg;
    private String currency;

    public SellerShippingFeeModel() {
        // Unlike SellerTitleNameModel, callers cannot choose the type here; every instance passes
        // the same value to BaseSellerModel.
        super(16);
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * Reads this class's own currency field, which is the value written to the parcel below.
     */
    @Override
    public String getCurrency() {
        return currency;
    }

    @Override
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDeliverMsg() {
        return deliverMsg;
    }

    public void setDeliverMsg(String deliverMsg) {
        this.deliverMsg = deliverMsg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the reading constructor consumes them before
        // this class reads its own.
        super.writeToParcel(dest, flags);
        // The order is deliverMsg, shippingFee, currency rather than declaration order, and the
        // Parcel constructor must read in this same order.
        dest.writeString(this.deliverMsg);
        dest.writeDouble(this.shippingFee);
        dest.writeString(this.currency);
    }

    protected SellerShippingFeeModel(Parcel in) {
        super(in);
        this.deliverMsg = in.readString();
        this.shippingFee = in.readDouble();
        this.currency = in.readString();
    }

    public static final Parcelable.Creator<SellerShippingFeeModel> CREATOR = new Parcelable.Creator<SellerShippingFeeModel>() {
        @Override
        public SellerShippingFeeModel createFromParcel(Parcel source) {
            return new SellerShippingFeeModel(source);
        }

        @Override
        public SellerShippingFeeModel[] newArray(int size) {
            return new SellerShippingFeeModel[size];
        }
    };
}
