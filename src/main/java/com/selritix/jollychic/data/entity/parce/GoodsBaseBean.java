/*
 * Carries the goods fields shared by several list beans and defines the first block of their
 * Parcel layout. The Parcel constructor and writeToParcel handle this class's fields in one fixed
 * order. Each subclass calls super first and then appends its own fields, so this block always
 * comes first in their Parcels. Changing the order or number of fields here moves every subclass
 * field along with it.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

/**
 * <b>Description</b>: Goods entity class<br>
 */
public class GoodsBaseBean extends BaseParcelableBean{
    private int    goodsId;

    private String goodsName;
    private String goodsSn;
    private String goodsThumb;
    private String imgUrl;
    private String goodsImg;
    private String discountShow;

    private int    likeCount;

    private double promotePrice;
    private double shopPrice;

    private boolean isWished;

    public GoodsBaseBean() {
    }

    /**
     * Consumes exactly the values writeToParcel writes, in the same order. This leaves the Parcel
     * positioned at the first subclass value when a subclass chains here with super(in).
     */
    public GoodsBaseBean(Parcel in) {
        this.goodsId         = in.readInt();
        this.goodsName       = in.readString();
        this.goodsSn         = in.readString();
        this.goodsThumb      = in.readString();
        this.imgUrl          = in.readString();
        this.goodsImg        = in.readString();
        this.likeCount       = in.readInt();
        this.promotePrice    = in.readDouble();
        this.shopPrice       = in.readDouble();
        // The boolean travels as a single byte. writeToParcel sends 1 for true and 0 for false,
        // and any non-zero byte reads back as true.
        this.isWished        = in.readByte() != 0;
        // discountShow is read last to match its place at the end of writeToParcel, even though it
        // is declared among the other strings.
        this.discountShow    = in.readString();
    }

    /**
     * Each subclass declares its own CREATOR. Without one, the inherited static field here would
     * rebuild it as a plain GoodsBaseBean, and its extra values would be left unread.
     */
    public static final Parcelable.Creator<GoodsBaseBean> CREATOR = new Parcelable.Creator<GoodsBaseBean>() {
        @Override
        public GoodsBaseBean createFromParcel(Parcel source) {
            return new GoodsBaseBean(source);
        }

        @Override
        public GoodsBaseBean[] newArray(int size) {
            return new GoodsBaseBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsThumb);
        dest.writeString(this.imgUrl);
        dest.writeString(this.goodsImg);
        dest.writeInt(this.likeCount);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        // Writes the same 1/0 byte that the Parcel constructor turns back into a boolean.
        dest.writeByte(this.isWished ? (byte) 1 : (byte) 0);
        dest.writeString(this.discountShow);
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

    public boolean isWished() {
        return isWished;
    }

    public void setWished(boolean wished) {
        isWished = wished;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }
}
