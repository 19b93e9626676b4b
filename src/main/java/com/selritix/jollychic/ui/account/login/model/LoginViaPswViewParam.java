/*
 * Carries an area code, a phone number and a loading flag for a password-login view, and through a
 * Parcel. The public constructor sets all three at once, and setters can change them later.
 * Serialization writes the superclass data first, then the area code, the phone number and the
 * flag as a byte. The Parcel constructor must read in exactly that order, or the values shift into
 * the wrong fields.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class LoginViaPswViewParam extends BaseViewParamsModel {

    private String areaCode;
    private String phoneNum;
    private boolean isFormLoading;

    /**
     * No no-argument constructor exists, so callers must supply every field. Null strings are
     * accepted and come back as null after the Parcel round trip.
     */
    public LoginViaPswViewParam(String areaCode, String phoneNum, boolean isFormLoading) {
        this.areaCode = areaCode;
        this.phoneNum = phoneNum;
        this.isFormLoading = isFormLoading;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isFormLoading() {
        return isFormLoading;
    }

    public void setFormLoading(boolean formLoading) {
        isFormLoading = formLoading;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.areaCode);
        dest.writeString(this.phoneNum);
        dest.writeByte(this.isFormLoading ? (byte) 1 : (byte) 0);
    }

    protected LoginViaPswViewParam(Parcel in) {
        super(in);
        this.areaCode = in.readString();
        this.phoneNum = in.readString();
        this.isFormLoading = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LoginViaPswViewParam> CREATOR = new Parcelable.Creator<LoginViaPswViewParam>() {
        @Override
        public LoginViaPswViewParam createFromParcel(Parcel source) {
            return new LoginViaPswViewParam(source);
        }

        @Override
        public LoginViaPswViewParam[] newArray(int size) {
            return new LoginViaPswViewParam[size];
        }
    };
}
