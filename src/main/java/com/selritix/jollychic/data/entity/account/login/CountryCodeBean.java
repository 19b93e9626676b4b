/*
 * Carries one country-code string from a remote response as a Parcelable, appending that string
 * after whatever the parent class writes and reading it back after super(in).
 */
package com.selritix.jollychic.data.entity.account.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 描述    ：get_countrycode的接口bean类
 */

public class CountryCodeBean extends BaseRemoteBean{

    private String countryCode;

    public CountryCodeBean() {
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Null is allowed here, because readString in the constructor returns null for a string
        // written as null.
        dest.writeString(this.countryCode);
    }

    protected CountryCodeBean(Parcel in) {
        super(in);
        this.countryCode = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<CountryCodeBean> CREATOR = new Parcelable.Creator<CountryCodeBean>() {
        @Override
        public CountryCodeBean createFromParcel(Parcel source) {
            return new CountryCodeBean(source);
        }

        @Override
        public CountryCodeBean[] newArray(int size) {
            return new CountryCodeBean[size];
        }
    };
}
