package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The phone bind cod the app works with.
 */
public class PhoneBindCodModel extends BaseRemoteModel {

    private int isPhoneBindCod;

    public PhoneBindCodModel() {
    }

    protected PhoneBindCodModel(Parcel in) {
        super(in);
        this.isPhoneBindCod = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isPhoneBindCod);
    }

    public boolean isPhoneBindCod() {
        return isPhoneBindCod == 1;
    }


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

    public int getIsPhoneBindCod() {
        return isPhoneBindCod;
    }

    public void setIsPhoneBindCod(int isPhoneBindCod) {
        this.isPhoneBindCod = isPhoneBindCod;
    }
}
