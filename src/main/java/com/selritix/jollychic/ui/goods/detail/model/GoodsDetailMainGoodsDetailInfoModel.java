/*
 * Holds a product's core detail values (id, name, category, stock counts, price range, discount
 * text, like count, share link and image ratio) on top of the currency state kept by
 * BaseCurrencyModel. It travels between Android components as a Parcelable. writeToParcel lets the
 * superclass write first and then appends the fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. GoodsDetailMainOperateModel and GoodsDetailMainRemoteModel
 * embed it through writeParcelable and readParcelable.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class GoodsDetailMainGoodsDetailInfoModel extends BaseCurrencyModel {

    private int goodsId;
    private String goodsName;
    private int catId;
    private int inStock;
    private int warnStockNum;
    private double shopPriceMin;
    private double shopPriceMax;
    private String discountShow;
    private int likeCount;
    private String shareLink;

    /**
     * 商品图片 高:宽 比例
     * */
    private int imgeRatio;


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

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public int getImgeRatio() {
        return imgeRatio;
    }

    public void setImgeRatio(int imgeRatio) {
        this.imgeRatio = imgeRatio;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state goes first because the Parcel constructor calls super(in) before
        // reading these fields; reordering, or adding a field in only one of the two methods,
        // shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        // writeString accepts null and readString then returns null, so unset text fields such as
        // goodsName, discountShow and shareLink survive the round trip as null.
        dest.writeString(this.goodsName);
        dest.writeInt(this.catId);
        dest.writeInt(this.inStock);
        dest.writeInt(this.warnStockNum);
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeString(this.discountShow);
        dest.writeInt(this.likeCount);
        dest.writeString(this.shareLink);
        dest.writeInt(this.imgeRatio);
    }

    public GoodsDetailMainGoodsDetailInfoModel() {
    }

    /**
     * Reads exactly what writeToParcel wrote, in the same sequence: int, String, three ints, two
     * doubles, String, int, String, int.
     */
    protected GoodsDetailMainGoodsDetailInfoModel(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.catId = in.readInt();
        this.inStock = in.readInt();
        this.warnStockNum = in.readInt();
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.discountShow = in.readString();
        this.likeCount = in.readInt();
        this.shareLink = in.readString();
        this.imgeRatio = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * Found by reflection when a parent model restores this type with readParcelable;
     * createFromParcel simply delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<GoodsDetailMainGoodsDetailInfoModel> CREATOR = new Parcelable.Creator<GoodsDetailMainGoodsDetailInfoModel>() {
        @Override
        public GoodsDetailMainGoodsDetailInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainGoodsDetailInfoModel(source);
        }

        @Override
        public GoodsDetailMainGoodsDetailInfoModel[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as the Parcelable contract
            // expects.
            return new GoodsDetailMainGoodsDetailInfoModel[size];
        }
    };
}
