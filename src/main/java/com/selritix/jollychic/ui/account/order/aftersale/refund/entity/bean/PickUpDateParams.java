/*
 * Carries the country, province and city ids as a Parcelable, so the three values can travel
 * inside an Intent or Bundle and be rebuilt intact on the other side.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PickUpDateParams implements Parcelable {

    private int countryId;
    private int provinceId;
    private int cityId;

    /**
     * Leaves all three ids at 0 until the setters are called.
     */
    public PickUpDateParams(){}

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order country, province, city; the Parcel constructor reads in the same
        // order, and changing one without the other shifts values between fields.
        dest.writeInt(this.countryId);
        dest.writeInt(this.provinceId);
        dest.writeInt(this.cityId);
    }

    protected PickUpDateParams(Parcel in) {
        this.countryId = in.readInt();
        this.provinceId = in.readInt();
        this.cityId = in.readInt();
    }

    /**
     * Parcel uses CREATOR to rebuild instances; newArray returns an array of nulls of the given
     * size.
     */
    public static final Parcelable.Creator<PickUpDateParams> CREATOR = new Parcelable.Creator<PickUpDateParams>() {
        @Override
        public PickUpDateParams createFromParcel(Parcel source) {
            return new PickUpDateParams(source);
        }

        @Override
        public PickUpDateParams[] newArray(int size) {
            return new PickUpDateParams[size];
        }
    };

}
