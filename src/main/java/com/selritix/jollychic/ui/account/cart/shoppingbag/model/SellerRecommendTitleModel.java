/*
 * Models the heading row above the goods recommended in the bag list. It carries a recommendType
 * code and whether the recommendations come from the wish list. When built in code it passes its
 * row type to the base class. When rebuilt from a Parcel, the base class restores its data before
 * these two fields are read.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;

/**
 * The title row above the goods recommended in the shopping bag.
 */
public class SellerRecommendTitleModel extends BaseSellerModel {

    private int recommendType;
    private boolean fromWishList;

    protected SellerRecommendTitleModel(Parcel in) {
        super(in);
        this.recommendType = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        this.fromWishList = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.recommendType);
        dest.writeByte(this.fromWishList ? (byte) 1 : (byte) 0);
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    public boolean isFromWishList() {
        return fromWishList;
    }

    public void setFromWishList(boolean fromWishList) {
        this.fromWishList = fromWishList;
    }

    /**
     * The only public constructor; recommendType and fromWishList start as 0 and false until set.
     */
    public SellerRecommendTitleModel(int type) {
        super(type);
    }

    public static final Creator<SellerRecommendTitleModel> CREATOR = new Creator<SellerRecommendTitleModel>() {
        @Override
        public SellerRecommendTitleModel createFromParcel(Parcel source) {
            return new SellerRecommendTitleModel(source);
        }

        @Override
        public SellerRecommendTitleModel[] newArray(int size) {
            return new SellerRecommendTitleModel[size];
        }
    };
}
