/*
 * Extends the general goods model with flash-sale prices, a countdown value, tracking codes, a
 * group id and a promotion label text, and makes them Parcelable on top of the base class's
 * fields. EdtionFlashSaleMapper fills most of these fields from server beans; writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

/**
 * 首页原生楼层：FS商品
 * Home page native floor：FS商品
 */
public class EdtionFlashSaleGoodsModel extends GoodsGeneralModel {

    private double   goodsPrice;//商品价格
    private double   flashSalePrice;//商品FS价格
    /**
     * Copied unchanged from the bean by the mapper; its time unit is not fixed by this class.
     */
    private long     countdown;//商品倒计时剩余多少时间
    /**
     * EdtionFlashSaleMapper does not set this per item; the container model gets its own not-begun
     * value instead.
     */
    private long     notBeginTabTime;//未开启
    /**
     * Also left unset by EdtionFlashSaleMapper, which fills trackCode; the two are separate fields
     * with separate parcel slots.
     */
    private String   trackingCode;//活动追踪码
    private String   trackCode;//追踪标记
    /**
     * Not taken from the goods bean: the mapper copies the container's group id into every item.
     */
    private int      groupId;//分组id
    //促销标签
    private String   bpgText;//前台显示的文字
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

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public void setTrackingCode(String trackingCode) {
        this.trackingCode = trackingCode;
    }


    public long getNotBeginTabTime() {
        return notBeginTabTime;
    }

    public void setNotBeginTabTime(long notBeginTabTime) {
        this.notBeginTabTime = notBeginTabTime;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getBpgText() {
        return bpgText;
    }

    public void setBpgText(String bpgText) {
        this.bpgText = bpgText;
    }

    public EdtionFlashSaleGoodsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, then these eight in declaration order, which the Parcel
        // constructor reads back identically.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.flashSalePrice);
        dest.writeLong(this.countdown);
        dest.writeLong(this.notBeginTabTime);
        dest.writeString(this.trackingCode);
        dest.writeString(this.trackCode);
        dest.writeInt(this.groupId);
        dest.writeString(this.bpgText);
    }

    /**
     * Reads must match writeToParcel one for one; swapping the two doubles, for example, would
     * silently exchange the regular and flash-sale prices.
     */
    protected EdtionFlashSaleGoodsModel(Parcel in) {
        super(in);
        this.goodsPrice = in.readDouble();
        this.flashSalePrice = in.readDouble();
        this.countdown = in.readLong();
        this.notBeginTabTime = in.readLong();
        this.trackingCode = in.readString();
        this.trackCode = in.readString();
        this.groupId = in.readInt();
        this.bpgText = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EdtionFlashSaleGoodsModel> CREATOR = new Parcelable.Creator<EdtionFlashSaleGoodsModel>() {
        @Override
        public EdtionFlashSaleGoodsModel createFromParcel(Parcel source) {
            return new EdtionFlashSaleGoodsModel(source);
        }

        @Override
        public EdtionFlashSaleGoodsModel[] newArray(int size) {
            return new EdtionFlashSaleGoodsModel[size];
        }
    };
}
