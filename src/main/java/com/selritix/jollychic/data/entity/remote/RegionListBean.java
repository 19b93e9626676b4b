/*
 * Carries a list of RegionBean items inside a BaseRemoteBean and moves it through an Android
 * Parcel. writeToParcel writes the base fields first and the list after them, and the Parcel
 * constructor reads them back in that same order.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.RegionBean;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * Class about region list information
 */

public class RegionListBean extends BaseRemoteBean {

    private List<RegionBean> regionList;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list as a count of -1, so createTypedArrayList in the
        // Parcel constructor gives back null, not an empty list.
        dest.writeTypedList(this.regionList);
    }

    public RegionListBean() {
    }

    protected RegionListBean(Parcel in) {
        super(in);
        this.regionList = in.createTypedArrayList(RegionBean.CREATOR);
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
