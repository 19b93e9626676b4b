/*
 * Holds the cart's goods count and total price from a server answer and moves them through a
 * Parcel after the base fields. The constructor and writeToParcel must therefore keep the same
 * order: base fields, then totalNum, then totalPrice.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The number of goods in the cart and their total price as the server answers them.
 */
public class CartNumPriceBean extends BaseRemoteBean {

    private int totalNum;
    /**
     * Kept as the text the server sent rather than as a number; readString gives back null when
     * null was written.
     */
    private String totalPrice;

    public CartNumPriceBean() {
    }

    protected CartNumPriceBean(Parcel in) {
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

    public static final Creator<CartNumPriceBean> CREATOR = new Creator<CartNumPriceBean>() {
        @Override
        public CartNumPriceBean createFromParcel(Parcel source) {
            return new CartNumPriceBean(source);
        }

        @Override
        public CartNumPriceBean[] newArray(int size) {
            return new CartNumPriceBean[size];
        }
    };
}
