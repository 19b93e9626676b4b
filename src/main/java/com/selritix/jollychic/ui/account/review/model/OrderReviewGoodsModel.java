/*
 * Extends the base goods model with the review state of one ordered item: a status code, the order
 * goods id, the price and a created timestamp. These four fields travel across an Android Parcel
 * after whatever the base class writes. The Parcel constructor reads them back in the same order.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseModel;

/**
 * Model class: review the goods model
 *
 */
public class OrderReviewGoodsModel extends GoodsBaseModel {

    private int status;

    private int orderGoodsId;

    private double goodsPrice;

    private long gmtCreated;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public long getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(long gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Order must match the Parcel constructor: base fields, then status, orderGoodsId,
        // goodsPrice, gmtCreated. The types must also match, since a Parcel holds no field names.
        dest.writeInt(this.status);
        dest.writeInt(this.orderGoodsId);
        dest.writeDouble(this.goodsPrice);
        dest.writeLong(this.gmtCreated);
    }

    /**
     * Used by OrderReviewGoodsMapper, which then sets the fields through the setters.
     */
    public OrderReviewGoodsModel() {
    }

    protected OrderReviewGoodsModel(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.orderGoodsId = in.readInt();
        this.goodsPrice = in.readDouble();
        this.gmtCreated = in.readLong();
    }

    public static final Parcelable.Creator<OrderReviewGoodsModel> CREATOR = new Parcelable.Creator<OrderReviewGoodsModel>() {
        @Override
        public OrderReviewGoodsModel createFromParcel(Parcel source) {
            return new OrderReviewGoodsModel(source);
        }

        @Override
        public OrderReviewGoodsModel[] newArray(int size) {
            return new OrderReviewGoodsModel[size];
        }
    };
}
