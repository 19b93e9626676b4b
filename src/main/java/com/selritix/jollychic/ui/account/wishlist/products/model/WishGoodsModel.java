/*
 * Wishlist goods item: GoodsGeneralModel plus a numeric discount, an on-sale flag held as an int,
 * and a discount text, made Parcelable so it can travel in a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: parent fields first, then the double, the int and the
 * String.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

public class WishGoodsModel extends GoodsGeneralModel {

    private double disCount;
    private int isOnSale;
    private String disCountText;

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public double getDisCount() {
        return disCount;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    public String getDisCountText() {
        return disCountText;
    }

    public void setDisCountText(String disCountText) {
        this.disCountText = disCountText;
    }

    public WishGoodsModel() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent state is written first because the Parcel constructor calls super(in) before it
        // reads these three fields.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.disCount);
        dest.writeInt(this.isOnSale);
        dest.writeString(this.disCountText);
    }

    protected WishGoodsModel(Parcel in) {
        super(in);
        this.disCount = in.readDouble();
        this.isOnSale = in.readInt();
        this.disCountText = in.readString();
    }

    /**
     * Needed to rebuild this type from a Parcel; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<WishGoodsModel> CREATOR = new Parcelable.Creator<WishGoodsModel>() {
        @Override
        public WishGoodsModel createFromParcel(Parcel source) {
            return new WishGoodsModel(source);
        }

        @Override
        public WishGoodsModel[] newArray(int size) {
            return new WishGoodsModel[size];
        }
    };

}
