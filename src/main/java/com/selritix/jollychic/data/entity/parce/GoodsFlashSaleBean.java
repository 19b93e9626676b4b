/*
 * Extends the shared goods fields with sale counters, prices and timing values for one goods
 * entry. Its Parcel format is the base block followed by twelve extra values. The constructor and
 * writeToParcel both call the base class first, so the two halves line up. Its own CREATOR makes
 * unparcelling yield this subclass rather than the base type.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <b>Description</b>: Goods entity class<br>
 */

public class GoodsFlashSaleBean extends GoodsBaseBean {
    private int    followNum;
    private int    maxSaleNum;
    //flash sale start time
    private long   startTime;
    /**
     * Like startTime, this is a long carried with writeLong and readLong, so it keeps its full
     * 64-bit range across a Parcel.
     */
    private long   countdown;
    private double flashSalePrice;
    private double goodsPrice;

    private int    sort;
    private int    showCountdown;

    private int    saleNum;
    private int    isFollow;
    private int    status;
    private int    flashSaleId;

    public GoodsFlashSaleBean() {
    }

    public GoodsFlashSaleBean(Parcel in) {
        // This call must run first. It consumes the base fields, and only after that is the Parcel
        // at this class's first value, goodsPrice.
        super(in);
        // The order here follows writeToParcel, not the declaration order: goodsPrice comes first,
        // and flashSaleId precedes status. Both methods must be edited together, because a
        // mismatch between two ints would silently swap their values.
        this.goodsPrice     = in.readDouble();
        this.followNum      = in.readInt();
        this.maxSaleNum     = in.readInt();
        this.startTime      = in.readLong();
        this.sort           = in.readInt();
        this.showCountdown  = in.readInt();
        this.countdown      = in.readLong();
        this.flashSalePrice = in.readDouble();
        this.saleNum        = in.readInt();
        this.isFollow       = in.readInt();
        this.flashSaleId    = in.readInt();
        this.status         = in.readInt();
    }

    /**
     * Declared here so that unparcelling produces a GoodsFlashSaleBean with all twelve extra
     * values, not a base-class instance.
     */
    public static final Parcelable.Creator<GoodsFlashSaleBean> CREATOR = new Parcelable.Creator<GoodsFlashSaleBean>() {
        @Override
        public GoodsFlashSaleBean createFromParcel(Parcel source) {
            return new GoodsFlashSaleBean(source);
        }

        @Override
        public GoodsFlashSaleBean[] newArray(int size) {
            return new GoodsFlashSaleBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the base block before the extra values, mirroring the constructor. If this call
        // were left out, the read side would consume subclass values as base fields.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.goodsPrice);
        dest.writeInt(this.followNum);
        dest.writeInt(this.maxSaleNum);
        dest.writeLong(this.startTime);
        dest.writeInt(this.sort);
        dest.writeInt(this.showCountdown);
        dest.writeLong(this.countdown);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.flashSaleId);
        dest.writeInt(this.status);
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
