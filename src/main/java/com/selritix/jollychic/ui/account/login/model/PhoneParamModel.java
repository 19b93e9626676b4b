/*
 * Carries phone-number input for a view: country number, phone number, country code, a use type, a
 * user id and two flags, and serializes them in a Parcel. The constructor takes only the country
 * number, phone and use type, and the rest keep Java defaults (null, false, 0) until set.
 * writeToParcel and the Parcel constructor share one order: superclass data first, then
 * countryNumber, phoneNum, isExists, useType, userId, isFromLoading and countryCode.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class PhoneParamModel extends BaseViewParamsModel {

    private String countryNumber;
    private String phoneNum;
    private String countryCode;
    private boolean isExists;
    private int useType;
    /**
     * userId is an int, so it stays 0 until setUserId is called.
     */
    private int userId;
    private boolean isFromLoading;

    /**
     * useType is stored as a raw int, and nothing here checks its range.
     */
    public PhoneParamModel(String countryNumber, String phoneNum, int useType) {
        this.countryNumber = countryNumber;
        this.phoneNum = phoneNum;
        this.useType = useType;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isFromLoading() {
        return isFromLoading;
    }

    public void setFromLoading(boolean fromLoading) {
        isFromLoading = fromLoading;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.countryNumber);
        dest.writeString(this.phoneNum);
        // Each boolean travels as one byte of 1 or 0, and the constructor treats any nonzero byte
        // as true.
        dest.writeByte(this.isExists ? (byte) 1 : (byte) 0);
        dest.writeInt(this.useType);
        dest.writeInt(this.userId);
        dest.writeByte(this.isFromLoading ? (byte) 1 : (byte) 0);
        // countryCode is written last even though it is declared third. A new field must be added
        // at the same position in both this method and the Parcel constructor.
        dest.writeString(this.countryCode);
    }

    protected PhoneParamModel(Parcel in) {
        super(in);
        this.countryNumber = in.readString();
        this.phoneNum = in.readString();
        this.isExists = in.readByte() != 0;
        this.useType = in.readInt();
        this.userId = in.readInt();
        this.isFromLoading = in.readByte() != 0;
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<PhoneParamModel> CREATOR = new Parcelable.Creator<PhoneParamModel>() {
        @Override
        public PhoneParamModel createFromParcel(Parcel source) {
            return new PhoneParamModel(source);
        }

        @Override
        public PhoneParamModel[] newArray(int size) {
            return new PhoneParamModel[size];
        }
    };

}
