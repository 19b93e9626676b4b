/*
 * Holds the parameters for a recommended-goods view and carries them between Android components as
 * a Parcelable. A caller fills the nested Builder with chained setters, then calls build with a
 * ViewTraceModel. That passes the trace model to the base class and copies every builder field
 * into a new instance. writeToParcel and the Parcel constructor form a pair: the base class
 * handles its own data first, then this class writes and reads nine fields in one fixed order.
 */
package com.selritix.jollychic.ui.sale.tetris.model.viewparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class RecommendGoodsViewParams  extends BaseViewParamsModel {

    private int edtionId;
    private String rootSpm;
    private String tabCode;
    private int moduleId;
    private int maxY;
    private int edtionVType;
    private int tabIndex;
    private int mEdtionEntryType;
    private boolean isPageNumStartFromTwo;

    public String getTabCode() {
        return tabCode;
    }

    public int getModuleId() {
        return moduleId;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getEdtionId() {
        return edtionId;
    }

    public String getRootSpm() {
        return rootSpm;
    }

    public int getEdtionVType() {
        return edtionVType;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public int getEdtionEntryType() {
        return mEdtionEntryType;
    }

    public boolean isPageNumStartFromTwo() {
        return isPageNumStartFromTwo;
    }

    /**
     * Copies each builder field by value, so changing the builder after build() does not change an
     * instance that already exists.
     */
    public RecommendGoodsViewParams(ViewTraceModel viewTraceModel, Builder builder) {
        super(viewTraceModel);
        edtionId = builder.edtionId;
        rootSpm = builder.rootSpm;
        tabCode = builder.tabCode;
        moduleId = builder.moduleId;
        maxY = builder.maxY;
        edtionVType = builder.edtionVType;
        tabIndex = builder.tabIndex;
        mEdtionEntryType = builder.mEdtionEntryType;
        isPageNumStartFromTwo = builder.isPageNumStartFromTwo;
    }

    /**
     * Sets only the trace model, so every int here stays 0, both strings stay null and the page
     * flag stays false.
     */
    public RecommendGoodsViewParams(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    /**
     * Every setter stores its value and returns this same builder, so calls can be chained. A
     * field that is never set keeps its Java default, and no value is checked.
     */
    public static class Builder {

        private int edtionId;
        private String rootSpm;
        private String tabCode;
        private int moduleId;
        private int maxY;
        private int edtionVType;
        private int tabIndex;
        private int mEdtionEntryType;
        private boolean isPageNumStartFromTwo;

        public Builder setEdtionId(int edtionId) {
            this.edtionId = edtionId;
            return this;
        }

        public Builder setRootSpm(String rootSpm) {
            this.rootSpm = rootSpm;
            return this;
        }

        public Builder setTabCode(String tabCode) {
            this.tabCode = tabCode;
            return this;
        }

        public Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        public Builder setMaxY(int maxY) {
            this.maxY = maxY;
            return this;
        }

        public Builder setEdtionVType(int edtionVType) {
            this.edtionVType = edtionVType;
            return this;
        }

        public Builder setTabIndex(int tabIndex) {
            this.tabIndex = tabIndex;
            return this;
        }

        public Builder setEdtionEntryType(int edtionEntryType) {
            this.mEdtionEntryType = edtionEntryType;
            return this;
        }

        public Builder setPageNumStartFromTwo(boolean pageNumStartFromTwo) {
            isPageNumStartFromTwo = pageNumStartFromTwo;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several instances that differ only in the trace model.
         */
        public RecommendGoodsViewParams build(ViewTraceModel viewTraceModel) {
            return new RecommendGoodsViewParams(viewTraceModel, this);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first so that super(in) in the Parcel constructor reads the base
        // data before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.edtionId);
        dest.writeString(this.rootSpm);
        dest.writeString(this.tabCode);
        dest.writeInt(this.moduleId);
        dest.writeInt(this.maxY);
        dest.writeInt(this.edtionVType);
        dest.writeInt(this.tabIndex);
        dest.writeInt(this.mEdtionEntryType);
        // The boolean is stored as a single byte, 1 or 0, and the reader turns any non-zero byte
        // back into true.
        dest.writeByte(this.isPageNumStartFromTwo ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow writeToParcel exactly: one int, two strings, five ints, then one byte. If
     * the order of two same-type reads is swapped, for example moduleId and maxY, the values trade
     * places without any error.
     */
    protected RecommendGoodsViewParams(Parcel in) {
        super(in);
        this.edtionId = in.readInt();
        this.rootSpm = in.readString();
        this.tabCode = in.readString();
        this.moduleId = in.readInt();
        this.maxY = in.readInt();
        this.edtionVType = in.readInt();
        this.tabIndex = in.readInt();
        this.mEdtionEntryType = in.readInt();
        this.isPageNumStartFromTwo = in.readByte() != 0;
    }

    /**
     * Android uses this creator to rebuild instances from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<RecommendGoodsViewParams> CREATOR = new Parcelable.Creator<RecommendGoodsViewParams>() {
        @Override
        public RecommendGoodsViewParams createFromParcel(Parcel source) {
            return new RecommendGoodsViewParams(source);
        }

        @Override
        public RecommendGoodsViewParams[] newArray(int size) {
            return new RecommendGoodsViewParams[size];
        }
    };
}
