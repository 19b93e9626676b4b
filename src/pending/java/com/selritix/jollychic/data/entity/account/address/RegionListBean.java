/*
 * Bundles a list of RegionBean and a list of FrequentRegionBean on top of the state kept by
 * BaseRemoteBean, and passes all of it through a Parcel. The base class's fields go first, then
 * the two lists, with each element serialized by its own class.
 */
package com.selritix.jollychic.data.entity.account.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * 行政区列表封装实体
 */
public class RegionListBean extends BaseRemoteBean{

    private List<RegionBean> regionList;
    private List<FrequentRegionBean> frequentRegionList;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    public List<FrequentRegionBean> getFrequentRegionList() {
        return frequentRegionList;
    }

    public void setFrequentRegionList(List<FrequentRegionBean> regionList) {
        this.frequentRegionList = regionList;
    }

    public RegionListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, and the Parcel constructor calls super(in) first, so both
        // sides agree that base fields come before the lists.
        super.writeToParcel(dest, flags);
        // writeTypedList writes a count (-1 for a null list), then each element through its own
        // writeToParcel. createTypedArrayList reads it back through the matching CREATOR and
        // yields null for -1.
        dest.writeTypedList(this.regionList);
        dest.writeTypedList(this.frequentRegionList);
    }

    protected RegionListBean(Parcel in) {
        super(in);
        this.regionList = in.createTypedArrayList(RegionBean.CREATOR);
        this.frequentRegionList = in.createTypedArrayList(FrequentRegionBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RegionListBean> CREATOR = new Parcelable.Creator<RegionListBean>() {
        @Override
        public RegionListBean createFromParcel(Parcel source) {
            return new RegionListBean(source);
        }

        @Override
        public RegionListBean[] newArray(int size) {
            return new RegionListBean[size];
        }
    };
}
