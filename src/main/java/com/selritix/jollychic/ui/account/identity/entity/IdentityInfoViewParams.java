/*
 * Parcelable view params that carry one order id to the identity page. writeToParcel writes the
 * base model's data and then orderId, and the Parcel constructor reads them back in that order.
 * CREATOR rebuilds instances for Android. The no-arg constructor leaves orderId null.
 */
package com.selritix.jollychic.ui.account.identity.entity;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Opens the identity information page for one order.
 */
public class IdentityInfoViewParams extends BaseViewParamsModel {

    private String orderId;

    public IdentityInfoViewParams() {
    }

    protected IdentityInfoViewParams(Parcel in) {
        // Must come first, mirroring writeToParcel, where the base writes before orderId.
        super(in);
        this.orderId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Sets only orderId; the base fields keep whatever BaseViewParamsModel's no-arg constructor
     * gives them.
     */
    public IdentityInfoViewParams(String orderId) {
        this.orderId = orderId;
    }

    public static final Creator<IdentityInfoViewParams> CREATOR = new Creator<IdentityInfoViewParams>() {
        @Override
        public IdentityInfoViewParams createFromParcel(Parcel source) {
            return new IdentityInfoViewParams(source);
        }

        @Override
        public IdentityInfoViewParams[] newArray(int size) {
            return new IdentityInfoViewParams[size];
        }
    };
}
