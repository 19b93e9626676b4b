/*
 * A response bean with one country code string, which is written to and read from an Android
 * Parcel after the superclass's own data.
 */
package com.selritix.jollychic.ui.account.address.book.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class AddressDeleteBean extends BaseRemoteBean {

    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must stay the last write, because the Parcel constructor reads countryCode straight
        // after super(in).
        dest.writeString(this.countryCode);
    }

    public AddressDeleteBean() {
    }

    protected AddressDeleteBean(Parcel in) {
        super(in);
        this.countryCode = in.readString();
    }

    /**
     * Rebuilds the bean through the protected Parcel constructor, while newArray only allocates an
     * array of nulls.
     */
    public static final Parcelable.Creator<AddressDeleteBean> CREATOR = new Parcelable.Creator<AddressDeleteBean>() {
        @Override
        public AddressDeleteBean createFromParcel(Parcel source) {
            return new AddressDeleteBean(source);
        }

        @Override
        public AddressDeleteBean[] newArray(int size) {
            return new AddressDeleteBean[size];
        }
    };
}
