/*
 * Collects the fields of a request to set a new phone: phone, validCode, country number, password
 * and a use type, filled through setters and carried through a Parcel. writeToParcel writes only
 * these five fields and the Parcel constructor reads only these five, with no superclass call on
 * either side, so the two stay symmetric.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SetNewPhoneRequestModel extends BaseParcelableModel {

    private String phone;
    private String validCode;
    private String countryNumber;
    private String password;
    private int useType;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    /**
     * Leaves every field null or 0 until the setters are called.
     */
    public SetNewPhoneRequestModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is phone, validCode, countryNumber, password, useType, and the constructor
        // reads in that same order. A field added to one method must be added at the same spot in
        // the other.
        dest.writeString(this.phone);
        dest.writeString(this.validCode);
        dest.writeString(this.countryNumber);
        dest.writeString(this.password);
        dest.writeInt(this.useType);
    }

    protected SetNewPhoneRequestModel(Parcel in) {
        this.phone = in.readString();
        this.validCode = in.readString();
        this.countryNumber = in.readString();
        this.password = in.readString();
        this.useType = in.readInt();
    }

    public static final Parcelable.Creator<SetNewPhoneRequestModel> CREATOR = new Parcelable.Creator<SetNewPhoneRequestModel>() {
        @Override
        public SetNewPhoneRequestModel createFromParcel(Parcel source) {
            return new SetNewPhoneRequestModel(source);
        }

        @Override
        public SetNewPhoneRequestModel[] newArray(int size) {
            return new SetNewPhoneRequestModel[size];
        }
    };
}
