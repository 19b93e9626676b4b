/*
 * Carries the arguments for a category goods screen: a category id and name, a goods id, a brand
 * id with a brand-page flag, a catIds string, and the traceCode and countlyId values. Instances
 * come from the nested Builder, which requires only the category id. They travel between screens
 * as a Parcelable, where the parent's fields are written first and this class's eight fields
 * follow in a fixed order. Setters let a holder change any field after building.
 */
package com.selritix.jollychic.ui.sale.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * Description: 商品列表视图参数
 * <p>
 */

public class CategoryGoodsViewParams extends BaseViewParamsModel {

    private int categoryId;
    private String categoryName;
    private String traceCode;
    private String countlyId;
    private int goodsId;
    private int brandId;
    private boolean isBrandPage;
    private String catIds;

    /**
     * Copies each Builder field at the moment of the call, so later changes to the same Builder do
     * not reach an object that was already built; fields never set on the Builder arrive as 0,
     * false or null.
     */
    public CategoryGoodsViewParams(Builder builder) {
        categoryId = builder.categoryId;
        categoryName = builder.categoryName;
        traceCode = builder.traceCode;
        countlyId = builder.countlyId;
        goodsId = builder.goodsId;
        brandId = builder.brandId;
        isBrandPage = builder.isBrandPage;
        catIds = builder.catIds;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    public String getCountlyId() {
        return countlyId;
    }

    public void setCountlyId(String countlyId) {
        this.countlyId = countlyId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public boolean isBrandPage() {
        return isBrandPage;
    }

    public void setBrandPage(boolean brandPage) {
        isBrandPage = brandPage;
    }

    public String getCatIds() {
        return catIds;
    }

    public void setCatIds(String catIds) {
        this.catIds = catIds;
    }

    //=============================================================================================
    //============================================序列化===========================================
    //=============================================================================================

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent fields go first, then brandId, categoryId, the three strings, goodsId, the flag and
     * catIds; the Parcel constructor below must read in exactly this order, so a field added here
     * needs the matching read at the same position there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.brandId);
        dest.writeInt(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.traceCode);
        dest.writeString(this.countlyId);
        dest.writeInt(this.goodsId);
        // Booleans travel as one byte, 1 for true and 0 for false; the reader treats any non-zero
        // byte as true.
        dest.writeByte(this.isBrandPage ? (byte) 1 : (byte) 0);
        dest.writeString(this.catIds);
    }

    /**
     * Rebuilds an instance by letting the parent consume its own values first, then reading this
     * class's values in the order writeToParcel wrote them.
     */
    protected CategoryGoodsViewParams(Parcel in) {
        super(in);
        this.brandId = in.readInt();
        this.categoryId = in.readInt();
        this.categoryName = in.readString();
        this.traceCode = in.readString();
        this.countlyId = in.readString();
        this.goodsId = in.readInt();
        this.isBrandPage = in.readByte() != 0;
        this.catIds = in.readString();
    }

    /**
     * Required by the Parcelable contract so the platform can recreate instances, single or as
     * arrays, from a Parcel.
     */
    public static final Parcelable.Creator<CategoryGoodsViewParams> CREATOR = new Parcelable.Creator<CategoryGoodsViewParams>() {
        @Override
        public CategoryGoodsViewParams createFromParcel(Parcel source) {
            return new CategoryGoodsViewParams(source);
        }

        @Override
        public CategoryGoodsViewParams[] newArray(int size) {
            return new CategoryGoodsViewParams[size];
        }
    };


    //=============================================================================================
    //==========================================构建者类============================================
    //=============================================================================================

    /**
     * Description: 构建者类
     * <p>
     */
    public static class Builder {

        /**
         * Mirrors the outer fields; categoryId is set only through the constructor, the rest
         * through chained setters that each return this Builder.
         */
        private int categoryId;
        private String categoryName;
        private String traceCode;
        private String countlyId;
        private int goodsId;
        private int brandId;
        private boolean isBrandPage;
        private String catIds;

        public Builder(int categoryId) {
            this.categoryId = categoryId;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setTraceCode(String traceCode) {
            this.traceCode = traceCode;
            return this;
        }

        public Builder setCountlyId(String countlyId) {
            this.countlyId = countlyId;
            return this;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setBrandId(int brandId) {
            this.brandId = brandId;
            return this;
        }

        public Builder setBrandPage(boolean brandPage) {
            isBrandPage = brandPage;
            return this;
        }

        public Builder setCatIds(String catIds) {
            this.catIds = catIds;
            return this;
        }

        /**
         * Returns a new params object on each call, so one Builder can produce several independent
         * instances with the same values.
         */
        public CategoryGoodsViewParams build() {
            return new CategoryGoodsViewParams(this);
        }

    }//End of Builder

}
