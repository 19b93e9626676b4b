/*
 * Carries the coupon list across a Parcel after the fields BaseRemoteModel writes; reading must
 * follow the writing order, base fields first and the list last, or every later value is read
 * wrong.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * The coupons a goods offers, as the promotion dialog lists them.
 */
public class GoodsCouponListModel extends BaseRemoteModel {
    private ArrayList<GoodsCouponModel> couponList;

    public ArrayList<GoodsCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<GoodsCouponModel> couponList) {
        this.couponList = couponList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes each coupon through its own writeToParcel; for a null list it
        // writes only a -1 count, which createTypedArrayList turns back into null.
        dest.writeTypedList(this.couponList);
    }

    public GoodsCouponListModel() {
    }

    protected GoodsCouponListModel(Parcel in) {
        super(in);
        // Each element is rebuilt with GoodsCouponModel.CREATOR, after super(in) has consumed the
        // base fields.
        this.couponList = in.createTypedArrayList(GoodsCouponModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsCouponListModel> CREATOR = new Parcelable.Creator<GoodsCouponListModel>() {
        @Override
        public GoodsCouponListModel createFromParcel(Parcel source) {
            return new GoodsCouponListModel(source);
        }

        @Override
        public GoodsCouponListModel[] newArray(int size) {
            return new GoodsCouponListModel[size];
        }
    };
}
