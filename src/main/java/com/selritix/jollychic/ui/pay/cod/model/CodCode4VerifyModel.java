/*
 * Holds the server's verify result as a string and parcels it after the base part. The two helpers
 * test it against fixed string literals.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The cod code4 verify the app works with.
 */
public class CodCode4VerifyModel extends BaseRemoteModel {

    private String verifyResult;

    public CodCode4VerifyModel() {
    }

    protected CodCode4VerifyModel(Parcel in) {
        super(in);
        // Must come after super(in), to match writeToParcel writing the base part before
        // verifyResult.
        this.verifyResult = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.verifyResult);
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    /**
     * The server's verifyResult: "1" the code is right, "2" too many wrong tries, other values a
     * wrong code.
     */
    public boolean isVerifySuccess() {
        // Calling equals on the literal means a null verifyResult does not throw; null counts as
        // neither success nor times over.
        return "1".equals(verifyResult);
    }

    public boolean isVerifyTimesOver() {
        return "2".equals(verifyResult);
    }

    public static final Creator<CodCode4VerifyModel> CREATOR = new Creator<CodCode4VerifyModel>() {
        @Override
        public CodCode4VerifyModel createFromParcel(Parcel source) {
            return new CodCode4VerifyModel(source);
        }

        @Override
        public CodCode4VerifyModel[] newArray(int size) {
            return new CodCode4VerifyModel[size];
        }
    };
}
