/*
 * Holds the recommended seller goods shown with the cart and two integer display settings. It
 * parcels them after the BaseRemoteModel state.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class CartRecommendGoodsModel extends BaseRemoteModel{
    /**
     * Declared first, but written and read last in the parcel stream.
     */
    private int imgeShowType;
    private ArrayList<BaseSellerModel> goods;
    private int defaultCartWishlistShow;

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    /**
     * A static accessor that returns the same CREATOR instance declared below.
     */
    public static Parcelable.Creator<CartRecommendGoodsModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<BaseSellerModel> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<BaseSellerModel> goods) {
        this.goods = goods;
    }

    public CartRecommendGoodsModel(){

    }

    public int getDefaultCartWishlistShow() {
        return defaultCartWishlistShow;
    }

    public void setDefaultCartWishlistShow(int defaultCartWishlistShow) {
        this.defaultCartWishlistShow = defaultCartWishlistShow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stream order is parent state, goods, defaultCartWishlistShow, then imgeShowType. The
        // Parcel constructor reads in exactly that order after super(in).
        super.writeToParcel(dest, flags);
        // writeTypedList records no element class, so each element comes back built by
        // BaseSellerModel.CREATOR inside a new ArrayList.
        dest.writeTypedList(this.goods);
        dest.writeInt(this.defaultCartWishlistShow);
        dest.writeInt(this.imgeShowType);
    }

    protected CartRecommendGoodsModel(Parcel in) {
        super(in);
        this.goods = in.createTypedArrayList(BaseSellerModel.CREATOR);
        this.defaultCartWishlistShow = in.readInt();
        this.imgeShowType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartRecommendGoodsModel> CREATOR = new Parcelable.Creator<CartRecommendGoodsModel>() {
        @Override
        public CartRecommendGoodsModel createFromParcel(Parcel source) {
            return new CartRecommendGoodsModel(source);
        }

        @Override
        public CartRecommendGoodsModel[] newArray(int size) {
            return new CartRecommendGoodsModel[size];
        }
    };
}
