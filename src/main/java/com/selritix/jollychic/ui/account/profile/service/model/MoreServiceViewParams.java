/*
 * Holds an advert list and carries it across an Android Parcel. writeToParcel lets the base class
 * write its fields first and then appends the adverts as a typed list. The Parcel constructor
 * reads them back in the same order, rebuilding each advert through HomeAdvertModel.CREATOR.
 */
package com.selritix.jollychic.ui.account.profile.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel;

import java.util.ArrayList;

/**
 * View params of the more service page, carrying its advert list.
 *
 */
public class MoreServiceViewParams extends BaseViewParamsModel {

    public static final Parcelable.Creator<MoreServiceViewParams> CREATOR = new Parcelable.Creator<MoreServiceViewParams>() {
        @Override
        public MoreServiceViewParams createFromParcel(Parcel in) {
            return new MoreServiceViewParams(in);
        }

        @Override
        public MoreServiceViewParams[] newArray(int size) {
            return new MoreServiceViewParams[size];
        }
    };
    private ArrayList<HomeAdvertModel> adList;

    public ArrayList<HomeAdvertModel> getAdList() {
        return adList;
    }

    public void setAdList(ArrayList<HomeAdvertModel> adList) {
        this.adList = adList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay after the base write, because the Parcel constructor reads the base fields
        // before the list.
        dest.writeTypedList(this.adList);
    }

    public MoreServiceViewParams(ArrayList<HomeAdvertModel> adList) {
        this.adList = adList;
    }

    protected MoreServiceViewParams(Parcel in) {
        super(in);
        this.adList = in.createTypedArrayList(HomeAdvertModel.CREATOR);
    }
}
