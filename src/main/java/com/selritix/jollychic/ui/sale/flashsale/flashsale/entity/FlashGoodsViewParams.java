/*
 * Parcelable params handed to one goods page: its index, a group id and a trace code, written
 * after the base params' own fields.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * model of view params
 */
public class FlashGoodsViewParams extends BaseViewParamsModel {

    /** 位置 */
    private int position;
    /** 组ID */
    private int groupId;
    /** 组传值code */
    private String traceCode;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Constructor used per tab; groupId and traceCode are filled in afterwards through their
     * setters, as the presenter does.
     */
    public FlashGoodsViewParams(int position) {
        this.position = position;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getTraceCode() {
        return traceCode;
    }

    public void setTraceCode(String traceCode) {
        this.traceCode = traceCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves position and groupId at 0 and traceCode null.
     */
    public FlashGoodsViewParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is base fields, position, groupId, then traceCode; the Parcel constructor
        // reads in exactly this order, so a change to one must be mirrored in the other.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position);
        dest.writeInt(this.groupId);
        dest.writeString(this.traceCode);
    }

    protected FlashGoodsViewParams(Parcel in) {
        super(in);
        this.position = in.readInt();
        this.groupId = in.readInt();
        this.traceCode = in.readString();
    }

    public static final Parcelable.Creator<FlashGoodsViewParams> CREATOR = new Parcelable.Creator<FlashGoodsViewParams>() {
        @Override
        public FlashGoodsViewParams createFromParcel(Parcel source) {
            return new FlashGoodsViewParams(source);
        }

        @Override
        public FlashGoodsViewParams[] newArray(int size) {
            return new FlashGoodsViewParams[size];
        }
    };
}
