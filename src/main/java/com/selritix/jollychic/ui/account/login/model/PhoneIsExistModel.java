/*
 * Holds the server's reply to a phone lookup: whether the number exists, whether a password is
 * set, plus the country code and phone. fastjson reads and writes the two int flags through
 * annotated accessors, while isExists() and isPwdExists() turn them into booleans for callers. The
 * Parcel methods write the superclass data and then the four fields in declaration order, and the
 * constructor reads them back in that order.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class PhoneIsExistModel extends BaseRemoteModel {
    /**0-不存在，1-存在*/
    private int isExists;
    /**0-未设置密码，1-已设置密码*/
    private int isPwdExist;

    private String countryCode;
    private String phone;

    /**
     * The annotation fixes the JSON key for this accessor pair to the field's own name.
     */
    @JSONField(name = "isExists")
    public int getIsExists() {
        return isExists;
    }

    @JSONField(name = "isExists")
    public void setIsExists(int isExists) {
        this.isExists = isExists;
    }

    @JSONField(name = "isPwdExist")
    public int getIsPwdExist() {
        return isPwdExist;
    }

    @JSONField(name = "isPwdExist")
    public void setIsPwdExist(int isPwdExist) {
        this.isPwdExist = isPwdExist;
    }

    /**
     * True only for exactly 1; 0 and any other value, such as 2 or -1, give false. isPwdExists()
     * applies the same rule to isPwdExist.
     */
    public boolean isExists() {
        return isExists == 1;
    }

    public boolean isPwdExists() {
        return isPwdExist == 1;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isExists);
        dest.writeInt(this.isPwdExist);
        dest.writeString(this.countryCode);
        dest.writeString(this.phone);
    }

    public PhoneIsExistModel() {
    }

    protected PhoneIsExistModel(Parcel in) {
        super(in);
        this.isExists = in.readInt();
        this.isPwdExist = in.readInt();
        this.countryCode = in.readString();
        this.phone = in.readString();
    }

    public static final Parcelable.Creator<PhoneIsExistModel> CREATOR = new Parcelable.Creator<PhoneIsExistModel>() {
        @Override
        public PhoneIsExistModel createFromParcel(Parcel source) {
            return new PhoneIsExistModel(source);
        }

        @Override
        public PhoneIsExistModel[] newArray(int size) {
            return new PhoneIsExistModel[size];
        }
    };
}
