/*
 * Holds a country's code, name, numeric id and currency and carries them through a Parcel after
 * the base class's own part.
 */
package com.selritix.jollychic.ui.account.address.country.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The country info the app works with.
 */
public class CountryInfoModel extends BaseParcelableModel {

    private String countryCode;
    private String countryName;
    /**
     * Stays 0 until set, while the String fields stay null.
     */
    private int countryId;
    private String currency;

    public CountryInfoModel() {
    }

    /**
     * Reads must follow writeToParcel one for one (String, String, int, String); a field added in
     * one method and not the other shifts every later read.
     */
    protected CountryInfoModel(Parcel in) {
        super(in);
        this.countryCode = in.readString();
        this.countryName = in.readString();
        this.countryId = in.readInt();
        this.currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first because the Parcel constructor's super(in) reads the base part first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.countryCode);
        dest.writeString(this.countryName);
        dest.writeInt(this.countryId);
        dest.writeString(this.currency);
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Android rebuilds instances through CREATOR; newArray only returns an empty array of the
     * given size.
     */
    public static final Creator<CountryInfoModel> CREATOR = new Creator<CountryInfoModel>() {
        @Override
        public CountryInfoModel createFromParcel(Parcel source) {
            return new CountryInfoModel(source);
        }

        @Override
        public CountryInfoModel[] newArray(int size) {
            return new CountryInfoModel[size];
        }
    };
}
