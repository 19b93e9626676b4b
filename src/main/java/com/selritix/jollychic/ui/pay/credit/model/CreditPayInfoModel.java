/*
 * Carries the details for a credit card payment between components as a Parcelable: payId,
 * payCode, masaFingerprintId, masaOrgId and realPaymentAmount. Parcelling writes superclass fields
 * first and then these five in a fixed sequence, which the parcel constructor mirrors. No setter
 * validates its value.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class CreditPayInfoModel extends BaseRemoteModel {

    private int payId;

    private String payCode;

    private String masaFingerprintId;

    private String masaOrgId;

    /**
     * The amount is a double, so it is held in binary floating point. A value such as 0.1 is not
     * stored exactly, and any rounding for display is left to callers.
     */
    private double realPaymentAmount;

    public CreditPayInfoModel() {
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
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

    public double getRealPaymentAmount() {
        return realPaymentAmount;
    }

    public void setRealPaymentAmount(double realPaymentAmount) {
        this.realPaymentAmount = realPaymentAmount;
    }

    public static final Parcelable.Creator<CreditPayInfoModel> CREATOR = new Parcelable.Creator<CreditPayInfoModel>() {
        @Override
        public CreditPayInfoModel createFromParcel(Parcel source) {
            return new CreditPayInfoModel(source);
        }

        @Override
        public CreditPayInfoModel[] newArray(int size) {
            return new CreditPayInfoModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is an int, three strings, then a double. The constructor must read in exactly
        // this order, because a Parcel stores no field names and a mismatch reads wrong values
        // without an error.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payId);
        dest.writeString(this.payCode);
        dest.writeString(this.masaFingerprintId);
        dest.writeString(this.masaOrgId);
        dest.writeDouble(this.realPaymentAmount);
    }

    protected CreditPayInfoModel(Parcel in) {
        super(in);
        this.payId = in.readInt();
        this.payCode = in.readString();
        this.masaFingerprintId = in.readString();
        this.masaOrgId = in.readString();
        this.realPaymentAmount = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
