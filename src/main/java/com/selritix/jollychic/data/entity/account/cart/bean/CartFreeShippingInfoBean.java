/*
 * Carries a free-shipping hint, an integer type and a money amount, through a Parcel.
 * writeToParcel puts the type and then the money, and the protected constructor used by CREATOR
 * reads an int and then a double in that same order.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 购物车免运费提示信息
 */

public class CartFreeShippingInfoBean extends BaseParcelableBean {

    //类型
    private int type;
    //金额，含义取决于type
    private double money;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public CartFreeShippingInfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        // writeDouble stores the exact binary value, so the amount returns unchanged; it must be
        // read with readDouble right after the type, or the parcel is misread.
        dest.writeDouble(this.money);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CartFreeShippingInfoBean(Parcel in) {
        this.type = in.readInt();
        this.money = in.readDouble();
    }

    public static final Parcelable.Creator<CartFreeShippingInfoBean> CREATOR = new Parcelable.Creator<CartFreeShippingInfoBean>() {
        @Override
        public CartFreeShippingInfoBean createFromParcel(Parcel source) {
            return new CartFreeShippingInfoBean(source);
        }

        @Override
        public CartFreeShippingInfoBean[] newArray(int size) {
            return new CartFreeShippingInfoBean[size];
        }
    };
}
