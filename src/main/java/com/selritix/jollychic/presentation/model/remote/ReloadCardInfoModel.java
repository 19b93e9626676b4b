/*
 * Carries the outcome of a card recharge as a status string and an int error code. Both are
 * round-tripped through a Parcel after the parent's state, string first and int second.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 *
 * 功能描述: 充值卡充值
 */

public class ReloadCardInfoModel extends BaseRemoteModel {

    // 充值结果
    private String rechargeStatus;
    // 充值错误码
    private int rechargeErrorCode;

    public ReloadCardInfoModel() {
    }

    public ReloadCardInfoModel(Parcel in) {
        super(in);
        rechargeStatus = in.readString();
        // Read after the string because writeToParcel writes rechargeErrorCode second; reversing
        // only one side would misread both values.
        rechargeErrorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(rechargeStatus);
        dest.writeInt(rechargeErrorCode);
    }

    public String getRechargeStatus() {
        return rechargeStatus;
    }

    public void setRechargeStatus(String rechargeStatus) {
        this.rechargeStatus = rechargeStatus;
    }

    /**
     * Returns 0 when no code was ever set or parcelled, since int fields default to 0.
     */
    public int getRechargeErrorCode() {
        return rechargeErrorCode;
    }

    public void setRechargeErrorCode(int rechargeErrorCode) {
        this.rechargeErrorCode = rechargeErrorCode;
    }

    public static final Parcelable.Creator<ReloadCardInfoModel> CREATOR = new Parcelable.Creator<ReloadCardInfoModel>() {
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
