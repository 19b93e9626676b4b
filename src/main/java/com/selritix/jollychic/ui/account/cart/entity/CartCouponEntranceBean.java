/*
 * Extends the base remote result with a list of integer ids and moves it across Android Parcels,
 * writing and reading the base fields before the list.
 */
package com.selritix.jollychic.ui.account.cart.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of requesting cart coupon entrance data
 */

public class CartCouponEntranceBean extends BaseRemoteBean {

    private List<Integer> showPopIds;

    public List<Integer> getShowPopIds() {
        return showPopIds;
    }

    public void setShowPopIds(List<Integer> showPopIds) {
        this.showPopIds = showPopIds;
    }

    public CartCouponEntranceBean() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.showPopIds);
    }

    protected CartCouponEntranceBean(Parcel in) {
        super(in);
        // readList appends into an existing list, so a fresh one is made first; a null list
        // written by writeList is read back as this empty list rather than as null.
        this.showPopIds = new ArrayList<Integer>();
        in.readList(this.showPopIds, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CartCouponEntranceBean> CREATOR = new Parcelable
            .Creator<CartCouponEntranceBean>() {
        public CartCouponEntranceBean createFromParcel(Parcel source) {
            return new CartCouponEntranceBean(source);
        }

        public CartCouponEntranceBean[] newArray(int size) {
            return new CartCouponEntranceBean[size];
        }
    };

}
