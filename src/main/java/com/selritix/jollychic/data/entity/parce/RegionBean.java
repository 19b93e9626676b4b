/*
 * Holds one region entry of the address forms, with its id, a parent id, a name, a type number and
 * a tips text, and moves it through a Parcel. writeToParcel and the Parcel constructor take the
 * five fields in one order, int, int, string, int, string, with no base class data on either side.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

/**
 * A region of the address forms.
 */
public class RegionBean extends BaseParcelableBean {

    private int parentId;
    private int regionId;
    private String regionName;
    /**
     * A plain int; this class gives its values no meaning and checks no range.
     */
    private int regionType;
    private String tips;

    public RegionBean() {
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
        dest.writeInt(this.parentId);
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
        dest.writeInt(this.regionType);
        dest.writeString(this.tips);
    }

    protected RegionBean(Parcel in) {
        // The first two ints are parentId then regionId; reading them swapped would raise no error
        // but would quietly exchange the two ids.
        this.parentId = in.readInt();
        this.regionId = in.readInt();
        this.regionName = in.readString();
        this.regionType = in.readInt();
        this.tips = in.readString();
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
