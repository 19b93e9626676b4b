/*
 * Holds masaFingerprintId and masaOrgId as strings and makes them Parcelable, with no validation
 * of either value.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class FingerPrintModel extends BaseRemoteModel {

    private String masaFingerprintId;

    private String masaOrgId;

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

    public FingerPrintModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first. The parcel constructor reads them through super(in) and then
        // reads the two strings in this order, so both sides must change together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.masaFingerprintId);
        dest.writeString(this.masaOrgId);
    }

    protected FingerPrintModel(Parcel in) {
        super(in);
        this.masaFingerprintId = in.readString();
        this.masaOrgId = in.readString();
    }

    /**
     * describeContents is not overridden here as it is in the sibling models, so this class uses
     * whatever BaseRemoteModel returns.
     */
    public static final Parcelable.Creator<FingerPrintModel> CREATOR = new Parcelable.Creator<FingerPrintModel>() {
        @Override
        public FingerPrintModel createFromParcel(Parcel source) {
            return new FingerPrintModel(source);
        }

        @Override
        public FingerPrintModel[] newArray(int size) {
            return new FingerPrintModel[size];
        }
    };
}
