/*
 * Carries a latitude/longitude value, held as a single string, through server responses and
 * Android parcels. The base fields are written before latlng, and the Parcel constructor reads
 * them back in the same order, so both sides must change together.
 */
package com.selritix.jollychic.ui.account.address.add.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 经纬度实体
 * Address longitude and latitude entity class
 */
public class AddressLatLngBean extends BaseRemoteBean{

    private String latlng;

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // latlng may be null; writeString and readString carry a null string through unchanged.
        dest.writeString(this.latlng);
    }

    public AddressLatLngBean() {
    }

    protected AddressLatLngBean(Parcel in) {
        super(in);
        this.latlng = in.readString();
    }

    public static final Parcelable.Creator<AddressLatLngBean> CREATOR = new Parcelable.Creator<AddressLatLngBean>() {
        @Override
        public AddressLatLngBean createFromParcel(Parcel source) {
            return new AddressLatLngBean(source);
        }

        @Override
        public AddressLatLngBean[] newArray(int size) {
            return new AddressLatLngBean[size];
        }
    };
}
