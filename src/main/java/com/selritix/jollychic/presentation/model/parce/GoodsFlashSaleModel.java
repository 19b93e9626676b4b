/*
 * Keeps one product's flash-sale data (timing as longs, prices as doubles, counts and status codes
 * as ints) and passes it through an Android Parcel. writeToParcel emits fifteen values, and the
 * protected constructor, used by CREATOR, reads them back in the same sequence and with the same
 * types. Long, double and int slots differ, so any mismatch between the two lists corrupts every
 * later field. The public constructor leaves zeros and nulls until the setters run.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * Goods of a flash sale.
 */
public class GoodsFlashSaleModel extends BaseParcelableModel {

    /**
     * countdown and startTime are longs, written with writeLong and read with readLong; narrowing
     * either to int would cut off values above 2147483647.
     */
    private long countdown;
    private String discountShow;
    private int flashSaleId;
    private double flashSalePrice;
    private int followNum;
    private int goodsId;
    private String goodsName;
    private double goodsPrice;
    private String imgUrl;
    /**
     * isFollow, showCountdown and status are plain ints rather than booleans, so any integer set
     * here is kept and parcelled as it is.
     */
    private int isFollow;
    private int maxSaleNum;
    /**
     * saleNum and maxSaleNum are stored independently, and nothing in this class keeps saleNum at
     * or below maxSaleNum.
     */
    private int saleNum;
    private int showCountdown;
    private long startTime;
    private int status;

    public GoodsFlashSaleModel() {
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // countdown goes first as a long, so the constructor's first call must be readLong.
        dest.writeLong(this.countdown);
        dest.writeString(this.discountShow);
        dest.writeInt(this.flashSaleId);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.followNum);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.showCountdown);
        // startTime is the second long, written after the four int counters.
        dest.writeLong(this.startTime);
        dest.writeInt(this.status);
    }

    /**
     * Each read mirrors the matching write, from countdown, discountShow, flashSaleId and
     * flashSalePrice onward down to status, the last int.
     */
    protected GoodsFlashSaleModel(Parcel in) {
        this.countdown = in.readLong();
        this.discountShow = in.readString();
        this.flashSaleId = in.readInt();
        this.flashSalePrice = in.readDouble();
        this.followNum = in.readInt();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsPrice = in.readDouble();
        this.imgUrl = in.readString();
        this.isFollow = in.readInt();
        this.maxSaleNum = in.readInt();
        this.saleNum = in.readInt();
        this.showCountdown = in.readInt();
        this.startTime = in.readLong();
        this.status = in.readInt();
    }

    /**
     * This public static field is required by Parcelable; newArray returns an array of size nulls.
     */
    public static final Parcelable.Creator<GoodsFlashSaleModel> CREATOR = new Parcelable.Creator<GoodsFlashSaleModel>() {
        @Override
        public GoodsFlashSaleModel createFromParcel(Parcel source) {
            return new GoodsFlashSaleModel(source);
        }

        @Override
        public GoodsFlashSaleModel[] newArray(int size) {
            return new GoodsFlashSaleModel[size];
        }
    };
}
