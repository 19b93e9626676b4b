/*
 * Wraps a list of CartCouponModel on top of BaseRemoteModel and carries it through a Parcel, with
 * each coupon nesting its own goods list.
 */
package com.selritix.jollychic.ui.account.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * Describe:优惠券数据列表model
 */
public class CartCouponListModel extends BaseRemoteModel {
    private ArrayList<CartCouponModel> couponList;

    public ArrayList<CartCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<CartCouponModel> couponList) {
        this.couponList = couponList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList writes the count, then each coupon's own writeToParcel output; a null
        // list is written as a marker that createTypedArrayList turns back into null.
        dest.writeTypedList(this.couponList);
    }

    public CartCouponListModel() {
    }

    protected CartCouponListModel(Parcel in) {
        super(in);
        // Rebuilds each coupon through CartCouponModel.CREATOR, so coupon and goods data come back
        // in the order they were written.
        this.couponList = in.createTypedArrayList(CartCouponModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartCouponListModel> CREATOR = new Parcelable.Creator<CartCouponListModel>() {
        @Override
        public CartCouponListModel createFromParcel(Parcel source) {
            return new CartCouponListModel(source);
        }

        @Override
        public CartCouponListModel[] newArray(int size) {
            return new CartCouponListModel[size];
        }
    };
}
