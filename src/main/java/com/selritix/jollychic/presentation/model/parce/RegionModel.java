/*
 * Describes one region entry (its own id, its parent's id, a name, a type code and a tips string)
 * and passes it through an Android Parcel. writeToParcel and the protected constructor, used by
 * CREATOR, process the five values in the same order. Ints and strings are interleaved, so both
 * sides must change together.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * A region of the address forms.
 */
public class RegionModel extends BaseParcelableModel {

    /**
     * parentId and regionId are plain ints and no links are resolved here; a region refers to its
     * parent only by id.
     */
    private int parentId;
    private int regionId;
    private String regionName;
    private int regionType;
    private String tips;

    public RegionModel() {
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is parentId, regionId, regionName, regionType, tips; reading an int where a
        // string was written would misread the rest.
        dest.writeInt(this.parentId);
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
        dest.writeInt(this.regionType);
        dest.writeString(this.tips);
    }

    protected RegionModel(Parcel in) {
        this.parentId = in.readInt();
        this.regionId = in.readInt();
        this.regionName = in.readString();
        this.regionType = in.readInt();
        this.tips = in.readString();
    }

    /**
     * Parcelable requires this field; newArray yields size null slots.
     */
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
