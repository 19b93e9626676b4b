/*
 * Carries one coupon type code into a page as a Parcelable view parameter, on top of the data
 * BaseViewParamsModel already parcels.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * My coupon params model - model for presenter and view from other page
 */
public class MyBonusViewParam extends BaseViewParamsModel {

    private int couponType;

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    /**
     * Superclass data goes first and couponType last, and the Parcel constructor reads in the same
     * order. A new field must be added at the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.couponType);
    }

    public MyBonusViewParam() {
    }

    /**
     * Use this constructor to open the page with a preset type. The no-argument form leaves
     * couponType at 0.
     */
    public MyBonusViewParam(int couponType) {
        this.couponType = couponType;
    }

    protected MyBonusViewParam(Parcel in) {
        super(in);
        this.couponType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MyBonusViewParam> CREATOR = new Parcelable.Creator<MyBonusViewParam>() {
        @Override
        public MyBonusViewParam createFromParcel(Parcel source) {
            return new MyBonusViewParam(source);
        }

        @Override
        public MyBonusViewParam[] newArray(int size) {
            return new MyBonusViewParam[size];
        }
    };
}
