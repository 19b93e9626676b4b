/*
 * Parcelable answer of the COD phone check: the base model's data followed by one int flag.
 * writeToParcel and the Parcel constructor must keep the same order, super first and then
 * isPhoneBindCod, or the flag is read from the wrong position.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Whether the COD order's phone may be bound to the account (isPhoneBindCod 1).
 */
public class CheckCodBindPhoneModel extends BaseRemoteModel {

    /**
     * An int, not a boolean; it is 0 by default until set.
     */
    private int isPhoneBindCod;

    public CheckCodBindPhoneModel() {
    }

    protected CheckCodBindPhoneModel(Parcel in) {
        super(in);
        this.isPhoneBindCod = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isPhoneBindCod);
    }

    public int getIsPhoneBindCod() {
        return isPhoneBindCod;
    }

    public void setIsPhoneBindCod(int isPhoneBindCod) {
        this.isPhoneBindCod = isPhoneBindCod;
    }

    /**
     * Parcel rebuilds the model through this CREATOR, which reads via the protected constructor.
     */
    public static final Creator<CheckCodBindPhoneModel> CREATOR = new Creator<CheckCodBindPhoneModel>() {
        @Override
        public CheckCodBindPhoneModel createFromParcel(Parcel source) {
            return new CheckCodBindPhoneModel(source);
        }

        @Override
        public CheckCodBindPhoneModel[] newArray(int size) {
            return new CheckCodBindPhoneModel[size];
        }
    };
}
