/*
 * Carries the message, link and join-price strings for a membership row in the cart, each set by
 * the caller and moved between components through an Android Parcel.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员相关
 */
public class SellerMemberModel extends BaseSellerModel {

    private String message;
    private String url;
    /**
     * The price is kept as a string, so any formatting comes from whoever sets it; all three
     * strings stay null until set.
     */
    private String joinMemberPrice;

    public SellerMemberModel(int shoppingBagType) {
        super(shoppingBagType);
    }

    public SellerMemberModel(int shoppingBagType, int parentShoppingBagType) {
        super(shoppingBagType, parentShoppingBagType);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJoinMemberPrice() {
        return joinMemberPrice;
    }

    public void setJoinMemberPrice(String joinMemberPrice) {
        this.joinMemberPrice = joinMemberPrice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings follow the base fields in this order, and the Parcel constructor reads
        // them back in the same order; changing one side alone shifts every later value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
        dest.writeString(this.url);
        dest.writeString(this.joinMemberPrice);
    }

    protected SellerMemberModel(Parcel in) {
        super(in);
        this.message = in.readString();
        this.url = in.readString();
        this.joinMemberPrice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerMemberModel> CREATOR = new Parcelable.Creator<SellerMemberModel>() {
        @Override
        public SellerMemberModel createFromParcel(Parcel source) {
            return new SellerMemberModel(source);
        }

        @Override
        public SellerMemberModel[] newArray(int size) {
            return new SellerMemberModel[size];
        }
    };
}
