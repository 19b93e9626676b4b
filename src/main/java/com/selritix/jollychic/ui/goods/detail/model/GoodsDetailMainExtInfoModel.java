/*
 * Parcelable holder of eight int fields from extendInfo data: flags held as ints, a shop id, a
 * goods type and a sales count. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them, and that order is the only thing tying the two together.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *     desc   : extendInfo field's data structure
 * </pre>
 */
public class GoodsDetailMainExtInfoModel extends BaseParcelableModel {

    /**
     * The is-prefixed fields are plain ints, not booleans, and nothing here limits them to 0 or 1.
     * Every field defaults to 0 with the no-arg constructor.
     */
    private int isLike;
    private int shopId;
    private int isSizeGuide;
    private int isAd;
    private int isComment;
    private int isIncludeTax;
    private int goodsType;
    private int salesCount;

    public GoodsDetailMainExtInfoModel() {
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getIsSizeGuide() {
        return isSizeGuide;
    }

    public void setIsSizeGuide(int isSizeGuide) {
        this.isSizeGuide = isSizeGuide;
    }

    public int getIsAd() {
        return isAd;
    }

    public void setIsAd(int isAd) {
        this.isAd = isAd;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getIsIncludeTax() {
        return isIncludeTax;
    }

    public void setIsIncludeTax(int isIncludeTax) {
        this.isIncludeTax = isIncludeTax;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    /**
     * The eight ints are written in a fixed order: isLike, shopId, isSizeGuide, isAd, isComment,
     * isIncludeTax, goodsType, salesCount. Because every field is an int, swapping two lines here
     * or in the Parcel constructor still reads without error but puts values into the wrong
     * fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.isLike);
        dest.writeInt(this.shopId);
        dest.writeInt(this.isSizeGuide);
        dest.writeInt(this.isAd);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isIncludeTax);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.salesCount);
    }

    /**
     * This must read in the same sequence as writeToParcel. A new field has to be added at the
     * same position in both methods.
     */
    protected GoodsDetailMainExtInfoModel(Parcel in) {
        this.isLike = in.readInt();
        this.shopId = in.readInt();
        this.isSizeGuide = in.readInt();
        this.isAd = in.readInt();
        this.isComment = in.readInt();
        this.isIncludeTax = in.readInt();
        this.goodsType = in.readInt();
        this.salesCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static entry point Android uses to rebuild instances, and it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<GoodsDetailMainExtInfoModel> CREATOR = new Parcelable.Creator<GoodsDetailMainExtInfoModel>() {
        @Override
        public GoodsDetailMainExtInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainExtInfoModel(source);
        }

        @Override
        public GoodsDetailMainExtInfoModel[] newArray(int size) {
            return new GoodsDetailMainExtInfoModel[size];
        }
    };
}
