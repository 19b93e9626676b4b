/*
 * Holds one country's phone rule fields (an id, names, an ISO code and two length strings) and
 * carries them through an Android Parcel after the base model's data. The Parcel constructor reads
 * one int and then five strings in the same order writeToParcel writes them, so both methods must
 * change together.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The phone rule the app works with.
 */
public class PhoneRuleModel extends BaseParcelableModel {

    private int countryId;
    private String countryName;
    /**
     * isoCode, countryName and shortCountryName are stored as given, with no change of case or
     * format.
     */
    private String isoCode;
    /**
     * phoneLength and phoneLengths are both plain strings. Nothing here parses them into numbers
     * or relates one to the other, so any length check must read them where it is used.
     */
    private String phoneLength;
    private String shortCountryName;
    private String phoneLengths;

    public PhoneRuleModel() {
    }

    protected PhoneRuleModel(Parcel in) {
        super(in);
        // countryId is the only int and comes first after the base data; reading it as a string
        // instead would shift every later field.
        this.countryId = in.readInt();
        this.countryName = in.readString();
        this.isoCode = in.readString();
        this.phoneLength = in.readString();
        this.shortCountryName = in.readString();
        this.phoneLengths = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.countryId);
        dest.writeString(this.countryName);
        dest.writeString(this.isoCode);
        dest.writeString(this.phoneLength);
        dest.writeString(this.shortCountryName);
        dest.writeString(this.phoneLengths);
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public String getPhoneLength() {
        return phoneLength;
    }

    public void setPhoneLength(String phoneLength) {
        this.phoneLength = phoneLength;
    }

    public String getShortCountryName() {
        return shortCountryName;
    }

    public void setShortCountryName(String shortCountryName) {
        this.shortCountryName = shortCountryName;
    }

    public String getPhoneLengths() {
        return phoneLengths;
    }

    public void setPhoneLengths(String phoneLengths) {
        this.phoneLengths = phoneLengths;
    }

    public static final Creator<PhoneRuleModel> CREATOR = new Creator<PhoneRuleModel>() {
        @Override
        public PhoneRuleModel createFromParcel(Parcel source) {
            return new PhoneRuleModel(source);
        }

        @Override
        public PhoneRuleModel[] newArray(int size) {
            return new PhoneRuleModel[size];
        }
    };
}
