/*
 * Holds the result of an add-or-edit shipping address call, which is the address id and a country
 * code, and carries it across Android parcels. writeToParcel writes the base fields first, then
 * addressId and countryCode, and the Parcel constructor reads them back in the same order. CREATOR
 * is what the platform calls to rebuild an instance. AddOrEditAddressMapper copies these two
 * fields into AddOrEditAddressModel.
 */
package com.selritix.jollychic.ui.account.address.add.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 添加/编辑收货地址实体类
 * Entity class
 */
public class AddOrEditAddressBean extends BaseRemoteBean{

    private int addressId;

    private String countryCode;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields must come first because the Parcel constructor calls super(in) before it
        // reads addressId; any change of order here must also be made there, or every later read
        // is misaligned.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.addressId);
        dest.writeString(this.countryCode);
    }

    public AddOrEditAddressBean() {
    }

    protected AddOrEditAddressBean(Parcel in) {
        super(in);
        this.addressId = in.readInt();
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<AddOrEditAddressBean> CREATOR = new Parcelable.Creator<AddOrEditAddressBean>() {
        @Override
        public AddOrEditAddressBean createFromParcel(Parcel source) {
            return new AddOrEditAddressBean(source);
        }

        @Override
        public AddOrEditAddressBean[] newArray(int size) {
            return new AddOrEditAddressBean[size];
        }
    };

}
