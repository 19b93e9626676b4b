/*
 * Bundles a pickup callback type with a chosen date and time period into a Parcelable, so a pickup
 * selection can be passed back to the caller. The three strings are written and read in the order
 * callback, date, time period. The Parcel constructor must keep that order.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * desc：上门取件回调
 */
public class PickupBundleModel extends BaseParcelableModel {

    /**
     * 回调类型
     */
    private String callback;

    /**
     * 日期
     */
    private String date;

    /**
     * 时间段
     */
    private String timePeriod;

    /**
     * The only public constructor takes all three values. Any of them may be null, because Parcel
     * strings carry null through.
     */
    public PickupBundleModel(String callback, String date, String timePeriod) {
        this.callback = callback;
        this.date = date;
        this.timePeriod = timePeriod;
    }

    public String getCallback() {
        return callback;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings only; nothing from the superclass is written, and the Parcel constructor reads
        // nothing from it either.
        dest.writeString(this.callback);
        dest.writeString(this.date);
        dest.writeString(this.timePeriod);
    }

    protected PickupBundleModel(Parcel in) {
        this.callback = in.readString();
        this.date = in.readString();
        this.timePeriod = in.readString();
    }

    public static final Creator<PickupBundleModel> CREATOR = new Creator<PickupBundleModel>() {
        @Override
        public PickupBundleModel createFromParcel(Parcel source) {
            // Rebuilds the object through the protected Parcel constructor, which callers outside
            // the package cannot use directly.
            return new PickupBundleModel(source);
        }

        @Override
        public PickupBundleModel[] newArray(int size) {
            return new PickupBundleModel[size];
        }
    };
}
