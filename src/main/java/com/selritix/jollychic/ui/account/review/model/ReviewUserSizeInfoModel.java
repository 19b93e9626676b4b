/*
 * Holds one named size value with its unit, key id and a minValue, maxValue and interval, and
 * carries it between Android components as a Parcelable. Nothing here checks that size lies
 * between minValue and maxValue or that interval is positive; the values are stored exactly as
 * set. The Parcel constructor and writeToParcel must keep the same field order after the base
 * class's part.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The review user size info the app works with.
 */
public class ReviewUserSizeInfoModel extends BaseParcelableModel {

    private String keyName;
    private double size;
    private String unit;
    private int keyId;
    private double minValue;
    private double maxValue;
    private double interval;

    public ReviewUserSizeInfoModel() {
    }

    /**
     * The order is fixed: base part, then keyName, size, unit, keyId, minValue, maxValue,
     * interval, mirroring writeToParcel. Doubles and ints take different widths in the Parcel, so
     * a swap shifts every later read.
     */
    protected ReviewUserSizeInfoModel(Parcel in) {
        super(in);
        this.keyName = in.readString();
        this.size = in.readDouble();
        this.unit = in.readString();
        this.keyId = in.readInt();
        this.minValue = in.readDouble();
        this.maxValue = in.readDouble();
        this.interval = in.readDouble();
    }

    /**
     * A null keyName or unit is written as a null string and is read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyName);
        dest.writeDouble(this.size);
        dest.writeString(this.unit);
        dest.writeInt(this.keyId);
        dest.writeDouble(this.minValue);
        dest.writeDouble(this.maxValue);
        dest.writeDouble(this.interval);
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getKeyId() {
        return keyId;
    }

    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
    }

    public double getInterval() {
        return interval;
    }

    public void setInterval(double interval) {
        this.interval = interval;
    }

    /**
     * The Parcelable mechanism looks up this static CREATOR field by name to rebuild instances.
     * newArray only allocates, leaving every slot null.
     */
    public static final Creator<ReviewUserSizeInfoModel> CREATOR = new Creator<ReviewUserSizeInfoModel>() {
        @Override
        public ReviewUserSizeInfoModel createFromParcel(Parcel source) {
            return new ReviewUserSizeInfoModel(source);
        }

        @Override
        public ReviewUserSizeInfoModel[] newArray(int size) {
            return new ReviewUserSizeInfoModel[size];
        }
    };
}
