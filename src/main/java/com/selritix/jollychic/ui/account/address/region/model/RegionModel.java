/*
 * Holds one region for the picker's view layer: its id, parent id, name, type, a support index and
 * an address tip. Its fields are parcelled in a fixed order so it can be passed between Android
 * components.
 */
package com.selritix.jollychic.ui.account.address.region.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 地址区域管理模型
 */
public class RegionModel extends BaseParcelableModel {

    private int     regionId;
    private int     parentId;
    private String  regionName;
    private int     regionType;
    /**
     * Not set by RegionMapper, so it stays 0 unless a caller sets it or it arrives through a
     * parcel.
     */
    private int     supportIndex;
    private String  tips;    //地址提示

    /**
     * Sets only id and name; parentId, regionType and supportIndex start at 0 and tips at null.
     */
    public RegionModel(int regionId, String regionName) {
        this.regionId     = regionId;
        this.regionName   = regionName;
    }

    public int getRegionType() {
        return regionType;
    }

    public void setRegionType(int regionType) {
        this.regionType = regionType;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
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

    /**
     * RegionMapper uses this constructor and fills every field except supportIndex with setters.
     */
    public RegionModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is regionId, parentId, regionName, regionType, supportIndex, tips. The Parcel
        // constructor reads in the same order, and moving one write shifts every value read after
        // it.
        dest.writeInt(this.regionId);
        dest.writeInt(this.parentId);
        dest.writeString(this.regionName);
        dest.writeInt(this.regionType);
        dest.writeInt(this.supportIndex);
        dest.writeString(this.tips);
    }

    protected RegionModel(Parcel in) {
        this.regionId     = in.readInt();
        this.parentId     = in.readInt();
        this.regionName   = in.readString();
        this.regionType   = in.readInt();
        this.supportIndex = in.readInt();
        this.tips         = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RegionModel> CREATOR = new Parcelable.Creator<RegionModel>() {
        @Override
        public RegionModel createFromParcel(Parcel source) {
            return new RegionModel(source);
        }

        @Override
        public RegionModel[] newArray(int size) {
            return new RegionModel[size];
        }
    };
}
