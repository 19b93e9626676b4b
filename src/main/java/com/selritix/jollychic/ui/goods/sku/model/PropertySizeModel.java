/*
 * Holds one key/value pair of a size's measurements and carries it through a Parcel. writeToParcel
 * writes key and then value, the Parcel constructor reads them back in that same order, and
 * CREATOR is what the Android framework calls to rebuild single instances and arrays.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One line of a size's measurements (e.g. key "Bust", value "86 cm").
 */
public class PropertySizeModel implements Parcelable {

    private String key;
    private String value;

    public PropertySizeModel() {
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

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the contents mask is zero.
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
     * Either field may come back null, because writeString accepts null and readString returns it
     * as null.
     */
    protected PropertySizeModel(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<PropertySizeModel> CREATOR = new Creator<PropertySizeModel>() {
        @Override
        public PropertySizeModel createFromParcel(Parcel source) {
            return new PropertySizeModel(source);
        }

        @Override
        public PropertySizeModel[] newArray(int size) {
            return new PropertySizeModel[size];
        }
    };
}
