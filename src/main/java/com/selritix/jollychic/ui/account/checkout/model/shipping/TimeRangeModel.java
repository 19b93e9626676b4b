/*
 * Describes one delivery time slot within a day: an int start time, a display text and the fee for
 * that slot, with currency data from BaseCurrencyModel. It is parcelled as an element of
 * DateRangeModel's slot list, writing superclass state first and then its three fields in order.
 */
package com.selritix.jollychic.ui.account.checkout.model.shipping;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * description：时间段
 */
public class TimeRangeModel extends BaseCurrencyModel {
    //开始时间
    private int startTime;
    //结束时间
    private String time;
    //运费
    private double shippingFee;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    /**
     * Defaults are startTime 0, time null and shippingFee 0.0.
     */
    public TimeRangeModel() {}


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Same sequence the Parcel constructor reads: startTime, time, shippingFee. Any reordering
        // silently corrupts the restored slot.
        dest.writeInt(this.startTime);
        dest.writeString(this.time);
        dest.writeDouble(this.shippingFee);
    }

    protected TimeRangeModel(Parcel in) {
        super(in);
        this.startTime = in.readInt();
        this.time = in.readString();
        this.shippingFee = in.readDouble();
    }

    public static final Parcelable.Creator<TimeRangeModel> CREATOR = new Parcelable.Creator<TimeRangeModel>() {
        @Override
        public TimeRangeModel createFromParcel(Parcel source) {
            return new TimeRangeModel(source);
        }

        @Override
        public TimeRangeModel[] newArray(int size) {
            return new TimeRangeModel[size];
        }
    };
}
