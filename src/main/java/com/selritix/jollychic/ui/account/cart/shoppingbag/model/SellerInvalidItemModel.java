/*
 * Holds one invalid cart item row: a wrapped goods model plus two flags that mark whether the row
 * opens or closes its run of invalid items. It can be flattened into an Android Parcel and
 * rebuilt, appending these three fields after whatever the base model writes, so the write and
 * read methods must keep the same order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 失效商品类
 */
public class SellerInvalidItemModel extends BaseSellerModel {

    /**
     * Both flags default to false and change only through their setters, so the caller that builds
     * the list must set them.
     */
    private boolean isFirstOne;
    private boolean isLastOne;
    private ShoppingGoodModel shoppingBag;

    public SellerInvalidItemModel(int shoppingBagType) {
        super(shoppingBagType);
    }

    public SellerInvalidItemModel(int shoppingBagType, int parentShoppingBagType) {
        super(shoppingBagType, parentShoppingBagType);
    }

    public boolean isFirstOne() {
        return isFirstOne;
    }

    public void setFirstOne(boolean isFirstOne) {
        this.isFirstOne = isFirstOne;
    }

    public boolean isLastOne() {
        return isLastOne;
    }

    public void setLastOne(boolean isLastOne) {
        this.isLastOne = isLastOne;
    }

    public ShoppingGoodModel getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingGoodModel shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // these; each boolean is stored as one byte, 1 or 0.
        super.writeToParcel(dest, flags);
        dest.writeByte(this.isFirstOne ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLastOne ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.shoppingBag, flags);
    }

    protected SellerInvalidItemModel(Parcel in) {
        super(in);
        this.isFirstOne = in.readByte() != 0;
        this.isLastOne = in.readByte() != 0;
        // The goods model is rebuilt with its own class loader; a null written above reads back as
        // null.
        this.shoppingBag = in.readParcelable(ShoppingGoodModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SellerInvalidItemModel> CREATOR = new Parcelable.Creator<SellerInvalidItemModel>() {
        @Override
        public SellerInvalidItemModel createFromParcel(Parcel source) {
            return new SellerInvalidItemModel(source);
        }

        @Override
        public SellerInvalidItemModel[] newArray(int size) {
            return new SellerInvalidItemModel[size];
        }
    };
}
