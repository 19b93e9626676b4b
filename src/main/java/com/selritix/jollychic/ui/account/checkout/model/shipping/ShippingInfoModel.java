/*
 * Holds one shipping option: its id, name, delivery-time text, fee, and a coupon amount used when
 * showing the shipping info, on top of the currency data kept by BaseCurrencyModel. The class adds
 * no logic beyond accessors and Parcelable support. Superclass state is written and read first,
 * then the five fields follow in a fixed order.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * description：物流的信息
 */

public class ShippingInfoModel extends BaseCurrencyModel {
    private int shippingId;  //运费id
    private String shippingName;  //运费名称
    private String shippingTime;  //运费描述
    /**
     * Stored as a double; writeDouble and readDouble keep the exact value across a parcel.
     */
    private double shippingFee;  //运费
    private double shippingCoupon;  //物流信息展示使用

    /**
     * Leaves the id at 0, both strings null and both amounts 0.0 until setters run.
     */
    public ShippingInfoModel() {}

    public double getShippingCoupon() {
        return shippingCoupon;
    }

    public void setShippingCoupon(double shippingCoupon) {
        this.shippingCoupon = shippingCoupon;
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must match the constructor's read order: id, name, time, fee, coupon. Swapping the two
        // doubles would raise no error but would silently exchange fee and coupon.
        dest.writeInt(this.shippingId);
        dest.writeString(this.shippingName);
        dest.writeString(this.shippingTime);
        dest.writeDouble(this.shippingFee);
        dest.writeDouble(this.shippingCoupon);
    }

    protected ShippingInfoModel(Parcel in) {
        super(in);
        this.shippingId = in.readInt();
        this.shippingName = in.readString();
        this.shippingTime = in.readString();
        this.shippingFee = in.readDouble();
        this.shippingCoupon = in.readDouble();
    }

    public static final Parcelable.Creator<ShippingInfoModel> CREATOR = new Parcelable.Creator<ShippingInfoModel>() {
        @Override
        public ShippingInfoModel createFromParcel(Parcel source) {
            return new ShippingInfoModel(source);
        }

        @Override
        public ShippingInfoModel[] newArray(int size) {
            return new ShippingInfoModel[size];
        }
    };
}
