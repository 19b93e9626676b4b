/*
 * Holds two strings, a fingerprint id and an organisation id, on top of the BaseParcelableModel
 * fields. It can be built empty or with both values at once, and it can be parcelled.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The ma sa params the app works with.
 */
public class MaSaParamsModel extends BaseParcelableModel {

    private String masaFingerprintId;
    private String masaOrgId;

    public MaSaParamsModel() {
    }

    /**
     * Sets both values in one step; either one may be null, because nothing here checks them.
     */
    public MaSaParamsModel(String masaFingerprintId, String masaOrgId) {
        this.masaFingerprintId = masaFingerprintId;
        this.masaOrgId = masaOrgId;
    }

    /**
     * The fingerprint id is read before the organisation id, which matches writeToParcel; if the
     * two writes were swapped, the values would come back crossed.
     */
    protected MaSaParamsModel(Parcel in) {
        super(in);
        this.masaFingerprintId = in.readString();
        this.masaOrgId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, and readString gives null back for it, so unset ids
        // survive the round trip.
        dest.writeString(this.masaFingerprintId);
        dest.writeString(this.masaOrgId);
    }

    public String getMasaFingerprintId() {
        return masaFingerprintId;
    }

    public void setMasaFingerprintId(String masaFingerprintId) {
        this.masaFingerprintId = masaFingerprintId;
    }

    public String getMasaOrgId() {
        return masaOrgId;
    }

    public void setMasaOrgId(String masaOrgId) {
        this.masaOrgId = masaOrgId;
    }

    public static final Creator<MaSaParamsModel> CREATOR = new Creator<MaSaParamsModel>() {
        @Override
        public MaSaParamsModel createFromParcel(Parcel source) {
            return new MaSaParamsModel(source);
        }

        @Override
        public MaSaParamsModel[] newArray(int size) {
            return new MaSaParamsModel[size];
        }
    };
}
