/*
 * Wish-list goods item that adds a discount value, an on-sale flag and the discount badge text to
 * the general goods fields. These three are parceled after the parent's fields in one fixed order.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

/**
 *  心愿单商品实体
 */
public class WishGoodsBean extends GoodsGeneralBean {

    public static final Parcelable.Creator<WishGoodsBean> CREATOR = new Parcelable.Creator<WishGoodsBean>() {
        @Override
        public WishGoodsBean createFromParcel(Parcel in) {
            return new WishGoodsBean(in);
        }

        @Override
        public WishGoodsBean[] newArray(int size) {
            return new WishGoodsBean[size];
        }
    };
    private double disCount;
    /**
     * Starts at 1, so an instance built with the no-arg constructor reports 1 until set; the
     * Parcel constructor overwrites it with the written value.
     */
    private int isOnSale = 1;
    private String disCountText;//折扣图标上的文案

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

    public WishGoodsBean() {
    }

    /**
     * Reads disCount, isOnSale and disCountText in the same order writeToParcel writes them; a
     * string written as null is read back as null.
     */
    protected WishGoodsBean(Parcel in) {
        super(in);
        this.disCount = in.readDouble();
        this.isOnSale = in.readInt();
        this.disCountText = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.disCount);
        dest.writeInt(this.isOnSale);
        dest.writeString(this.disCountText);
    }

}
