/*
 * Carries one after-sale option for an order item: its type, whether it can be applied for, a
 * notice text, and the order and order-goods ids. It implements Parcelable so it can travel in an
 * Android Parcel, and AfterSaleTypeListBean rebuilds lists of it through CREATOR.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * <p>Describe: Catalog after-sales business data entity class</p>
 */
public class AfterSaleTypeBean extends BaseParcelableBean {

    /**
     * Name after sale, no return, return only, return and exchange
     */
    private byte afterSaleType;
    /**
     * Application for after-sales service: "1": Yes; "0": No
     */
    private byte canApply;
    /**
     * After sale notice
     */
    private String afterSaleNoticeMsg;
    /**
     * Order ID
     */
    private int orderId;
    /**
     * Order merchandise id
     */
    private int orderGoodsId;

    public byte getAfterSaleType() {
        return afterSaleType;
    }

    public void setAfterSaleType(byte afterSaleType) {
        this.afterSaleType = afterSaleType;
    }

    public byte getCanApply() {
        return canApply;
    }

    public void setCanApply(byte canApply) {
        this.canApply = canApply;
    }

    public String getAfterSaleNoticeMsg() {
        return afterSaleNoticeMsg;
    }

    public void setAfterSaleNoticeMsg(String afterSaleNoticeMsg) {
        this.afterSaleNoticeMsg = afterSaleNoticeMsg;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    /**
     * The field order here is the wire format. The Parcel constructor reads the same five values
     * in the same order, so adding or reordering a field means changing both methods together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.afterSaleType);
        dest.writeByte(this.canApply);
        dest.writeString(this.afterSaleNoticeMsg);
        dest.writeInt(this.orderId);
        dest.writeInt(this.orderGoodsId);
    }

    /**
     * Empty constructor for building instances in code, with fields filled through the setters.
     */
    public AfterSaleTypeBean() {
    }

    /**
     * Reads back byte, byte, string, int, int, matching writeToParcel; a mismatch would shift
     * every later value.
     */
    protected AfterSaleTypeBean(Parcel in) {
        this.afterSaleType = in.readByte();
        this.canApply = in.readByte();
        this.afterSaleNoticeMsg = in.readString();
        this.orderId = in.readInt();
        this.orderGoodsId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator required by Parcelable. createFromParcel delegates to the protected
     * constructor, and newArray allocates an array of the requested size.
     */
    public static final Parcelable.Creator<AfterSaleTypeBean> CREATOR = new Parcelable.Creator<AfterSaleTypeBean>() {
        @Override
        public AfterSaleTypeBean createFromParcel(Parcel source) {
            return new AfterSaleTypeBean(source);
        }

        @Override
        public AfterSaleTypeBean[] newArray(int size) {
            return new AfterSaleTypeBean[size];
        }
    };
}
