/*
 * Wraps one page of wished-for stores: a last-page flag as an int, plus a list of WishShopModel.
 * It parcels the base model first and then its own fields, and rebuilds the list through
 * WishShopModel.CREATOR.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Wish shop info list model
 */
public class WishShopsListModel extends BaseRemoteModel {

    /**
     * Copied straight from the server bean by WishShopsListMapper and not interpreted here.
     */
    private int isLastPage;
    /**
     * Null until a setter or the Parcel constructor assigns it.
     */
    private List<WishShopModel> wishShopsListModel;

    public WishShopsListModel() {
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<WishShopModel> getWishShopsListModel() {
        return wishShopsListModel;
    }

    public void setWishShopsListModel(List<WishShopModel> wishShopsListModel) {
        this.wishShopsListModel = wishShopsListModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first. The Parcel constructor calls super(in) first for the same
        // reason, so both sides stay in step.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        // Writes each element through WishShopModel.writeToParcel. A null list is written as a -1
        // length and read back as null.
        dest.writeTypedList(wishShopsListModel);
    }

    protected WishShopsListModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        // Rebuilds the elements with WishShopModel.CREATOR in the order they were written.
        this.wishShopsListModel = in.createTypedArrayList(WishShopModel.CREATOR);
    }

    public static final Parcelable.Creator<WishShopsListModel> CREATOR = new Parcelable.Creator<WishShopsListModel>() {
        @Override
        public WishShopsListModel createFromParcel(Parcel source) {
            return new WishShopsListModel(source);
        }

        @Override
        public WishShopsListModel[] newArray(int size) {
            return new WishShopsListModel[size];
        }
    };
}
