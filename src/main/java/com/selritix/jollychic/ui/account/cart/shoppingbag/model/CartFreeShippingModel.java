/*
 * Carries the cart's free-shipping status, a type code plus two amounts, and parcels them after
 * the BaseRemoteModel state.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class CartFreeShippingModel extends BaseRemoteModel {
    //参与免邮的商品总计已经够了
    public static final int FREE_SHIPPING_TPYE_ENOUGH = 2;
    //参与免邮的商品总计还不够
    public static final int FREE_SHIPPING_TPYE_NOT_ENOUGH = 1;
    /**
     * Meant to hold FREE_SHIPPING_TPYE_ENOUGH (2) or FREE_SHIPPING_TPYE_NOT_ENOUGH (1). The
     * default 0 matches neither constant, and nothing in the class restricts the value set.
     */
    private int freeShippingType;
    //达到免邮所需金额
    private double collectFreeShippingMoney;
    //免邮总额
    private double totalMoney;

    public int getFreeShippingType() {
        return freeShippingType;
    }

    public void setFreeShippingType(int freeShippingType) {
        this.freeShippingType = freeShippingType;
    }

    public double getCollectFreeShippingMoney() {
        return collectFreeShippingMoney;
    }

    public void setCollectFreeShippingMoney(double collectFreeShippingMoney) {
        this.collectFreeShippingMoney = collectFreeShippingMoney;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public CartFreeShippingModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The stream holds the parent state, then type, collect amount and total, in that order.
        // The Parcel constructor reads super(in) first and then the same three values in the same
        // order. Reordering one side alone would hand each amount the wrong number.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.freeShippingType);
        dest.writeDouble(this.collectFreeShippingMoney);
        dest.writeDouble(this.totalMoney);
    }

    protected CartFreeShippingModel(Parcel in) {
        super(in);
        this.freeShippingType = in.readInt();
        this.collectFreeShippingMoney = in.readDouble();
        this.totalMoney = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CartFreeShippingModel> CREATOR = new Parcelable.Creator<CartFreeShippingModel>() {
        @Override
        public CartFreeShippingModel createFromParcel(Parcel source) {
            return new CartFreeShippingModel(source);
        }

        @Override
        public CartFreeShippingModel[] newArray(int size) {
            return new CartFreeShippingModel[size];
        }
    };
}
