package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The cod code4 verify the app works with.
 */
public class CodCode4VerifyModel extends BaseRemoteModel {

    private String verifyResult;
    private boolean verifySuccess;
    private boolean verifyTimesOver;

    public CodCode4VerifyModel() {
    }

    protected CodCode4VerifyModel(Parcel in) {
        super(in);
        this.verifyResult = in.readString();
        this.verifySuccess = in.readByte() != 0;
        this.verifyTimesOver = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.verifyResult);
        dest.writeByte(this.verifySuccess ? (byte) 1 : (byte) 0);
        dest.writeByte(this.verifyTimesOver ? (byte) 1 : (byte) 0);
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    public boolean isVerifySuccess() {
        return verifySuccess;
    }

    public void setVerifySuccess(boolean verifySuccess) {
        this.verifySuccess = verifySuccess;
    }

    public boolean isVerifyTimesOver() {
        return verifyTimesOver;
    }

    public void setVerifyTimesOver(boolean verifyTimesOver) {
        this.verifyTimesOver = verifyTimesOver;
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
