/*
 * Parcelable view parameters for the cart screen that add one optional cart id to the base
 * parameters. writeToParcel writes the base fields and then the id, and the Parcel constructor
 * reads them back in the same order. Any new field must be appended at matching positions in both
 * methods.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class CartViewParams extends BaseViewParamsModel {

    /**
     * May be null. Parcel.writeString and readString carry a null through unchanged.
     */
    private String positionedCartId;


    public CartViewParams() {
    }

    public String getPositionedCartId() {
        return positionedCartId;
    }

    public void setPositionedCartId(String positionedCartId) {
        this.positionedCartId = positionedCartId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.positionedCartId);
    }

    protected CartViewParams(Parcel in) {
        // The base fields must be read first, matching the write order in writeToParcel.
        super(in);
        this.positionedCartId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this creator so the system can rebuild instances through the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<CartViewParams> CREATOR = new Parcelable.Creator<CartViewParams>() {
        @Override
        public CartViewParams createFromParcel(Parcel source) {
            return new CartViewParams(source);
        }

        @Override
        public CartViewParams[] newArray(int size) {
            return new CartViewParams[size];
        }
    };
}
