/*
 * Bundles the parameters for opening the after-sale page for one order item: a string order id and
 * an int order-goods id. It parcels the base BaseViewParamsModel state before its own two fields,
 * so it can be passed between screens.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * <p>Describe: View parameters for catalog after-sales page</p>
 */
public class AfterSaleTypeViewParam extends BaseViewParamsModel {

    /**
     * Order display id
     */
    private String orderId;

    /**
     * Order for after-sales services id
     */
    private int orderGoodsId;

    /**
     * The only public constructor; both values are stored as given, with no null or range checks.
     */
    public AfterSaleTypeViewParam(String orderId, int orderGoodsId) {
        this.orderId = orderId;
        this.orderGoodsId = orderGoodsId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    /**
     * Writes base state, then orderId, then orderGoodsId; the Parcel constructor must read in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.orderGoodsId);
    }

    /**
     * Mirrors writeToParcel and is called from CREATOR below.
     */
    protected AfterSaleTypeViewParam(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.orderGoodsId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the object from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<AfterSaleTypeViewParam> CREATOR = new Parcelable.Creator<AfterSaleTypeViewParam>() {
        @Override
        public AfterSaleTypeViewParam createFromParcel(Parcel source) {
            return new AfterSaleTypeViewParam(source);
        }

        @Override
        public AfterSaleTypeViewParam[] newArray(int size) {
            return new AfterSaleTypeViewParam[size];
        }
    };
}
