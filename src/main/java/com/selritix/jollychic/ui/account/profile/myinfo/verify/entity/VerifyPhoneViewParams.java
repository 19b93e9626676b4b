/*
 * Holds phone-verification input: a country number and a phone number as strings, a Class value,
 * and two flags. Instances are built through the nested Builder and passed between Android
 * components as a Parcelable. Builder setters return the builder so calls can chain, and build
 * copies all five values through the private constructor. The public setters still allow changes
 * after that. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class VerifyPhoneViewParams extends BaseParcelableModel {

    private String countryNum;
    private String phoneNum;
    private Class popBackClass;
    private boolean isFormH5;
    private boolean isVerifyCurrentPhone;

    /**
     * Private, so from outside this class new instances come only from Builder.build or from the
     * CREATOR.
     */
    private VerifyPhoneViewParams(Builder builder){
        this.countryNum = builder.countryNum;
        this.phoneNum = builder.phoneNum;
        this.popBackClass = builder.popBackClass;
        this.isFormH5 = builder.isFormH5;
        this.isVerifyCurrentPhone = builder.isVerifyCurrentPhone;
    }

    public String getCountryNum() {
        return countryNum;
    }

    public void setCountryNum(String countryNum) {
        this.countryNum = countryNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public Class getPopBackClass() {
        return popBackClass;
    }

    public void setPopBackClass(Class popBackClass) {
        this.popBackClass = popBackClass;
    }

    public boolean isFormH5() {
        return isFormH5;
    }

    public void setFormH5(boolean formH5) {
        isFormH5 = formH5;
    }

    public boolean isVerifyCurrentPhone() {
        return isVerifyCurrentPhone;
    }

    public void setVerifyCurrentPhone(boolean verifyCurrentPhone) {
        isVerifyCurrentPhone = verifyCurrentPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.countryNum);
        dest.writeString(this.phoneNum);
        // The Class value goes in through writeSerializable; readSerializable hands it back typed
        // as Serializable, hence the cast when reading.
        dest.writeSerializable(this.popBackClass);
        // Each boolean is stored as one byte, 1 for true and 0 for false; on reading, any nonzero
        // byte counts as true.
        dest.writeByte(this.isFormH5 ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isVerifyCurrentPhone ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in write order: two strings, the serialized Class, then the two flag bytes.
     */
    protected VerifyPhoneViewParams(Parcel in) {
        this.countryNum = in.readString();
        this.phoneNum = in.readString();
        this.popBackClass = (Class) in.readSerializable();
        this.isFormH5 = in.readByte() != 0;
        this.isVerifyCurrentPhone = in.readByte() != 0;
    }

    public static final Parcelable.Creator<VerifyPhoneViewParams> CREATOR
            = new Parcelable.Creator<VerifyPhoneViewParams>() {
        public VerifyPhoneViewParams createFromParcel(Parcel source) {
            return new VerifyPhoneViewParams(source);
        }

        public VerifyPhoneViewParams[] newArray(int size) {
            return new VerifyPhoneViewParams[size];
        }
    };

    /**
     * Builder fields that are never set keep Java defaults: null for the strings and the Class,
     * false for the flags. build passes these defaults through unchanged. Example: new
     * Builder().setPhoneNum(x).build() yields a null country number and both flags false.
     */
    public static class Builder{

        private String countryNum;
        private String phoneNum;
        private Class popBackClass;
        private boolean isFormH5;
        private boolean isVerifyCurrentPhone;

        public Builder setCountryNum(String countryNum) {
            this.countryNum = countryNum;
            return this;
        }

        public Builder setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
            return this;
        }

        public Builder setPopBackClass(Class popBackClass) {
            this.popBackClass = popBackClass;
            return this;
        }

        public Builder setIsFormH5(boolean isFormH5) {
            this.isFormH5 = isFormH5;
            return this;
        }

        public Builder setIsVerifyCurrentPhone(boolean isVerifyCurrentPhone) {
            this.isVerifyCurrentPhone = isVerifyCurrentPhone;
            return this;
        }

        public VerifyPhoneViewParams build(){
            return new VerifyPhoneViewParams(this);
        }
    }
}
