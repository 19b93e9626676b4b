/*
 * Holds the server's answer about sending a code as three int flags and a code length, parcelled
 * after the base part in the order mobileStatus, sendEnable, sendStatus, verifyCodeLen. The
 * boolean helpers compare a flag only with 1, so 0, 2 or any other value reads as false.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The cod code4 send the app works with.
 */
public class CodCode4SendModel extends BaseRemoteModel {

    private int mobileStatus;
    private int sendEnable;
    private int sendStatus;
    /**
     * verifyCodeLen is carried as given; nothing here checks that it is positive.
     */
    private int verifyCodeLen;

    public CodCode4SendModel() {
    }

    protected CodCode4SendModel(Parcel in) {
        super(in);
        // All four fields are ints, so reading two of them in swapped order would not fail and
        // would quietly exchange their values.
        this.mobileStatus = in.readInt();
        this.sendEnable = in.readInt();
        this.sendStatus = in.readInt();
        this.verifyCodeLen = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.mobileStatus);
        dest.writeInt(this.sendEnable);
        dest.writeInt(this.sendStatus);
        dest.writeInt(this.verifyCodeLen);
    }

    public int getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(int mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public int getSendEnable() {
        return sendEnable;
    }

    public void setSendEnable(int sendEnable) {
        this.sendEnable = sendEnable;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getVerifyCodeLen() {
        return verifyCodeLen;
    }

    public void setVerifyCodeLen(int verifyCodeLen) {
        this.verifyCodeLen = verifyCodeLen;
    }

    /**
     * The code was sent when the server answers sendStatus 1.
     */
    public boolean isSendStatusSuccess() {
        return sendStatus == 1;
    }

    public static final Creator<CodCode4SendModel> CREATOR = new Creator<CodCode4SendModel>() {
        @Override
        public CodCode4SendModel createFromParcel(Parcel source) {
            return new CodCode4SendModel(source);
        }

        @Override
        public CodCode4SendModel[] newArray(int size) {
            return new CodCode4SendModel[size];
        }
    };

    /**
     * The same rule as isSendStatusSuccess applies: only sendEnable 1 is true.
     */
    public boolean isSendEnable() {
        return sendEnable == 1;
    }
}
