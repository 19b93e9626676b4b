/*
 * Wraps a single country code string from the server in a Parcelable model. writeToParcel writes
 * the superclass data and then the code, and the Parcel constructor reads them back in that same
 * order, which the two must keep.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class CountryCodeModel extends BaseRemoteModel {

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.countryCode);
    }

    public CountryCodeModel() {
    }

    protected CountryCodeModel(Parcel in) {
        super(in);
        this.countryCode = in.readString();
    }

    /**
     * Android calls this CREATOR to rebuild instances, and it routes through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<CountryCodeModel> CREATOR = new Parcelable.Creator<CountryCodeModel>() {
        @Override
        public CountryCodeModel createFromParcel(Parcel source) {
            return new CountryCodeModel(source);
        }

        @Override
        public CountryCodeModel[] newArray(int size) {
            return new CountryCodeModel[size];
        }
    };
}
