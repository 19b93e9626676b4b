/*
 * Holds the sale price, counts and countdown value for a wish-list entry. fastjson maps it to JSON
 * through the annotated accessors, and it travels between components inside a Parcel. The Parcel
 * layout is flashSalePrice, maxSaleNum, saleNum, countdown, which differs from the declaration
 * order. The constructor and writeToParcel both follow that layout.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

/**
 * <b>Description</b>: wish list Flashsale entity.<br>
 */
public class WishFlashSaleBean extends BaseParcelableBean{
    private long countdown;
    private double flashSalePrice;
    private int saleNum;
    private int maxSaleNum;

    public WishFlashSaleBean() {
    }

    /**
     * Reads values in the exact write order. Because maxSaleNum and saleNum are both ints,
     * swapping their reads would silently swap their values rather than fail.
     */
    public WishFlashSaleBean(Parcel in) {
        this.flashSalePrice = in.readDouble();
        this.maxSaleNum = in.readInt();
        this.saleNum = in.readInt();
        this.countdown = in.readLong();
    }

    public static final Parcelable.Creator<WishFlashSaleBean> CREATOR = new Parcelable.Creator<WishFlashSaleBean>() {
        @Override
        public WishFlashSaleBean createFromParcel(Parcel source) {
            return new WishFlashSaleBean(source);
        }

        @Override
        public WishFlashSaleBean[] newArray(int size) {
            return new WishFlashSaleBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The double is written first and the long last. This sequence is the layout that the
        // Parcel constructor depends on.
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.saleNum);
        dest.writeLong(this.countdown);
    }

    /**
     * Each getter and setter pair carries the same JSONField name, and that name equals the
     * property name. The JSON key for the value therefore stays the same even if an accessor is
     * renamed.
     */
    @JSONField(name = "maxSaleNum")
    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    @JSONField(name = "maxSaleNum")
    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    @JSONField(name = "saleNum")
    public int getSaleNum() {
        return saleNum;
    }

    @JSONField(name = "saleNum")
    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    @JSONField(name = "countdown")
    public long getCountdown() {
        return countdown;
    }

    @JSONField(name = "countdown")
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    @JSONField(name = "flashSalePrice")
    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    @JSONField(name = "flashSalePrice")
    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }
}
