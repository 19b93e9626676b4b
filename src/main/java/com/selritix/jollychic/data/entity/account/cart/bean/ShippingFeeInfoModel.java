/*
 * Holds a delivery explanation text and a shipping fee, and serializes the pair as a Parcelable,
 * string first and fee second.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Describe:运费、快递说明信息
 */
public class ShippingFeeInfoModel extends BaseParcelableModel {

    /**
     * 快递说明
     */
    private String deliverMsg;
    /**
     * 运费
     */
    private double shippingFee;

    public String getDeliverMsg() {
        return deliverMsg;
    }

    public void setDeliverMsg(String deliverMsg) {
        this.deliverMsg = deliverMsg;
    }

    /**
     * The fee is a primitive double, so it is 0.0 when never set, and a free shipment looks the
     * same as a missing fee. CartProviderAreaSetBean keeps its fee as a nullable Double instead.
     */
    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deliverMsg);
        dest.writeDouble(this.shippingFee);
    }

    public ShippingFeeInfoModel() {
    }

    /**
     * Reads the string before the double to match writeToParcel; reversing either side would
     * misread both values.
     */
    protected ShippingFeeInfoModel(Parcel in) {
        this.deliverMsg = in.readString();
        this.shippingFee = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShippingFeeInfoModel> CREATOR = new Parcelable.Creator<ShippingFeeInfoModel>() {
        @Override
        public ShippingFeeInfoModel createFromParcel(Parcel source) {
            return new ShippingFeeInfoModel(source);
        }

        @Override
        public ShippingFeeInfoModel[] newArray(int size) {
            return new ShippingFeeInfoModel[size];
        }
    };
}
