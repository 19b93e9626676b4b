/*
 * Carries the starting parameters of the order list page, a current index and an order type, as a
 * Parcelable. Instances are made through Builder. The index is required by the Builder
 * constructor; the order type is optional and stays 0 unless setOrderType is called.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * ViewModel——页面参数
 */
public class OrderListViewParams extends BaseViewParamsModel {

    private int currIndex;
    private int orderType;

    public int getCurrIndex() {
        return currIndex;
    }

    /**
     * 创建参数对象.
     */
    public OrderListViewParams(Builder builder) {
        // Copies both ints out of the builder, so changing the builder afterwards does not affect
        // params that were already built.
        this.currIndex = builder.currIndex;
        this.orderType = builder.orderType;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setCurrIndex(int currIndex) {
        this.currIndex = currIndex;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }


    //==============================parcelable================================================

    public static final Parcelable.Creator<OrderListViewParams> CREATOR = new Parcelable.Creator<OrderListViewParams>() {
        @Override
        public OrderListViewParams createFromParcel(Parcel parcel) {
            return new OrderListViewParams(parcel);
        }

        @Override
        public OrderListViewParams[] newArray(int i) {
            return new OrderListViewParams[i];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state first, then currIndex and orderType; the Parcel constructor reads them back
        // in this same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.currIndex);
        dest.writeInt(this.orderType);
    }

    protected OrderListViewParams(Parcel in) {
        super(in);
        this.currIndex = in.readInt();
        this.orderType = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 创建者
     */
    public static class Builder {
        /**
         * 开启参数
         */
        private int currIndex;
        /**
         * Stays 0 when setOrderType is never called.
         */
        private int orderType;//订单类型

        public Builder(int currIndex) {
            this.currIndex = currIndex;
        }

        public Builder setOrderType(int orderType) {
            this.orderType = orderType;
            // Returns the same builder for chaining; new Builder(1).setOrderType(2).build() yields
            // currIndex 1 and orderType 2.
            return this;
        }

        public OrderListViewParams build() {
            // Each call creates a new params object from the builder's current values, so one
            // builder can produce several.
            return new OrderListViewParams(this);
        }

    }

}
