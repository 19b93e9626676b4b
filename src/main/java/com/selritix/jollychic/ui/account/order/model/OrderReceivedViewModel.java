/*
 * Passes an order id to the receipt confirmation screen as Parcelable view parameters. Only the
 * base state and orderId are written, and they are read back in that order.
 */
package com.selritix.jollychic.ui.account.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * View层,确认收货界面,参数
 */
public class OrderReceivedViewModel extends BaseViewParamsModel {

    private String orderId;//订单号

    public OrderReceivedViewModel(String orderId) {
        // The id is stored as given without a null check; writeString and readString carry a null
        // value across a parcel as null.
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    //==============================parcelable================================================

    public static final Parcelable.Creator<OrderReceivedViewModel> CREATOR = new Parcelable.Creator<OrderReceivedViewModel>() {
        @Override
        public OrderReceivedViewModel createFromParcel(Parcel parcel) {
            return new OrderReceivedViewModel(parcel);
        }

        @Override
        public OrderReceivedViewModel[] newArray(int i) {
            return new OrderReceivedViewModel[i];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the superclass state, matching the read in the Parcel constructor.
        dest.writeString(this.orderId);
    }

    protected OrderReceivedViewModel(Parcel in) {
        super(in);
        this.orderId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
