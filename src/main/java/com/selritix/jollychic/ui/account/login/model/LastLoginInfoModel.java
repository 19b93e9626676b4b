/*
 * Holds the email, mobile phone and country phone code of a login and carries them through a
 * Parcel after the base class's own fields.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The last login info the app works with.
 */
public class LastLoginInfoModel extends BaseRemoteModel {

    /**
     * Any of the three may be null; the Parcel string calls carry null through.
     */
    private String email;
    private String mobilePhone;
    private String countryPhoneCode;

    public LastLoginInfoModel() {
    }

    /**
     * Reads the base fields first, then the three strings in the order writeToParcel writes them;
     * changing that order on one side alone shifts every value read.
     */
    protected LastLoginInfoModel(Parcel in) {
        super(in);
        this.email = in.readString();
        this.mobilePhone = in.readString();
        this.countryPhoneCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.email);
        dest.writeString(this.mobilePhone);
        dest.writeString(this.countryPhoneCode);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCountryPhoneCode() {
        return countryPhoneCode;
    }

    public void setCountryPhoneCode(String countryPhoneCode) {
        this.countryPhoneCode = countryPhoneCode;
    }

    /**
     * Lets Android rebuild the model from a Parcel through the protected constructor and size
     * arrays of it.
     */
    public static final Creator<LastLoginInfoModel> CREATOR = new Creator<LastLoginInfoModel>() {
        @Override
        public LastLoginInfoModel createFromParcel(Parcel source) {
            return new LastLoginInfoModel(source);
        }

        @Override
        public LastLoginInfoModel[] newArray(int size) {
            return new LastLoginInfoModel[size];
        }
    };
}
