/*
 * Carries the order id used to open the order detail view, packed as a Parcelable. The superclass
 * state is written first and the id after it, and the Parcel constructor reads them back in that
 * order.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Description ï¼šParameter model for displaying order details
 */
public class OrderDetailViewParams extends BaseViewParamsModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * There is no no-argument constructor, so code must supply the id here or go through CREATOR.
     */
    public OrderDetailViewParams(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so the id is the last value in this object's part of the
        // parcel.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
    }

    protected OrderDetailViewParams(Parcel in) {
        super(in);
        // Read after super(in) to match the write order; a null id written earlier is restored as
        // null.
        this.orderId = in.readString();
    }

    public static final Parcelable.Creator<OrderDetailViewParams> CREATOR = new Parcelable.Creator<OrderDetailViewParams>() {
        @Override
        public OrderDetailViewParams createFromParcel(Parcel source) {
            return new OrderDetailViewParams(source);
        }

        @Override
        public OrderDetailViewParams[] newArray(int size) {
            return new OrderDetailViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
