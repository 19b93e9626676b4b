/*
 * Holds a list of cart coupon models from a remote response and makes it Parcelable so it can be
 * passed between Android components. writeToParcel writes the base fields first and then the
 * coupon list. The Parcel constructor reads them back in that same order, so the two must always
 * be changed together.
 */
package com.selritix.jollychic.ui.account.order.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;

import java.util.ArrayList;

public class CompensateDelayCouponModel extends BaseRemoteModel {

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
        // writeTypedList writes a count and then each element; a null list is written as a marker
        // that createTypedArrayList reads back as null.
        dest.writeTypedList(this.couponList);
    }

    public CompensateDelayCouponModel() {
    }

    protected CompensateDelayCouponModel(Parcel in) {
        super(in);
        this.couponList = in.createTypedArrayList(CartCouponModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CompensateDelayCouponModel> CREATOR = new Parcelable.Creator<CompensateDelayCouponModel>() {
        @Override
        public CompensateDelayCouponModel createFromParcel(Parcel source) {
            return new CompensateDelayCouponModel(source);
        }

        @Override
        public CompensateDelayCouponModel[] newArray(int size) {
            return new CompensateDelayCouponModel[size];
        }
    };
}
