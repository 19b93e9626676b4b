/*
 * Carries common goods attributes such as id, names, image links, prices, like count, wish flag
 * and site id, and moves them through an Android Parcel. writeToParcel first lets BaseCurrencyBean
 * write its own part and then appends this class's fields. The protected Parcel constructor
 * mirrors that by calling super(in) before reading the same fields in the same order. CREATOR
 * rebuilds instances through that constructor.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseCurrencyBean;

/**
 * <b>Description</b>  商品模块商品通用属性Bean<br>
 */

public class GoodsBaseBean extends BaseCurrencyBean {

    private int goodsId;
    private String goodsName;
    private String goodsSn;
    private String goodsThumb;
    private String imgUrl;
    private String goodsImg;
    private int likeCount;
    /**
     * 促销费用
     */
    private double promotePrice;
    /**
     * 商品价格
     */
    private double shopPrice;

    /**
     * Parcelled as a single byte, because the write and read below encode it as 1 or 0 rather than
     * as a boolean.
     */
    private boolean isWished;
    private String discountShow;
    private String brandName;
    private String wholeImgLink;

    /**
     * Stays 0 until set, which matches neither of the values listed on the getter.
     */
    private int siteId;

    public GoodsBaseBean() {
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

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * 获得商品整图URL地址
     */
    public String getWholeImgLink() {
        return wholeImgLink;
    }

    /**
     * 设置商品整图URL地址
     */
    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    /**
     * 商品所属站点ID<br/>
     * 1是JC，2是MK
     */
    public int getSiteId() {
        return siteId;
    }

    /**
     * 商品所属站点ID<br/>
     * 1是JC，2是MK
     */
    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must come first. The Parcel constructor calls super(in), which
        // consumes exactly what this call wrote before goodsId is read. Moving this call to the
        // end would shift every field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsThumb);
        dest.writeString(this.imgUrl);
        dest.writeString(this.goodsImg);
        dest.writeInt(this.likeCount);
        // Prices go through as 64-bit doubles, so the value read back equals the value written
        // with no rounding.
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        // Encodes true as 1 and false as 0. The constructor decodes it with != 0.
        dest.writeByte(this.isWished ? (byte) 1 : (byte) 0);
        dest.writeString(this.discountShow);
        dest.writeString(this.brandName);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.siteId);
    }

    protected GoodsBaseBean(Parcel in) {
        // The superclass constructor reads its own portion of the Parcel before any field of this
        // class, which mirrors the order in writeToParcel.
        super(in);
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsSn = in.readString();
        this.goodsThumb = in.readString();
        this.imgUrl = in.readString();
        this.goodsImg = in.readString();
        this.likeCount = in.readInt();
        this.promotePrice = in.readDouble();
        this.shopPrice = in.readDouble();
        // Any non-zero byte becomes true, so 1 gives true and 0 gives false.
        this.isWished = in.readByte() != 0;
        this.discountShow = in.readString();
        this.brandName = in.readString();
        this.wholeImgLink = in.readString();
        this.siteId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means the flattened contents hold no file descriptors, which fits here because
        // every field is a primitive or a String.
        return 0;
    }

    public static final Parcelable.Creator<GoodsBaseBean> CREATOR = new Parcelable.Creator<GoodsBaseBean>() {
        @Override
        public GoodsBaseBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the superclass part and then
            // this class's fields.
            return new GoodsBaseBean(source);
        }

        @Override
        public GoodsBaseBean[] newArray(int size) {
            return new GoodsBaseBean[size];
        }
    };
}
