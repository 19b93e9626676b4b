/*
 * Holds the outcome of a reload-card recharge, a status string and an int error code, on top of
 * BaseRemoteModel's fields, and moves both through a Parcel. The Parcel constructor reads the base
 * fields first and then rechargeStatus and rechargeErrorCode, in the order that writeToParcel
 * writes them.
 */
package com.selritix.jollychic.ui.account.other.reload.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The reload-card recharge result the app works with.
 */
public class ReloadCardInfoModel extends BaseRemoteModel {

    private String rechargeStatus;
    /**
     * 0 until set. The status beside it stays a raw string, and nothing checks either value.
     */
    private int rechargeErrorCode;

    public ReloadCardInfoModel() {
    }

    protected ReloadCardInfoModel(Parcel in) {
        super(in);
        this.rechargeStatus = in.readString();
        this.rechargeErrorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.rechargeStatus);
        dest.writeInt(this.rechargeErrorCode);
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    public int getRechargeErrorCode() {
        return rechargeErrorCode;
    }

    public void setRechargeErrorCode(int rechargeErrorCode) {
        this.rechargeErrorCode = rechargeErrorCode;
    }

    /**
     * Android rebuilds results from a Parcel through CREATOR and the protected constructor, and
     * uses newArray for arrays of them.
     */
    public static final Creator<ReloadCardInfoModel> CREATOR = new Creator<ReloadCardInfoModel>() {
        @Override
        public ReloadCardInfoModel createFromParcel(Parcel source) {
            return new ReloadCardInfoModel(source);
        }

        @Override
        public ReloadCardInfoModel[] newArray(int size) {
            return new ReloadCardInfoModel[size];
        }
    };
}
