/*
 * Carries a frequently used region's id and name, both as strings, and parcels them as two strings
 * in a fixed order.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class FrequentRegionModel extends BaseParcelableModel {

    private String regionId;
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // regionId is written before regionName, and the Parcel constructor reads them in that
        // same order. Either value may be null, since writeString and readString carry null
        // through.
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
    }

    /**
     * Used by RegionMapper.transformFrequent, which fills both fields with setters.
     */
    public FrequentRegionModel() {
    }

    protected FrequentRegionModel(Parcel in) {
        this.regionId   = in.readString();
        this.regionName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FrequentRegionModel> CREATOR = new Parcelable.Creator<FrequentRegionModel>() {
        @Override
        public FrequentRegionModel createFromParcel(Parcel source) {
            return new FrequentRegionModel(source);
        }

        @Override
        public FrequentRegionModel[] newArray(int size) {
            return new FrequentRegionModel[size];
        }
    };
}
