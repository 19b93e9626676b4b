/*
 * Bundles an order detail and a shipping notice dialog model into one remote response, parcelled
 * after the parent part. Each nested object is written with writeParcelable and read with
 * readParcelable in the same order, so either may be null on both sides.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 订单详情列表实体类
 * Order Detail List Entity Model
 */
public class OrderDetailListModel extends BaseRemoteModel implements Parcelable {

    public static final Creator<OrderDetailListModel> CREATOR = new Creator<OrderDetailListModel>() {
        @Override
        public OrderDetailListModel createFromParcel(Parcel source) {
            return new OrderDetailListModel(source);
        }

        @Override
        public OrderDetailListModel[] newArray(int size) {
            return new OrderDetailListModel[size];
        }
    };

    /**订单详情|Order details**/
    private OrderDetailModel orderDetail;
    /**物流通知弹框|Shipping notice dialog**/
    private ShippingNoticeModel shippingNotice;

    public OrderDetailListModel() {
    }

    protected OrderDetailListModel(Parcel in) {
        super(in);
        // readParcelable reads the class name that writeParcelable stored and loads that class
        // with this class loader. A null written at this position reads back as null.
        orderDetail = in.readParcelable(OrderDetailModel.class.getClassLoader());
        shippingNotice = in.readParcelable(ShippingNoticeModel.class.getClassLoader());
    }

    /**
     * Getter
     */
    public OrderDetailModel getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailModel orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ShippingNoticeModel getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(ShippingNoticeModel shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passing flags on lets the nested models see the same write flags that this object
        // received.
        dest.writeParcelable(orderDetail, flags);
        dest.writeParcelable(shippingNotice, flags);
    }

}
