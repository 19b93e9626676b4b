/*
 * Carries a region list and the id of the currently chosen district to a district-choosing screen
 * as a Parcelable view parameter. The base class writes its own state first. This class then
 * appends the region list and the id, and the Parcel constructor reads them back in that same
 * order.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.data.entity.account.address.RegionBean;

import java.util.List;

/**
 * desc：退款--地区参数
 */
public class DistrictViewParams extends BaseViewParamsModel {

    private List<RegionBean> regionList;

    /**
     * Stays 0 until setCurrentDistrictId is called, so 0 can mean that no district has been set.
     */
    private int currentDistrictId;

    public List<RegionBean> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionBean> regionList) {
        this.regionList = regionList;
    }

    public int getCurrentDistrictId() {
        return currentDistrictId;
    }

    public void setCurrentDistrictId(int currentDistrictId) {
        this.currentDistrictId = currentDistrictId;
    }

    public DistrictViewParams() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // receiver can get a null region list.
        dest.writeTypedList(this.regionList);
        dest.writeInt(this.currentDistrictId);
    }

    /**
     * Reads must mirror writeToParcel: base state first, then the list, then the id. A change in
     * one order without the other shifts every later value.
     */
    protected DistrictViewParams(Parcel in) {
        super(in);
        this.regionList = in.createTypedArrayList(RegionBean.CREATOR);
        this.currentDistrictId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DistrictViewParams> CREATOR = new Creator<DistrictViewParams>() {
        @Override
        public DistrictViewParams createFromParcel(Parcel source) {
            return new DistrictViewParams(source);
        }

        @Override
        public DistrictViewParams[] newArray(int size) {
            return new DistrictViewParams[size];
        }
    };


}
