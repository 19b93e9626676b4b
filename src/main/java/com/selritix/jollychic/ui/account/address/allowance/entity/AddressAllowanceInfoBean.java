/*
 * Carries a single coupon detail object inside a remote response bean and moves it through an
 * Android Parcel. writeToParcel lets the superclass write its part first and then appends the
 * nested detail. The Parcel constructor reads back in that same order, so the two must change
 * together.
 */
package com.selritix.jollychic.ui.account.address.allowance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class AddressAllowanceInfoBean extends BaseRemoteBean {

    private AddressAllowanceInfoDetailBean coupons;

    public AddressAllowanceInfoDetailBean getCoupons() {
        return coupons;
    }

    public void setCoupons(AddressAllowanceInfoDetailBean coupons) {
        this.coupons = coupons;
    }

    public AddressAllowanceInfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null coupons value is allowed here, and readParcelable then gives null back.
        dest.writeParcelable(this.coupons, flags);
    }

    protected AddressAllowanceInfoBean(Parcel in) {
        super(in);
        // The detail class's loader is passed so that its CREATOR can be found while reading.
        this.coupons = in.readParcelable(AddressAllowanceInfoDetailBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressAllowanceInfoBean> CREATOR = new Parcelable.Creator<AddressAllowanceInfoBean>() {
        @Override
        public AddressAllowanceInfoBean createFromParcel(Parcel source) {
            return new AddressAllowanceInfoBean(source);
        }

        @Override
        public AddressAllowanceInfoBean[] newArray(int size) {
            return new AddressAllowanceInfoBean[size];
        }
    };
}
