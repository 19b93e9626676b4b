/*
 * Holds two strings, en and ar, and parcels them in that order with no superclass state.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 退货视频（英文/阿拉伯文）
 */

public class ReturnVideoModel extends BaseParcelableModel {

    private String en;
    private String ar;

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    /**
     * Writes en and then ar; if the constructor read them in the other order, the two values would
     * swap after a round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.en);
        dest.writeString(this.ar);
    }

    public ReturnVideoModel() {
    }

    /**
     * Reads en and then ar, matching writeToParcel.
     */
    protected ReturnVideoModel(Parcel in) {
        this.en = in.readString();
        this.ar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<ReturnVideoModel> CREATOR = new Parcelable.Creator<ReturnVideoModel>() {
        @Override
        public ReturnVideoModel createFromParcel(Parcel source) {
            return new ReturnVideoModel(source);
        }

        @Override
        public ReturnVideoModel[] newArray(int size) {
            return new ReturnVideoModel[size];
        }
    };
}
