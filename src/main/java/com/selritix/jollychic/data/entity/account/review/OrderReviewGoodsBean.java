/*
 * Holds one goods item of an order under review and adds a review status, an order-goods ID, a
 * price and a created timestamp to the shared goods fields. It moves these through an Android
 * Parcel: the parent's fields go first on both write and read, then this class's four fields in
 * one fixed order.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseBean;

/**
 *  订单评论商品
 */
public class OrderReviewGoodsBean extends GoodsBaseBean {

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray only allocates, so
     * every slot starts out null.
     */
    public static final Parcelable.Creator<OrderReviewGoodsBean> CREATOR = new Parcelable.Creator<OrderReviewGoodsBean>() {
        @Override
        public OrderReviewGoodsBean createFromParcel(Parcel in) {
            return new OrderReviewGoodsBean(in);
        }

        @Override
        public OrderReviewGoodsBean[] newArray(int size) {
            return new OrderReviewGoodsBean[size];
        }
    };
    //是否已评论(1：是，0：否)
    private int status;
    //订单商品ID
    private int orderGoodsId;
    //商品价格
    private double goodsPrice;
    /**
     * Read and written as a plain long; this class applies no unit or time-zone conversion to it.
     */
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
        // Parent fields must be written first because the Parcel constructor calls super(in)
        // before it reads the four fields below.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.orderGoodsId);
        dest.writeDouble(this.goodsPrice);
        dest.writeLong(this.gmtCreated);
    }

    public OrderReviewGoodsBean() {
    }

    /**
     * Reads status, orderGoodsId, goodsPrice and gmtCreated in the exact order writeToParcel wrote
     * them; reordering either side shifts every later value.
     */
    protected OrderReviewGoodsBean(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.orderGoodsId = in.readInt();
        this.goodsPrice = in.readDouble();
        this.gmtCreated = in.readLong();
    }

}
