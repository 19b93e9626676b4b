/*
 * Carries an order id and a view trace model as Parcelable view parameters. The base class owns
 * the trace model and writes its own fields before the order id is written.
 */
package com.selritix.jollychic.ui.account.order.dialog.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class DialogDelayCouponViewParams extends BaseViewParamsModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The view trace goes to the base constructor, and the order id is stored as given; a null id
     * is allowed, since writeString and readString carry null.
     */
    public DialogDelayCouponViewParams(String orderId, ViewTraceModel viewTrace) {
        super(viewTrace);
        this.orderId = orderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order id goes after the base fields, and the Parcel constructor must read it in that
        // same place, because a Parcel has no field names.
        dest.writeString(this.orderId);
    }

    protected DialogDelayCouponViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<DialogDelayCouponViewParams> CREATOR = new Parcelable.Creator<DialogDelayCouponViewParams>() {
        @Override
        public DialogDelayCouponViewParams createFromParcel(Parcel source) {
            return new DialogDelayCouponViewParams(source);
        }

        @Override
        public DialogDelayCouponViewParams[] newArray(int size) {
            return new DialogDelayCouponViewParams[size];
        }
    };
}
