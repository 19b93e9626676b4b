/*
 * Holds an order id and carries it across an Android Parcel. The id is set only through the
 * constructor, written after the base class fields and read back in the same order by the Parcel
 * constructor. A null id survives the round trip, as writeString and readString both accept null.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Params of the order review parameter model
 *
 */
public class OrderReviewViewParams extends BaseViewParamsModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public OrderReviewViewParams(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
    }

    protected OrderReviewViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
    }

    public static final Parcelable.Creator<OrderReviewViewParams> CREATOR = new Parcelable.Creator<OrderReviewViewParams>() {
        @Override
        public OrderReviewViewParams createFromParcel(Parcel source) {
            return new OrderReviewViewParams(source);
        }

        @Override
        public OrderReviewViewParams[] newArray(int size) {
            return new OrderReviewViewParams[size];
        }
    };
}
