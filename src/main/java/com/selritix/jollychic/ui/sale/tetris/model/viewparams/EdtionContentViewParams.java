/*
 * Carries the display settings for one edition screen, such as its id, type, entry type, tab flags
 * and scroll measurements, and lets them cross Android component boundaries as a Parcelable.
 * Instances come from the Builder, from the no-argument constructor with all defaults, or from a
 * Parcel through CREATOR. writeToParcel and the Parcel constructor must keep the same field order
 * after the base class data, since a parcel holds no field names.
 */
package com.selritix.jollychic.ui.sale.tetris.model.viewparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * 原生版面中某一个具体版面参数
 */
public class EdtionContentViewParams extends BaseViewParamsModel {
    /**
     * CREATOR is the static field Android looks up by name to rebuild this class from a Parcel;
     * newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<EdtionContentViewParams> CREATOR = new Parcelable.Creator<EdtionContentViewParams>() {
        @Override
        public EdtionContentViewParams createFromParcel(Parcel source) {
            return new EdtionContentViewParams(source);
        }

        @Override
        public EdtionContentViewParams[] newArray(int size) {
            return new EdtionContentViewParams[size];
        }
    };
    /**
     * 版面ID
     */
    private int edtionId;
    /*
     * 版面V类型
     */
    private int edtionVType;
    /**
     * 版面入口类型
     */
    private int edtionEntryType;
    /**
     * 是否是tab进入第一个版面
     */
    private boolean isFirstFragment;
    /**
     * 是否有tab
     */
    private boolean hasTab;
    /**
     * 版面中支持滑动的view的最大y坐标
     */
    private int innerRecyclerViewMaxY;
    /**
     * 版面中其他view的总高度
     */
    private int otherViewHeight;
    /**
     * 推荐商品版面锚点的y坐标
     */
    private int recommendGoodsTableYCoordinate;

    /**
     * Copies every Builder field; anything not set on the Builder stays at zero or false, e.g. a
     * Builder given only setEdtionId(5) yields edtionId 5, hasTab false and all heights 0.
     */
    private EdtionContentViewParams(Builder builder) {
        edtionEntryType = builder.edtionEntryType;
        edtionId = builder.edtionId;
        isFirstFragment = builder.isFirstFragment;
        hasTab = builder.hasTab;
        otherViewHeight = builder.otherViewHeight;
        innerRecyclerViewMaxY = builder.innerRecyclerViewMaxY;
        recommendGoodsTableYCoordinate = builder.recommendGoodsTableYCoordinate;
        edtionVType = builder.edtionVType;
    }

    public int getEdtionId() {
        return edtionId;
    }

    /**
     * The setters let values change after building, so an instance is mutable and can differ from
     * what the Builder produced.
     */
    public void setEdtionId(int edtionId) {
        this.edtionId = edtionId;
    }

    public int getEdtionVType() {
        return edtionVType;
    }

    public void setEdtionVType(int edtionVType) {
        this.edtionVType = edtionVType;
    }

    public int getEdtionEntryType() {
        return edtionEntryType;
    }

    public void setEdtionEntryType(int edtionEntryType) {
        this.edtionEntryType = edtionEntryType;
    }

    public boolean isFirstFragment() {
        return isFirstFragment;
    }

    public void setFirstFragment(boolean firstFragment) {
        isFirstFragment = firstFragment;
    }

    public boolean isHasTab() {
        return hasTab;
    }

    public void setHasTab(boolean hasTab) {
        this.hasTab = hasTab;
    }

    public int getInnerRecyclerViewMaxY() {
        return innerRecyclerViewMaxY;
    }

    public void setInnerRecyclerViewMaxY(int innerRecyclerViewMaxY) {
        this.innerRecyclerViewMaxY = innerRecyclerViewMaxY;
    }

    public int getOtherViewHeight() {
        return otherViewHeight;
    }

    public void setOtherViewHeight(int otherViewHeight) {
        this.otherViewHeight = otherViewHeight;
    }

    public int getRecommendGoodsTableYCoordinate() {
        return recommendGoodsTableYCoordinate;
    }

    public void setRecommendGoodsTableYCoordinate(int recommendGoodsTableYCoordinate) {
        this.recommendGoodsTableYCoordinate = recommendGoodsTableYCoordinate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its own fields first; the Parcel constructor reads them in the
        // same position through super(in).
        super.writeToParcel(dest, flags);
        dest.writeInt(this.edtionId);
        dest.writeInt(this.edtionVType);
        dest.writeInt(this.edtionEntryType);
        // Booleans go into the Parcel as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isFirstFragment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasTab ? (byte) 1 : (byte) 0);
        dest.writeInt(this.innerRecyclerViewMaxY);
        dest.writeInt(this.otherViewHeight);
        dest.writeInt(this.recommendGoodsTableYCoordinate);
    }

    /**
     * Leaves every field at its Java default: 0 for ints and false for flags.
     */
    public EdtionContentViewParams() {
    }

    protected EdtionContentViewParams(Parcel in) {
        super(in);
        // Reads must follow the write order exactly: id, V type, entry type, the two flags, then
        // the three measurements; swapping two reads would silently swap their values.
        this.edtionId = in.readInt();
        this.edtionVType = in.readInt();
        this.edtionEntryType = in.readInt();
        // Any nonzero byte reads back as true, matching the 1/0 written in writeToParcel.
        this.isFirstFragment = in.readByte() != 0;
        this.hasTab = in.readByte() != 0;
        this.innerRecyclerViewMaxY = in.readInt();
        this.otherViewHeight = in.readInt();
        this.recommendGoodsTableYCoordinate = in.readInt();
    }

    /**
     * Collects values with chained setters; each returns the Builder itself, so calls can be
     * strung together and ended with builder().
     */
    public static class Builder {
        private int edtionId;
        private int edtionVType;
        private int edtionEntryType;
        private boolean isFirstFragment;
        private boolean hasTab;
        private int innerRecyclerViewMaxY;
        private int otherViewHeight;
        private int recommendGoodsTableYCoordinate;

        public Builder setEdtionId(int edtionId) {
            this.edtionId = edtionId;
            return this;
        }

        public Builder setEdtionVType(int edtionVType) {
            this.edtionVType = edtionVType;
            return this;
        }

        public Builder setEdtionEntryType(int theEdtionEntryType) {
            this.edtionEntryType = theEdtionEntryType;
            return this;
        }

        public Builder setFirstFragment(boolean isFragment) {
            this.isFirstFragment = isFragment;
            return this;
        }

        public Builder setHasTab(boolean hasTab) {
            this.hasTab = hasTab;
            return this;
        }

        public Builder setInnerRecyclerViewMaxY(int innerRecyclerViewMaxY) {
            this.innerRecyclerViewMaxY = innerRecyclerViewMaxY;
            return this;
        }

        public Builder setOtherViewHeight(int otherViewHeight) {
            this.otherViewHeight = otherViewHeight;
            return this;
        }

        public Builder setRecommendGoodsTableYCoordinate(int recommendGoodsTableYCoordinate) {
            this.recommendGoodsTableYCoordinate = recommendGoodsTableYCoordinate;
            return this;
        }

        /**
         * Makes a new instance on each call, so one Builder can produce several objects with the
         * same values.
         */
        public EdtionContentViewParams builder() {
            return new EdtionContentViewParams(this);
        }

    }
}
