/*
 * Parameters for opening a flash-sale view. A Builder collects the session time, product id, group
 * id, trace code and trace model, and build() hands itself to the private constructor, which
 * copies the values in. The class parcels its three own fields after whatever FlashGroupViewParams
 * writes.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class FlashSaleViewParams extends FlashGroupViewParams {

    public static final Parcelable.Creator<FlashSaleViewParams> CREATOR = new Parcelable.Creator<FlashSaleViewParams>() {
        @Override
        public FlashSaleViewParams createFromParcel(Parcel in) {
            return new FlashSaleViewParams(in);
        }

        @Override
        public FlashSaleViewParams[] newArray(int size) {
            return new FlashSaleViewParams[size];
        }
    };

    /** The flash's start time. */
    private long tabTime;

    /** The product's id. */
    private int goodsId;

    /** The grouping identification. */
    private int groupId;

    public long getTabTime() {
        return tabTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * traceCode is a field inherited from FlashGroupViewParams, and the trace model goes through
     * the inherited setter, so these two values live in superclass state. Builder fields that were
     * never set arrive as 0 or null.
     */
    private FlashSaleViewParams(Builder builder) {
        tabTime = builder.tabTime;
        goodsId = builder.goodsId;
        groupId = builder.groupId;
        traceCode = builder.traceCode;
        setViewTraceModel(builder.viewTraceModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The super call comes first, and the Parcel constructor likewise reads super(in) first, then
     * tabTime, goodsId and groupId as long, int, int. Both sides must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(tabTime);
        dest.writeInt(goodsId);
        dest.writeInt(groupId);
    }

    protected FlashSaleViewParams(Parcel in) {
        super(in);
        tabTime = in.readLong();
        goodsId = in.readInt();
        groupId = in.readInt();
    }

    /**
     * Each setter returns the same Builder so calls chain. build() may be called more than once,
     * and each call makes a new object from the Builder's current values.
     */
    public static class Builder{

        private long tabTime;

        private int goodsId;

        /** Trace Code */
        private String traceCode;

        private int groupId;

        private ViewTraceModel viewTraceModel;

        public Builder setTabTime(long tabTime) {
            this.tabTime = tabTime;
            return this;
        }

        public Builder setGoodsId(int goodsId) {
            this.goodsId = goodsId;
            return this;
        }

        public Builder setTraceCode(String traceCode) {
            this.traceCode = traceCode;
            return this;
        }

        public Builder setGroupId(int groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setViewTraceModel(ViewTraceModel viewTraceModel) {
            this.viewTraceModel = viewTraceModel;
            return this;
        }

        public FlashSaleViewParams build() {
            return new FlashSaleViewParams(this);
        }
    }
}
