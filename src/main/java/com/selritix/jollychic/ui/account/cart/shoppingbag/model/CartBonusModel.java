/*
 * Bonus model for the cart that extends BonusModel with a prompt amount, the cart ids it relates
 * to, the goods it can apply to and a validity flag. The Parcel constructor and writeToParcel
 * handle the base fields first, then these four fields in the same order. The boolean travels as
 * one byte, 1 for true and 0 for false.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponGoodsModel;

import java.util.List;

public class CartBonusModel extends BonusModel {

    private double promptAmount; // 可用红包提示金额
    private List<String> cartIdList;
    private List<CartCouponGoodsModel> goodsList; //优惠券可用的商品
    /**
     * Starts as true in both constructors. The Parcel constructor then overwrites it with the
     * stored byte.
     */
    private boolean isAvalid  = true;  //可用还是不可用

    public CartBonusModel() {
    }

    protected CartBonusModel(Parcel in) {
        super(in);
        this.promptAmount = in.readDouble();
        // createStringArrayList and createTypedArrayList return null when a null list was written,
        // so both lists can still be null after unparcelling.
        this.cartIdList = in.createStringArrayList();
        this.goodsList = in.createTypedArrayList(CartCouponGoodsModel.CREATOR);
        // Any nonzero byte reads as true, which matches the 1 or 0 that writeToParcel writes.
        this.isAvalid = in.readByte() != 0;
    }

    public double getPromptAmount() {
        return promptAmount;
    }

    public List<String> getCartIdList() {
        return cartIdList;
    }

    public void setCartIdList(List<String> cartIdList) {
        this.cartIdList = cartIdList;
    }

    public void setPromptAmount(double promptAmount) {
        this.promptAmount = promptAmount;
    }

    public List<CartCouponGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartCouponGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public boolean isAvalid() {
        return isAvalid;
    }

    public void setAvalid(boolean avalid) {
        isAvalid = avalid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.promptAmount);
        dest.writeStringList(this.cartIdList);
        // Each goods entry is written through its own writeToParcel and read back with
        // CartCouponGoodsModel.CREATOR, so the two sides must stay paired.
        dest.writeTypedList(this.goodsList);
        dest.writeByte(this.isAvalid ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartBonusModel> CREATOR = new Parcelable.Creator<CartBonusModel>() {
        @Override
        public CartBonusModel createFromParcel(Parcel source) {
            return new CartBonusModel(source);
        }

        @Override
        public CartBonusModel[] newArray(int size) {
            return new CartBonusModel[size];
        }
    };
}
