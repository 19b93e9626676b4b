/*
 * Holds what a mobile-binding view needs: a user login info model, a flag and a country code, and
 * carries them through a Parcel. Instances come either from the nested Builder or from CREATOR
 * when read back from a Parcel, because there is no no-argument constructor. The Builder takes the
 * user info up front and the rest through chained setters. writeToParcel and the Parcel
 * constructor follow the same field order after the superclass data.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class BindMobileViewParams extends BaseViewParamsModel {

    private UserLoginInfoModel userLoginInfoModel;
    private boolean isEmailRegisterBind;
    private String countryCode;

    public UserLoginInfoModel getUserLoginInfoModel() {
        return userLoginInfoModel;
    }

    public void setUserLoginInfoModel(UserLoginInfoModel userLoginInfoModel) {
        this.userLoginInfoModel = userLoginInfoModel;
    }

    public boolean isEmailRegisterBind() {
        return isEmailRegisterBind;
    }

    public void setEmailRegisterBind(boolean emailRegisterBind) {
        isEmailRegisterBind = emailRegisterBind;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Copies the Builder's fields, and any field the caller never set keeps the Builder default:
     * false for the flag and null for the country code.
     */
    public BindMobileViewParams(Builder builder) {
        this.userLoginInfoModel = builder.userLoginInfoModel;
        this.isEmailRegisterBind = builder.isEmailRegisterBind;
        this.countryCode = builder.countryCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.userLoginInfoModel, flags);
        dest.writeByte(this.isEmailRegisterBind ? (byte) 1 : (byte) 0);
        dest.writeString(this.countryCode);
    }

    protected BindMobileViewParams(Parcel in) {
        super(in);
        // The class loader of UserLoginInfoModel is passed so that Parcel can find that class when
        // it rebuilds the nested object written by writeParcelable.
        this.userLoginInfoModel = in.readParcelable(UserLoginInfoModel.class.getClassLoader());
        this.isEmailRegisterBind = in.readByte() != 0;
        this.countryCode = in.readString();
    }

    public static final Parcelable.Creator<BindMobileViewParams> CREATOR = new Parcelable.Creator<BindMobileViewParams>() {
        @Override
        public BindMobileViewParams createFromParcel(Parcel source) {
            return new BindMobileViewParams(source);
        }

        @Override
        public BindMobileViewParams[] newArray(int size) {
            return new BindMobileViewParams[size];
        }
    };

    public static class Builder {
        private UserLoginInfoModel userLoginInfoModel;
        private boolean isEmailRegisterBind;
        private String countryCode;

        public Builder(UserLoginInfoModel userLoginInfoModel) {
            this.userLoginInfoModel = userLoginInfoModel;
        }

        /**
         * This sets isEmailRegisterBind and returns the Builder so calls can chain, for example
         * new Builder(info).setIsBindWithAllowance(true).setCountryCode(code).build().
         */
        public Builder setIsBindWithAllowance(boolean isEmailRegisterBind) {
            this.isEmailRegisterBind = isEmailRegisterBind;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public BindMobileViewParams build() {
            return new BindMobileViewParams(this);
        }
    }
}
