/*
 * Carries one wishlist product (identifiers, names, image links, prices, a discount value and
 * text, stock and sale codes, and two flags) and moves it through an Android Parcel. writeToParcel
 * writes twenty-three values, and the protected constructor, reached via CREATOR, reads them back
 * in the same order and with the same types. The list mixes strings, ints, doubles and
 * byte-encoded booleans, so a field added to one method but not the other misaligns every value
 * after it. The public constructor leaves strings null, numbers zero and flags false.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * Goods of the wishlist.
 */
public class WishGoodsModel extends BaseParcelableModel {

    private String biTrackingCode;
    private String currency;
    /**
     * A double kept apart from the string fields disCountText and discountShow; nothing here
     * computes one from another.
     */
    private double disCount;
    private String disCountText;
    private int goodsId;
    private String goodsName;
    private String imgUrl;
    /**
     * An int code rather than a boolean; it is parcelled as a full int, unlike the two
     * byte-encoded flags.
     */
    private int isOnSale;
    private int likeCount;
    /**
     * One of the two booleans stored as a single byte in the Parcel; the other is wished.
     */
    private boolean markaVIPGoods;
    private double promotePrice;
    private double shopPrice;
    /**
     * Stored and parcelled as given; no check against any other count happens here.
     */
    private int warnStockNum;
    private String wholeImgLink;
    private boolean wished;
    private String brandName;
    private String discountShow;
    private String goodsImg;
    private String goodsSn;
    private String goodsThumb;
    private int siteId;
    /**
     * urlKey and wholeImgUrl are the last two values in the layout, and both are strings that may
     * be null.
     */
    private String urlKey;
    private String wholeImgUrl;

    public WishGoodsModel() {
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getDisCount() {
        return disCount;
    }

    public void setDisCount(double disCount) {
        this.disCount = disCount;
    }

    public String getDisCountText() {
        return disCountText;
    }

    public void setDisCountText(String disCountText) {
        this.disCountText = disCountText;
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

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isMarkaVIPGoods() {
        return markaVIPGoods;
    }

    public void setMarkaVIPGoods(boolean markaVIPGoods) {
        this.markaVIPGoods = markaVIPGoods;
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

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public boolean isWished() {
        return wished;
    }

    public void setWished(boolean wished) {
        this.wished = wished;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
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

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.biTrackingCode);
        dest.writeString(this.currency);
        // disCount sits in a double slot third in the layout, so the constructor must call
        // readDouble at the same point.
        dest.writeDouble(this.disCount);
        dest.writeString(this.disCountText);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.isOnSale);
        dest.writeInt(this.likeCount);
        // Written as byte 1 for true and 0 for false.
        dest.writeByte(this.markaVIPGoods ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        dest.writeInt(this.warnStockNum);
        dest.writeString(this.wholeImgLink);
        // wished follows wholeImgLink and comes before brandName; the constructor keeps the same
        // neighbours.
        dest.writeByte(this.wished ? (byte) 1 : (byte) 0);
        // The fields from brandName onward come after wished in both methods, so new fields
        // appended at the end of both leave the earlier positions unchanged.
        dest.writeString(this.brandName);
        dest.writeString(this.discountShow);
        dest.writeString(this.goodsImg);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsThumb);
        dest.writeInt(this.siteId);
        dest.writeString(this.urlKey);
        dest.writeString(this.wholeImgUrl);
    }

    /**
     * Reads each value in writeToParcel's order and with the matching type, ending with urlKey and
     * wholeImgUrl.
     */
    protected WishGoodsModel(Parcel in) {
        this.biTrackingCode = in.readString();
        this.currency = in.readString();
        this.disCount = in.readDouble();
        this.disCountText = in.readString();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.imgUrl = in.readString();
        this.isOnSale = in.readInt();
        this.likeCount = in.readInt();
        // The != 0 test maps byte 1 to true and 0 to false, which restores markaVIPGoods; any
        // other nonzero byte would also give true.
        this.markaVIPGoods = in.readByte() != 0;
        this.promotePrice = in.readDouble();
        this.shopPrice = in.readDouble();
        this.warnStockNum = in.readInt();
        this.wholeImgLink = in.readString();
        this.wished = in.readByte() != 0;
        this.brandName = in.readString();
        this.discountShow = in.readString();
        this.goodsImg = in.readString();
        this.goodsSn = in.readString();
        this.goodsThumb = in.readString();
        this.siteId = in.readInt();
        this.urlKey = in.readString();
        this.wholeImgUrl = in.readString();
    }

    /**
     * Android locates this public static field by name when unparcelling; newArray returns size
     * nulls.
     */
    public static final Parcelable.Creator<WishGoodsModel> CREATOR = new Parcelable.Creator<WishGoodsModel>() {
        @Override
        public WishGoodsModel createFromParcel(Parcel source) {
            return new WishGoodsModel(source);
        }

        @Override
        public WishGoodsModel[] newArray(int size) {
            return new WishGoodsModel[size];
        }
    };
}
