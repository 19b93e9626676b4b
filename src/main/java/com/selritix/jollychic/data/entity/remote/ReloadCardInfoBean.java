/*
 * Holds the status string and numeric error code of a card recharge, and moves them through an
 * Android Parcel after the fields of BaseRemoteBean.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * A class that store Reload Card information, to storing result of Reload, Success or Failed
 */

public class ReloadCardInfoBean extends BaseRemoteBean {

    private String rechargeStatus;
    private int rechargeErrorCode;

    public ReloadCardInfoBean(){}

    /**
     * Reads exactly what writeToParcel writes, in the same order: base fields through super, then
     * the status string, then the error code. Reordering either side shifts every later value.
     */
    public ReloadCardInfoBean(Parcel in){
        super(in);
        this.rechargeStatus = in.readString();
        this.rechargeErrorCode = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null and readString returns it as null, so an unset status survives
        // the round trip, while an unset error code arrives as 0.
        dest.writeString(this.rechargeStatus);
        dest.writeInt(this.rechargeErrorCode);
    }

    public static final Parcelable.Creator<ReloadCardInfoBean> CREATOR =
            new Parcelable.Creator<ReloadCardInfoBean>() {
        @Override
        public ReloadCardInfoBean createFromParcel(Parcel source) { return
                new ReloadCardInfoBean(source); }


        @Override
        public ReloadCardInfoBean[] newArray(int size) {
            return new ReloadCardInfoBean[size];
        }
    };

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
}
