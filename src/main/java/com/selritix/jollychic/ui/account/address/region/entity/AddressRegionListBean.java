/*
 * Carries one region-list response: the full region list and the frequent-region list, each
 * parcelled after the BaseRemoteBean state so the response can travel between Android components.
 */
package com.selritix.jollychic.ui.account.address.region.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.address.FrequentRegionBean;
import com.selritix.jollychic.data.entity.account.address.RegionBean;

import java.util.List;

public class AddressRegionListBean extends BaseRemoteBean {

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

    public void setFrequentRegionList(List<FrequentRegionBean> frequentRegionList) {
        this.frequentRegionList = frequentRegionList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is super state, regionList, then frequentRegionList. The Parcel constructor
        // must read in that same order or the fields will be misread.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.regionList);
        dest.writeTypedList(this.frequentRegionList);
    }

    public AddressRegionListBean() {
    }

    protected AddressRegionListBean(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each element through its CREATOR and yields null where
        // writeTypedList was given a null list, so either list may come back null.
        this.regionList = in.createTypedArrayList(RegionBean.CREATOR);
        this.frequentRegionList = in.createTypedArrayList(FrequentRegionBean.CREATOR);
    }

    public static final Parcelable.Creator<AddressRegionListBean> CREATOR = new Parcelable.Creator<AddressRegionListBean>() {
        @Override
        public AddressRegionListBean createFromParcel(Parcel source) {
            return new AddressRegionListBean(source);
        }

        @Override
        public AddressRegionListBean[] newArray(int size) {
            return new AddressRegionListBean[size];
        }
    };
}
