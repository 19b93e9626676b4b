/*
 * Mirrors AddOrEditAddressBean on the model side, holding the saved address id and its country
 * code after mapping, and passes them as a Parcelable. The parcel order is base fields, addressId,
 * countryCode, and the Parcel constructor matches it field for field. CREATOR rebuilds instances
 * from that stream.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 添加/编辑收货地址实体类
 * Entity class
 */
public class AddOrEditAddressModel extends BaseRemoteModel {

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
        super.writeToParcel(dest, flags);
        // An unset addressId is the int default 0; it is written and read back as 0, with no way
        // to tell it apart from an id set to 0.
        dest.writeInt(this.addressId);
        dest.writeString(this.countryCode);
    }

    public AddOrEditAddressModel() {
    }

    protected AddOrEditAddressModel(Parcel in) {
        super(in);
        this.addressId = in.readInt();
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<AddOrEditAddressModel> CREATOR = new Parcelable.Creator<AddOrEditAddressModel>() {
        @Override
        public AddOrEditAddressModel createFromParcel(Parcel source) {
            return new AddOrEditAddressModel(source);
        }

        @Override
        public AddOrEditAddressModel[] newArray(int size) {
            return new AddOrEditAddressModel[size];
        }
    };

}
