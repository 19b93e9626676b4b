/*
 * Pairs a country id with a latitude/longitude string and passes them as a Parcelable.
 * writeToParcel writes countryId and then latlng, and the Parcel constructor reads them in the
 * same order. No base-class data is written or read, so the stream holds only these two values.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 经度和纬度
 * Model -> longitude and latitude of the region where the address is recorded
 */
public class LatLngWithCountryIdModel extends BaseParcelableModel{

    /**国家id*/
    private int countryId;

    /**地址所处区域的经度和纬度*/
    private String latlng;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getLatlng() {
        return latlng;
    }

    public void setLatlng(String latlng) {
        this.latlng = latlng;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.countryId);
        dest.writeString(this.latlng);
    }

    public LatLngWithCountryIdModel() {
    }

    protected LatLngWithCountryIdModel(Parcel in) {
        // The reads follow the write order. A countryId of 0 comes back as 0, and a null latlng
        // comes back as null.
        this.countryId = in.readInt();
        this.latlng = in.readString();
    }

    public static final Parcelable.Creator<LatLngWithCountryIdModel> CREATOR = new Parcelable.Creator<LatLngWithCountryIdModel>() {
        @Override
        public LatLngWithCountryIdModel createFromParcel(Parcel source) {
            return new LatLngWithCountryIdModel(source);
        }

        @Override
        public LatLngWithCountryIdModel[] newArray(int size) {
            return new LatLngWithCountryIdModel[size];
        }
    };
}
