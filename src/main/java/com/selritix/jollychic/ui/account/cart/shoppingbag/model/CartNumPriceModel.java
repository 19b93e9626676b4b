/*
 * Holds the number of goods in the cart and their total price, and can be written to and rebuilt
 * from a Parcel. The count is an int, while the price is kept as a String rather than a number.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The number of goods in the cart and their total price.
 */
public class CartNumPriceModel extends BaseRemoteModel {

    private int totalNum;
    private String totalPrice;

    public CartNumPriceModel() {
    }

    /**
     * Reads the base data first, then totalNum before totalPrice, mirroring writeToParcel.
     * Reordering either side misaligns the values.
     */
    protected CartNumPriceModel(Parcel in) {
        super(in);
        this.totalNum = in.readInt();
        this.totalPrice = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.totalNum);
        dest.writeString(this.totalPrice);
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Lets Parcel recreate the model; newArray only allocates, leaving every slot null.
     */
    public static final Creator<CartNumPriceModel> CREATOR = new Creator<CartNumPriceModel>() {
        @Override
        public CartNumPriceModel createFromParcel(Parcel source) {
            return new CartNumPriceModel(source);
        }

        @Override
        public CartNumPriceModel[] newArray(int size) {
            return new CartNumPriceModel[size];
        }
    };
}
