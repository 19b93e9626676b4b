/*
 * Holds a list of region entries on top of the parent remote model and moves it across a Parcel.
 * writeToParcel writes the parent's state and then the typed list. The protected Parcel
 * constructor reads them back in that order, and CREATOR hands that constructor to the framework.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.RegionModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 功能描述：地址省市信息（列表）
 */
public class AddressRegionListModel extends BaseRemoteModel {

    //地址省信息
    private List<RegionModel> regionList;

    public AddressRegionListModel() {
    }

    public List<RegionModel> getRegionList() {
        return regionList;
    }

    public void setRegionList(List<RegionModel> regionList) {
        this.regionList = regionList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as length -1, which createTypedArrayList turns back into null on
        // the reading side.
        dest.writeTypedList(this.regionList);
    }

    protected AddressRegionListModel(Parcel in) {
        super(in);
        this.regionList = in.createTypedArrayList(RegionModel.CREATOR);
    }

    public static final Parcelable.Creator<AddressRegionListModel> CREATOR = new Parcelable.Creator<AddressRegionListModel>() {
        @Override
        public AddressRegionListModel createFromParcel(Parcel source) {
            return new AddressRegionListModel(source);
        }

        @Override
        public AddressRegionListModel[] newArray(int size) {
            return new AddressRegionListModel[size];
        }
    };

}
