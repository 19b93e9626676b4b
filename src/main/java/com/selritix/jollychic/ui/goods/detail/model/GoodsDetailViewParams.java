/*
 * Holds the inputs for opening a goods detail view: a required goods id plus optional tracing
 * code, lcId, fast flag, source type and id, timestamp, type, seckill code, depot coverage area
 * ids and module id. Callers fill a Builder and call build(), which copies each Builder field into
 * a new instance through the private constructor. The only other way to create one is the Parcel
 * constructor used by CREATOR. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, each after the base class's own fields.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <p><b>Description:</b><br>
 * properties of the product detail interface input interface
 */
public class GoodsDetailViewParams extends BaseViewParamsModel {


    /**
     * Fluent builder in which each setter stores its value and returns this, so calls can be
     * chained; any value left unset stays at its Java default (0, false or null) in the built
     * object.
     */
    public static class Builder {

        private int goodsId;

        private String tracingCode;

        private String lcId;

        private boolean isFast;

        private int sourceType;

        private int sourceId;

        private String timeStamp;

        private int type;

        private String seckillCode;

        //List of area IDs for all warehouse coverage areas
        private List<Integer> depotCoverageAreaIds;

        private int moduleId;

        /**
         * goodsId is the only value the builder needs up front, and every other field is optional.
         */
        public Builder(int goodsId) {
            this.goodsId = goodsId;
        }

        public Builder setTracingCode(String code) {
            tracingCode = code;
            return this;
        }

        public Builder setLcId(String lcId) {
            this.lcId = lcId;
            return this;
        }

        public Builder isFast(boolean isFast) {
            this.isFast = isFast;
            return this;
        }

        public Builder setSourceType(int sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setSourceId(int sourceId) {
            this.sourceId = sourceId;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setSeckillCode(String seckillCode) {
            this.seckillCode = seckillCode;
            return this;
        }

        /**
         * The list reference is kept as is and handed on by build(), so later changes to the
         * caller's list show through getDepotCoverageAreaIds().
         */
        public Builder setDepotCoverageAreaIds(List<Integer> ids) {
            this.depotCoverageAreaIds = ids;
            return this;
        }

        public Builder setModuleId(int moduleId) {
            this.moduleId = moduleId;
            return this;
        }

        /**
         * Each call returns a new instance holding the builder's current values, so the builder
         * can be reused after more setter calls.
         */
        public GoodsDetailViewParams build() {
            return new GoodsDetailViewParams(this);
        }

    }


    ///////////////////////////////////////////////////////////////////////////
    // attribute
    ///////////////////////////////////////////////////////////////////////////
    private int goodsId;

    private String tracingCode;

    private String lcId;

    private boolean isFast;

    private int sourceType;

    private int sourceId;

    private String timeStamp;//timestamp

    private int type;

    private String secKillCode;

    private List<Integer> depotCoverageAreaIds;

    private int moduleId;


    ///////////////////////////////////////////////////////////////////////////
    // construction function
    ///////////////////////////////////////////////////////////////////////////
    private GoodsDetailViewParams(Builder builder) {
        // Copies every builder field one to one; the builder's seckillCode lands in secKillCode.
        this.goodsId = builder.goodsId;
        this.tracingCode = builder.tracingCode;
        this.lcId = builder.lcId;
        this.isFast = builder.isFast;
        this.sourceId = builder.sourceId;
        this.sourceType = builder.sourceType;
        this.timeStamp = builder.timeStamp;
        this.type = builder.type;
        this.secKillCode = builder.seckillCode;
        this.depotCoverageAreaIds = builder.depotCoverageAreaIds;
        this.moduleId = builder.moduleId;
    }


    ///////////////////////////////////////////////////////////////////////////
    // Getter/Setter
    ///////////////////////////////////////////////////////////////////////////
    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getTracingCode() {
        return tracingCode;
    }

    public String getLcId() {
        return lcId;
    }

    public boolean isFast() {
        return isFast;
    }

    public int getSourceType() {
        return sourceType;
    }

    public int getSourceId() {
        return sourceId;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSeckillCode() {
        return secKillCode;
    }

    public void setSeckillCode(String seckillCode) {
        this.secKillCode = seckillCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself, which is null if the builder never got one; after a Parcel
     * round trip it is always a non-null ArrayList.
     */
    public List<Integer> getDepotCoverageAreaIds() {
        return depotCoverageAreaIds;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Parcelable
    ///////////////////////////////////////////////////////////////////////////
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, matching super(in) in the Parcel constructor;
        // changing the order on one side only would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeString(this.tracingCode);
        dest.writeString(this.lcId);
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        dest.writeByte(this.isFast ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.sourceId);
        dest.writeString(this.timeStamp);
        dest.writeInt(this.type);
        dest.writeString(this.secKillCode);
        // writeList writes the element count before the Integer values, and a null list is written
        // as count -1.
        dest.writeList(this.depotCoverageAreaIds);
        dest.writeInt(this.moduleId);
    }

    protected GoodsDetailViewParams(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.tracingCode = in.readString();
        this.lcId = in.readString();
        this.isFast = in.readByte() != 0;
        this.sourceType = in.readInt();
        this.sourceId = in.readInt();
        this.timeStamp = in.readString();
        this.type = in.readInt();
        this.secKillCode = in.readString();
        // readList fills a fresh ArrayList, so a list written as null (count -1) comes back empty
        // rather than null, and a list of three ids comes back as a new three-element ArrayList.
        this.depotCoverageAreaIds = new ArrayList<>();
        in.readList(this.depotCoverageAreaIds, Integer.class.getClassLoader());
        this.moduleId = in.readInt();
    }


    /**
     * The Android framework uses this to rebuild instances from a Parcel and to create typed
     * arrays of them.
     */
    public static final Parcelable.Creator<GoodsDetailViewParams> CREATOR = new Parcelable.Creator<GoodsDetailViewParams>() {
        @Override
        public GoodsDetailViewParams createFromParcel(Parcel source) {
            return new GoodsDetailViewParams(source);
        }

        @Override
        public GoodsDetailViewParams[] newArray(int size) {
            // Returns an array of nulls with the requested length.
            return new GoodsDetailViewParams[size];
        }
    };
}
