/*
 * Holds one wishlist goods item (ids, names, image links, prices, discount values, counts, flags
 * and a wished marker) and moves all twenty-one fields through a Parcel. writeToParcel and the
 * Parcel constructor walk the fields in declaration order, and neither touches base class data.
 * Values are stored as given: nothing is derived, so no price is computed from another and no
 * discount is checked against the prices.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

/**
 * Goods of the wishlist.
 */
public class WishGoodsBean extends BaseParcelableBean {

    private String biTrackingCode;
    private String brandName;
    /**
     * disCount is a double while disCountText and discountShow are strings; the three are separate
     * fields and nothing here keeps the texts in step with the number.
     */
    private double disCount;
    private String disCountText;
    private String discountShow;
    private int goodsId;
    private String goodsImg;
    private String goodsName;
    private String goodsSn;
    private String goodsThumb;
    private String imgUrl;
    /**
     * isOnSale, likeCount, siteId and warnStockNum are plain ints; this class gives none of their
     * values a meaning and checks no range.
     */
    private int isOnSale;
    private int likeCount;
    /**
     * Both prices are doubles as received; no rounding or currency handling happens here.
     */
    private double promotePrice;
    private double shopPrice;
    private int siteId;
    private String urlKey;
    private int warnStockNum;
    private String wholeImgLink;
    private String wholeImgUrl;
    /**
     * The only boolean; it travels as one byte at the very end of the Parcel.
     */
    private boolean wished;

    public WishGoodsBean() {
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public boolean isWished() {
        return wished;
    }

    public void setWished(boolean wished) {
        this.wished = wished;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes go in declaration order; strings may be null since writeString accepts null, and
        // each number takes the slot its reader expects at the same position.
        dest.writeString(this.biTrackingCode);
        dest.writeString(this.brandName);
        // disCount goes as a double between two strings; reading it with readInt or readString
        // would shift all later fields.
        dest.writeDouble(this.disCount);
        dest.writeString(this.disCountText);
        dest.writeString(this.discountShow);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsImg);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsThumb);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.isOnSale);
        dest.writeInt(this.likeCount);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        dest.writeInt(this.siteId);
        dest.writeString(this.urlKey);
        dest.writeInt(this.warnStockNum);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.wholeImgUrl);
        // true is written as 1 and false as 0; the reader turns any non-zero byte back into true.
        dest.writeByte(this.wished ? (byte) 1 : (byte) 0);
    }

    protected WishGoodsBean(Parcel in) {
        // Reads must mirror writeToParcel one for one; a new field has to be added at the same
        // position in both methods, or every field after it receives another field's bytes.
        this.biTrackingCode = in.readString();
        this.brandName = in.readString();
        this.disCount = in.readDouble();
        this.disCountText = in.readString();
        this.discountShow = in.readString();
        this.goodsId = in.readInt();
        this.goodsImg = in.readString();
        this.goodsName = in.readString();
        this.goodsSn = in.readString();
        this.goodsThumb = in.readString();
        this.imgUrl = in.readString();
        this.isOnSale = in.readInt();
        this.likeCount = in.readInt();
        // promotePrice is read before shopPrice because it was written first; both are doubles, so
        // a swap would raise no error and would silently exchange the two prices.
        this.promotePrice = in.readDouble();
        this.shopPrice = in.readDouble();
        this.siteId = in.readInt();
        this.urlKey = in.readString();
        this.warnStockNum = in.readInt();
        this.wholeImgLink = in.readString();
        this.wholeImgUrl = in.readString();
        // Byte 1 gives true and 0 gives false, matching the write above.
        this.wished = in.readByte() != 0;
    }

    public static final Parcelable.Creator<WishGoodsBean> CREATOR = new Parcelable.Creator<WishGoodsBean>() {
        @Override
        public WishGoodsBean createFromParcel(Parcel source) {
            return new WishGoodsBean(source);
        }

        @Override
        public WishGoodsBean[] newArray(int size) {
            return new WishGoodsBean[size];
        }
    };
}
