/*
 * Parcelable request values for fetching repair info: an order id, an order-goods id and a
 * one-byte repair type. Values are set through setters after the empty constructor and round-trip
 * through a parcel in the order string, int, byte.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class GetRepairParams extends BaseParcelableModel {

    public static final Parcelable.Creator<GetRepairParams> CREATOR = new Parcelable.Creator<GetRepairParams>() {
        @Override
        public GetRepairParams createFromParcel(Parcel source) {
            return new GetRepairParams(source);
        }

        @Override
        public GetRepairParams[] newArray(int size) {
            return new GetRepairParams[size];
        }
    };

    private String orderId;
    private int orderGoodsId;
    /**
     * Kept as a byte, so it is written with writeByte and read with readByte.
     */
    private byte repairType;

    public String getOrderId() {
        return this.orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderGoodsId() {
        return this.orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public byte getRepairType() {
        return this.repairType;
    }

    public void setRepairType(byte repairType) {
        this.repairType = repairType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeInt(this.orderGoodsId);
        dest.writeByte(this.repairType);
    }

    /**
     * Leaves orderId null and both numbers at 0 until set.
     */
    public GetRepairParams() {
    }

    protected GetRepairParams(Parcel in) {
        this.orderId = in.readString();
        this.orderGoodsId = in.readInt();
        this.repairType = in.readByte();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
