/*
 * Holds one country's label and size value as a key and value pair, and implements Parcelable
 * itself with no base class, so only key and then value are written.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A size as one country writes it (e.g. key "EU", value "38").
 */
public class CountrySizeTypeModel implements Parcelable {

    private String key;
    private String value;

    public CountrySizeTypeModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Zero says the parceled data holds no file descriptors; only two strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep the order in step with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    /**
     * Reads key before value, as writeToParcel writes them; either comes back null if it was null
     * when written.
     */
    protected CountrySizeTypeModel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    /**
     * Rebuilds sizes from a Parcel for the framework.
     */
    public static final Creator<CountrySizeTypeModel> CREATOR = new Creator<CountrySizeTypeModel>() {
        @Override
        public CountrySizeTypeModel createFromParcel(Parcel source) {
            return new CountrySizeTypeModel(source);
        }

        @Override
        public CountrySizeTypeModel[] newArray(int size) {
            return new CountrySizeTypeModel[size];
        }
    };
}
