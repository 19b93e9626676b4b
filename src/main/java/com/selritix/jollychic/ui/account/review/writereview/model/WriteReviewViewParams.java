/*
 * Carries the order id, goods id, order goods id and an optional goods model for the review
 * screen, and flattens them into a Parcel after the base class's own fields. The public
 * constructor fills only the three ids; the goods model stays null until setReviewGoods is called,
 * and the Parcel constructor, reached through CREATOR, restores all four.
 */
package com.selritix.jollychic.ui.account.review.writereview.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;

/**
 * Parameters passed to the write-review view.
 */
public class WriteReviewViewParams extends BaseViewParamsModel {

    private String orderId;
    private int goodsId;
    private int orderGoodsId;
    /**
     * Null until set through setReviewGoods; writeParcelable and readParcelable carry a null value
     * through the Parcel as well.
     */
    private OrderReviewGoodsModel reviewGoods;

    //~ Constructors

    public WriteReviewViewParams(String orderId, int goodsId, int orderGoodsId) {
        this.orderId = orderId;
        this.goodsId = goodsId;
        this.orderGoodsId = orderGoodsId;
    }

    //~ Getters & Setters

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public OrderReviewGoodsModel getReviewGoods() {
        return reviewGoods;
    }

    public void setReviewGoods(OrderReviewGoodsModel reviewGoods) {
        this.reviewGoods = reviewGoods;
    }

    //~ Methods for/from SuperClass/Interface

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first and the four own fields follow in a fixed order, which the
        // Parcel constructor below must read back in exactly the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.orderGoodsId);
        dest.writeParcelable(this.reviewGoods, flags);
    }

    protected WriteReviewViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.goodsId = in.readInt();
        this.orderGoodsId = in.readInt();
        // The model's class loader is passed so the Parcel can instantiate that class when reading
        // it back.
        this.reviewGoods = in.readParcelable(OrderReviewGoodsModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<WriteReviewViewParams> CREATOR = new Parcelable.Creator<WriteReviewViewParams>() {
        @Override
        public WriteReviewViewParams createFromParcel(Parcel source) {
            return new WriteReviewViewParams(source);
        }

        @Override
        public WriteReviewViewParams[] newArray(int size) {
            return new WriteReviewViewParams[size];
        }
    };
}
