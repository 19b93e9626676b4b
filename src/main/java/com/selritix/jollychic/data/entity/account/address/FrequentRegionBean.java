/*
 * Carries one region's id and display name, both as text, and moves them between Android
 * components through a Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, and CREATOR links the two.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class FrequentRegionBean extends BaseParcelableBean {

    /**
     * Held as a String here, while RegionBean keeps its region id as an int.
     */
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
        // Order is id, then name. The Parcel constructor reads in exactly this order, so
        // reordering here must be mirrored there.
        dest.writeString(this.regionId);
        dest.writeString(this.regionName);
    }

    public FrequentRegionBean() {
    }

    protected FrequentRegionBean(Parcel in) {
        this.regionId = in.readString();
        this.regionName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<FrequentRegionBean> CREATOR = new Parcelable.Creator<FrequentRegionBean>() {
        @Override
        public FrequentRegionBean createFromParcel(Parcel source) {
            return new FrequentRegionBean(source);
        }

        @Override
        public FrequentRegionBean[] newArray(int size) {
            return new FrequentRegionBean[size];
        }
    };
}
