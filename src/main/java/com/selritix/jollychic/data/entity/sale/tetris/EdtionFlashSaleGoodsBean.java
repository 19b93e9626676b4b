/*
 * Describes one flash-sale or group-buy goods item for display: its identity, two prices, the
 * image and detail link, a sale status with a countdown in seconds, and several display and
 * tracking strings. All eleven fields go to a Parcel in declaration order. The protected
 * constructor reads them back in that same order and with the same types, with no base-class
 * fields before them.
 */
package com.selritix.jollychic.data.entity.sale.tetris;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * Class Summary：特卖团购bean
 */
public class EdtionFlashSaleGoodsBean extends BaseParcelableBean {

    /**
     * Required by the Parcelable contract; createFromParcel delegates to the protected
     * constructor, so the read order is defined in one place.
     */
    public static final Parcelable.Creator<EdtionFlashSaleGoodsBean> CREATOR = new Parcelable.Creator<EdtionFlashSaleGoodsBean>() {
        @Override
        public EdtionFlashSaleGoodsBean createFromParcel(Parcel source) {
            return new EdtionFlashSaleGoodsBean(source);
        }

        @Override
        public EdtionFlashSaleGoodsBean[] newArray(int size) {
            return new EdtionFlashSaleGoodsBean[size];
        }
    };
    // 商品名称
    private String goodsName;
    // 商品ID
    private int goodsId;
    // 商品原价
    private double goodsPrice;
    // 商品特卖或团购价
    private double flashSalePrice;
    // 图片地址
    private String wholeImgUrl;
    // 特卖展示类型:1(特卖中),2(已抢光),3(开卖提醒)
    private int status;
    // 倒计时,取到的是秒，以秒为单位
    private long countdown;
    // 商品详情的链接
    private String wholeImgLink;
    // 商品埋点字段
    private String trackCode;
    // 商品折扣信息
    private String discountShow;
    // 是否显示团购文案标识
    private String bpgText;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; per the field comment only 1, 2 and 3 have a meaning, and nothing here
     * rejects other values.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public long getCountdown() {
        return countdown;
    }

    /**
     * Takes seconds, the field's unit, and does no conversion or range check, so a caller holding
     * milliseconds must divide by 1000 first.
     */
    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public String getBpgText() {
        return bpgText;
    }

    public void setBpgText(String bpgText) {
        this.bpgText = bpgText;
    }

    public EdtionFlashSaleGoodsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsId);
        // The prices are doubles, written with writeDouble and read with readDouble; a float call
        // on either side would shift every field after it.
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.flashSalePrice);
        dest.writeString(this.wholeImgUrl);
        dest.writeInt(this.status);
        // countdown is a long and takes eight bytes in the parcel; reading it with readInt would
        // misalign the four strings that follow.
        dest.writeLong(this.countdown);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.trackCode);
        dest.writeString(this.discountShow);
        dest.writeString(this.bpgText);
    }

    protected EdtionFlashSaleGoodsBean(Parcel in) {
        this.goodsName = in.readString();
        // These reads mirror writeToParcel line for line; a field added on one side only corrupts
        // every value read after it.
        this.goodsId = in.readInt();
        this.goodsPrice = in.readDouble();
        this.flashSalePrice = in.readDouble();
        this.wholeImgUrl = in.readString();
        this.status = in.readInt();
        this.countdown = in.readLong();
        this.wholeImgLink = in.readString();
        this.trackCode = in.readString();
        this.discountShow = in.readString();
        this.bpgText = in.readString();
    }
}
