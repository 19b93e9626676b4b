/*
 * Parcelable parameter object holding a country id and a province id. The constructor takes
 * country first, then province, the reverse of the field declarations, and writeToParcel writes
 * country before province to match the read order in the Parcel constructor.
 */
package com.selritix.jollychic.ui.account.address.pickup.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class PickupCityViewParam extends BaseViewParamsModel {

    private int provinceId;

    private int countryId;

    /**
     * Argument order is country, then province; swapping them still compiles because both are int.
     */
    public PickupCityViewParam(int countryId, int provinceId) {
        this.countryId = countryId;
        this.provinceId = provinceId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Country is written before province; the Parcel constructor reads in this same order,
        // otherwise the two ids would swap.
        dest.writeInt(this.countryId);
        dest.writeInt(this.provinceId);
    }

    protected PickupCityViewParam(Parcel in) {
        super(in);
        this.countryId = in.readInt();
        this.provinceId = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<PickupCityViewParam> CREATOR = new Parcelable.Creator<PickupCityViewParam>() {
        @Override
        public PickupCityViewParam createFromParcel(Parcel source) {
            return new PickupCityViewParam(source);
        }

        @Override
        public PickupCityViewParam[] newArray(int size) {
            return new PickupCityViewParam[size];
        }
    };
}
