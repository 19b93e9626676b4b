/*
 * Holds the common goods attributes: id, names, image links, prices, like count, wish flag, site
 * id and a top label. It carries them through an Android Parcel on top of BaseCurrencyModel. It
 * has the same fields and Parcel layout as GoodsBaseBean plus topLabelShow, which is written and
 * read last. isMarkaVIPGoods is the only method that interprets a field. CREATOR rebuilds
 * instances through the protected constructor, which calls super(in) first so the parent's data is
 * consumed before this class reads its own.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * <b>Description</b>  商品模块商品通用属性实体<br>
 */

public class GoodsBaseModel extends BaseCurrencyModel {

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

    private boolean isWished;
    private String discountShow;
    private String brandName;
    private String wholeImgLink;

    /**
     * 商品所属站点ID<br/>
     * 1是JC，2是MK
     */
    private int siteId;

    /**
     * The one field this class has beyond GoodsBaseBean. It is the final value in the Parcel
     * layout.
     */
    private String topLabelShow;

    public GoodsBaseModel() {
    }

    /**
     * 判断是否是Marka Vip商品
     */
    public boolean isMarkaVIPGoods() {
        // True only when siteId is exactly 2. For example, siteId 1 gives false, and an unset
        // siteId of 0 also gives false.
        return siteId == 2;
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

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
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

    public String getTopLabelShow() {
        return topLabelShow;
    }

    public void setTopLabelShow(String topLabelShow) {
        this.topLabelShow = topLabelShow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first. The constructor's super(in) relies on this, so the parent
        // consumes its part before goodsId is read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsThumb);
        dest.writeString(this.imgUrl);
        dest.writeString(this.goodsImg);
        dest.writeInt(this.likeCount);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        // The boolean is encoded as byte 1 or 0 and decoded with != 0 in the constructor.
        dest.writeByte(this.isWished ? (byte) 1 : (byte) 0);
        dest.writeString(this.discountShow);
        dest.writeString(this.brandName);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.siteId);
        // Written after siteId to match the final read in the constructor. Any new field should
        // follow the same placement in both methods.
        dest.writeString(this.topLabelShow);
    }

    protected GoodsBaseModel(Parcel in) {
        // Consumes the parent's portion of the Parcel, then reads this class's fields in the order
        // writeToParcel produced them.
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
        this.isWished = in.readByte() != 0;
        this.discountShow = in.readString();
        this.brandName = in.readString();
        this.wholeImgLink = in.readString();
        this.siteId = in.readInt();
        // Reading this last keeps the layout in step with writeToParcel. A null label written
        // there reads back as null.
        this.topLabelShow = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the flattened values.
        return 0;
    }

    public static final Parcelable.Creator<GoodsBaseModel> CREATOR = new Parcelable.Creator<GoodsBaseModel>() {
        @Override
        public GoodsBaseModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, so the superclass data and this class's
            // fields are restored in write order.
            return new GoodsBaseModel(source);
        }

        @Override
        public GoodsBaseModel[] newArray(int size) {
            return new GoodsBaseModel[size];
        }
    };
}
