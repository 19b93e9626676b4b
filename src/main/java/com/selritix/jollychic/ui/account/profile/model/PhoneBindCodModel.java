/*
 * Parcelable answer of binding the COD phone: the base model's data, then the flag, then the
 * number. writeToParcel and the Parcel constructor keep that order; moving one field in only one
 * of them shifts every later read.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The answer to binding the COD order's phone to the account: isPhoneBindCod 1 when bound, with the number.
 */
public class PhoneBindCodModel extends BaseRemoteModel {

    /**
     * An int flag, 0 by default until set.
     */
    private int isPhoneBindCod;
    /**
     * May be null; writeString and readString carry a null through the parcel unchanged.
     */
    private String phoneNum;

    public PhoneBindCodModel() {
    }

    protected PhoneBindCodModel(Parcel in) {
        super(in);
        this.isPhoneBindCod = in.readInt();
        this.phoneNum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isPhoneBindCod);
        dest.writeString(this.phoneNum);
    }

    public int getIsPhoneBindCod() {
        return isPhoneBindCod;
    }

    public void setIsPhoneBindCod(int isPhoneBindCod) {
        this.isPhoneBindCod = isPhoneBindCod;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Parcel rebuilds instances through this CREATOR, which calls the protected constructor.
     */
    public static final Creator<PhoneBindCodModel> CREATOR = new Creator<PhoneBindCodModel>() {
        @Override
        public PhoneBindCodModel createFromParcel(Parcel source) {
            return new PhoneBindCodModel(source);
        }

        @Override
        public PhoneBindCodModel[] newArray(int size) {
            return new PhoneBindCodModel[size];
        }
    };
}
