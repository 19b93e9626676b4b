/*
 * Carries one country's phone rule from the server (country id and names, ISO code and two
 * phone-length strings) and moves it between Android components as a Parcel. The parcel
 * constructor reads the base fields and then the six own fields in exactly the order writeToParcel
 * writes them; a mismatch would shift every later value into the wrong field.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * The phone number rule of one country as the server answers it.
 */
public class PhoneRuleBean extends BaseParcelableBean {

    private int countryId;
    private String countryName;
    private String isoCode;
    private String phoneLength;
    private String shortCountryName;
    /**
     * Kept apart from phoneLength. Both are plain strings and neither is parsed or checked here,
     * so any format rule lives with the caller.
     */
    private String phoneLengths;

    public PhoneRuleBean() {
    }

    protected PhoneRuleBean(Parcel in) {
        super(in);
        // The order here must mirror writeToParcel: one int, then five strings. readString gives
        // null back for a field that was written as null.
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

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<PhoneRuleBean> CREATOR = new Creator<PhoneRuleBean>() {
        @Override
        public PhoneRuleBean createFromParcel(Parcel source) {
            return new PhoneRuleBean(source);
        }

        @Override
        public PhoneRuleBean[] newArray(int size) {
            return new PhoneRuleBean[size];
        }
    };
}
