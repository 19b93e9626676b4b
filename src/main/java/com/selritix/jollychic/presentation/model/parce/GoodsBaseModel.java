/*
 * Stores one product's listing data (ids, names, image links, two prices, a like count and a
 * wished flag) and moves it through an Android Parcel. writeToParcel writes thirteen values, and
 * the protected Parcel constructor, reached via CREATOR, reads them in the identical sequence.
 * Each read must match its write's type and position, or all later fields come back shifted. The
 * public constructor gives a blank instance for setters to fill, with wished false and numbers at
 * zero.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * The basic data of goods.
 */
public class GoodsBaseModel extends BaseParcelableModel {

    private String biTrackingCode;
    private String discountShow;
    private int goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsSn;
    private String goodsThumb;
    private String imgUrl;
    private int likeCount;
    /**
     * promotePrice and shopPrice are separate doubles; the shown code does not derive either one
     * from the other.
     */
    private double promotePrice;
    private double shopPrice;
    private String topLabelShow;
    /**
     * Changes only through setWished; in the Parcel it is kept as a single byte.
     */
    private boolean wished;

    public GoodsBaseModel() {
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getTopLabelShow() {
        return topLabelShow;
    }

    public void setTopLabelShow(String topLabelShow) {
        this.topLabelShow = topLabelShow;
    }

    public boolean isWished() {
        return wished;
    }

    public void setWished(boolean wished) {
        this.wished = wished;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.biTrackingCode);
        dest.writeString(this.discountShow);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsImg);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsThumb);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.likeCount);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        dest.writeString(this.topLabelShow);
        // No boolean writer is used here, so wished is stored as byte 1 for true and 0 for false.
        dest.writeByte(this.wished ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow writeToParcel exactly. For example, swapping the reads of likeCount and
     * promotePrice would misread both of them and every value after them.
     */
    protected GoodsBaseModel(Parcel in) {
        this.biTrackingCode = in.readString();
        this.discountShow = in.readString();
        this.goodsId = in.readInt();
        this.goodsImg = in.readString();
        this.goodsName = in.readString();
        this.goodsSn = in.readString();
        this.goodsThumb = in.readString();
        this.imgUrl = in.readString();
        this.likeCount = in.readInt();
        this.promotePrice = in.readDouble();
        this.shopPrice = in.readDouble();
        this.topLabelShow = in.readString();
        // Any nonzero byte reads back as true, so a written 1 gives wished true and a 0 gives
        // false.
        this.wished = in.readByte() != 0;
    }

    /**
     * The Android framework looks this field up by name; createFromParcel builds a new instance
     * from the parcel, and newArray allocates size null slots.
     */
    public static final Parcelable.Creator<GoodsBaseModel> CREATOR = new Parcelable.Creator<GoodsBaseModel>() {
        @Override
        public GoodsBaseModel createFromParcel(Parcel source) {
            return new GoodsBaseModel(source);
        }

        @Override
        public GoodsBaseModel[] newArray(int size) {
            return new GoodsBaseModel[size];
        }
    };
}
