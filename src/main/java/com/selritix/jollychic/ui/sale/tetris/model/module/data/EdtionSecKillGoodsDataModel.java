/*
 * Carries one flash-sale goods entry and makes it Parcelable: link type and address, sale limit
 * and sold count, goods id, image link, and original and current price. writeToParcel writes the
 * eight fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order.
 */
package com.selritix.jollychic.ui.sale.tetris.model.module.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 秒杀商品
 */
public class EdtionSecKillGoodsDataModel extends BaseParcelableModel {

    /**
     * Android rebuilds instances through this creator: createFromParcel hands the Parcel to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<EdtionSecKillGoodsDataModel> CREATOR = new Parcelable.Creator<EdtionSecKillGoodsDataModel>() {
        @Override
        public EdtionSecKillGoodsDataModel createFromParcel(Parcel source) {
            return new EdtionSecKillGoodsDataModel(source);
        }

        @Override
        public EdtionSecKillGoodsDataModel[] newArray(int size) {
            return new EdtionSecKillGoodsDataModel[size];
        }
    };
    //链接类型
    private int linkType;
    //链接地址
    private String linkAddress;
    //最大可售数量
    private int maxSaleNum;
    //已售数量
    private int saleNum;
    //商品id
    private int goodsId;
    //商品图片
    private String wholeImgLink;
    //商品原价
    private double goodsPrice;
    //商品现价
    private double flashSalePrice;

    //get/set
    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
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

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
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

    /**
     * Leaves ints at 0, doubles at 0.0 and both strings null until the setters run.
     */
    public EdtionSecKillGoodsDataModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format; the Parcel constructor must read the same types in the
        // same sequence, or every later value comes from the wrong position.
        dest.writeInt(this.linkType);
        // writeString accepts null, so an absent address or image link comes back as null.
        dest.writeString(this.linkAddress);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.goodsId);
        dest.writeString(this.wholeImgLink);
        dest.writeDouble(this.goodsPrice);
        dest.writeDouble(this.flashSalePrice);
    }

    /**
     * Mirrors writeToParcel exactly; swapping maxSaleNum and saleNum here, for example, would
     * silently exchange the two counts.
     */
    protected EdtionSecKillGoodsDataModel(Parcel in) {
        this.linkType = in.readInt();
        this.linkAddress = in.readString();
        this.maxSaleNum = in.readInt();
        this.saleNum = in.readInt();
        this.goodsId = in.readInt();
        this.wholeImgLink = in.readString();
        this.goodsPrice = in.readDouble();
        this.flashSalePrice = in.readDouble();
    }

}
