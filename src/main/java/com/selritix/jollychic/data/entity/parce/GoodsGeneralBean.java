/*
 * Adds two strings to the shared goods fields. Its Parcel layout is the base block followed by
 * biTrackingCode and then urlKey.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>Description</b>: Goods entity class<br>
 */
public class GoodsGeneralBean extends GoodsBaseBean{
    private String biTrackingCode;
    //Goods Description page address
    private String urlKey;

    public GoodsGeneralBean() {
    }

    public GoodsGeneralBean(Parcel in) {
        // The base constructor must consume its fields before the two strings are read. This
        // matches writeToParcel, which calls super and then makes the same two writes in the same
        // order.
        super(in);
        this.biTrackingCode = in.readString();
        this.urlKey         = in.readString();
    }

    /**
     * Declared here so that unparcelling produces a GoodsGeneralBean carrying both extra strings,
     * not a base instance.
     */
    public static final Parcelable.Creator<GoodsGeneralBean> CREATOR = new Parcelable.Creator<GoodsGeneralBean>() {
        @Override
        public GoodsGeneralBean createFromParcel(Parcel source) {
            return new GoodsGeneralBean(source);
        }

        @Override
        public GoodsGeneralBean[] newArray(int size) {
            return new GoodsGeneralBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.biTrackingCode);
        dest.writeString(this.urlKey);
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }
}
