/*
 * A seller list entry that holds a shopping link and a message, with its type fixed at
 * construction. Both strings are written after the BaseSellerModel fields and read back in the
 * same order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerEmptyModel extends BaseSellerModel {

    private String shoppingUrl;
    private String shoppingMessage;

    public SellerEmptyModel() {
        // Always passes 0 as the type to BaseSellerModel. Both strings stay null until their
        // setters run.
        super(0);
    }

    public String getShoppingUrl() {
        return shoppingUrl;
    }

    public void setShoppingUrl(String shoppingUrl) {
        this.shoppingUrl = shoppingUrl;
    }

    public String getShoppingMessage() {
        return shoppingMessage;
    }

    public void setShoppingMessage(String shoppingMessage) {
        this.shoppingMessage = shoppingMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, so an unset string comes back as null after the round trip.
        // The url is written before the message and must be read first.
        dest.writeString(this.shoppingUrl);
        dest.writeString(this.shoppingMessage);
    }

    protected SellerEmptyModel(Parcel in) {
        super(in);
        this.shoppingUrl = in.readString();
        this.shoppingMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerEmptyModel> CREATOR = new Parcelable.Creator<SellerEmptyModel>() {
        @Override
        public SellerEmptyModel createFromParcel(Parcel source) {
            return new SellerEmptyModel(source);
        }

        @Override
        public SellerEmptyModel[] newArray(int size) {
            return new SellerEmptyModel[size];
        }
    };
}
