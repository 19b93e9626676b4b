/*
 * Holds one administrative region with an id, a parent id, a name, a type, a tip text and an
 * index, and serializes it through a Parcel. Fields are written and read by position, so
 * writeToParcel and the Parcel constructor are a pair that must change together. CREATOR builds
 * instances from that constructor.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 行政区
 */
public class RegionBean extends BaseParcelableBean {

    private int regionId;
    private int parentId;
    private String regionName;
    private int regionType;
    private String tips;
    private int supportIndex;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getSupportIndex() {
        return supportIndex;
    }

    public void setSupportIndex(int supportIndex) {
        this.supportIndex = supportIndex;
    }

    public RegionBean() {
    }

    /**
     * Sets only id and name. parentId, regionType and supportIndex stay 0, and tips stays null.
     */
    public RegionBean(int regionId, String regionName) {
        this.regionId = regionId;
        this.regionName = regionName;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Layout is int, int, String, int, String, int. A Parcel carries no field names, so the
        // constructor below must read the same types in the same sequence, or every later value is
        // misread.
        out.writeInt(regionId);
        out.writeInt(parentId);
        out.writeString(regionName);
        out.writeInt(regionType);
        out.writeString(tips);
        out.writeInt(supportIndex);
    }

    /**
     * Invoked through CREATOR.createFromParcel, including when RegionListBean rebuilds its typed
     * list of regions.
     */
    protected RegionBean(Parcel in) {
        regionId = in.readInt();
        parentId = in.readInt();
        regionName = in.readString();
        regionType = in.readInt();
        tips = in.readString();
        supportIndex = in.readInt();
    }

    public static final Parcelable.Creator<RegionBean> CREATOR = new Parcelable.Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel source) {
            return new RegionBean(source);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };
}
