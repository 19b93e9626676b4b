/*
 * Bundles the values a category list view is opened with: a position index, a category ID, a goods
 * ID, a flag for the recommended-category page and a selected tab position, plus a view-trace
 * model that goes to the base class. Instances are made through the nested Builder. Its
 * constructor takes the required index, category ID and trace model, and chained setters add the
 * optional values before build(). The object is also Parcelable: the base state is written and
 * read first, then the five fields of this class in one fixed order.
 */
package com.selritix.jollychic.ui.sale.category.newlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * <p/>Responsible for: 商品分类视图参数
 *
 */
public class CategoryNewViewParams extends BaseViewParamsModel {

    /**
     * 索引
     */
    private int index;

    /**
     * 分类ID
     */
    private int catId;

    /**
     * 商品ID
     */
    private int goodsId;

    /**
     * 是否分类推荐页
     */
    private boolean isCategoryRecommend;

    /**
     * 页签位置
     */
    private int selectPosition;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public boolean isCategoryRecommend() {
        return isCategoryRecommend;
    }

    public void setCategoryRecommend(boolean categoryRecommend) {
        isCategoryRecommend = categoryRecommend;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    /**
     * Copies every Builder value except the trace model, which goes to the base constructor
     * instead. Values never set on the Builder stay at the Java defaults, 0 or false.
     */
    public CategoryNewViewParams(Builder builder) {
        super(builder.viewTraceModel);

        this.index = builder.index;
        this.catId = builder.catId;
        this.goodsId = builder.goodsId;
        this.isCategoryRecommend = builder.isCategoryRecommend;
        this.selectPosition = builder.selectPosition;
    }

    /**
     * Each setter returns this so calls can be chained. build() may be called more than once, and
     * each call gives a new params object built from the Builder's current values.
     */
    public static class Builder {

        /**
         * 视图追踪模块
         */
        private ViewTraceModel viewTraceModel;

        /**
         * 索引
         */
        private int index;

        /**
         * 分类ID
         */
        private int catId;

        /**
         * 商品ID
         */
        private int goodsId;

        private boolean isDepot;

        /**
         * 是否分类推荐页
         */
        private boolean isCategoryRecommend;

        /**
         * 页签的位置
         */
        private int selectPosition;

        /**
         * 构造函数
         *
         * @param viewTraceModel 视图追踪
         * @param index 索引
         * @param catId 分类ID
         */
        public Builder(int index, int catId, ViewTraceModel viewTraceModel) {
            this.index = index;
            this.catId = catId;
            this.viewTraceModel = viewTraceModel;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setCategoryRecommend(boolean categoryRecommend) {
            isCategoryRecommend = categoryRecommend;
            return this;
        }

        public Builder setSelectPosition(int selectPosition) {
            this.selectPosition = selectPosition;
            return this;
        }

        public CategoryNewViewParams build() {
            return new CategoryNewViewParams(this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written before this class's own, and the Parcel constructor calls
        // super(in) before reading for the same reason. The boolean travels as one byte, 1 for
        // true and 0 for false.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.index);
        dest.writeInt(this.catId);
        dest.writeInt(this.goodsId);
        dest.writeByte(this.isCategoryRecommend ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectPosition);
    }

    protected CategoryNewViewParams(Parcel in) {
        super(in);

        this.index = in.readInt();
        this.catId = in.readInt();
        this.goodsId = in.readInt();
        // Any non-zero byte reads back as true.
        this.isCategoryRecommend = in.readByte() != 0;
        this.selectPosition = in.readInt();
    }

    public static final Parcelable.Creator<CategoryNewViewParams> CREATOR = new Parcelable.Creator<CategoryNewViewParams>() {
        @Override
        public CategoryNewViewParams createFromParcel(Parcel source) {
            return new CategoryNewViewParams(source);
        }

        @Override
        public CategoryNewViewParams[] newArray(int size) {
            return new CategoryNewViewParams[size];
        }
    };
}
