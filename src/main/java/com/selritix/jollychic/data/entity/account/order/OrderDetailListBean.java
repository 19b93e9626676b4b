/*
 * Wraps one order detail and one shipping notice on top of the fields inherited from
 * BaseRemoteBean, and parcels all three. The parent's data goes first, then orderDetail, then
 * shippingNotice. For that reason the constructor calls super(in) before its own reads.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Order detail list bean
 */
public class OrderDetailListBean extends BaseRemoteBean {
    private OrderDetailBean orderDetail;
    private ShippingNoticeBean shippingNotice;


    public OrderDetailListBean() {
    }

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ShippingNoticeBean getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(ShippingNoticeBean shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first. The Parcel constructor calls super(in) before its own reads,
        // so moving it would misalign every read.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeParcelable(this.shippingNotice, flags);
    }

    protected OrderDetailListBean(Parcel in) {
        super(in);
        // Rebuilt through OrderDetailBean's CREATOR using that class's loader. A null detail or
        // notice comes back as null.
        this.orderDetail = in.readParcelable(OrderDetailBean.class.getClassLoader());
        this.shippingNotice = in.readParcelable(ShippingNoticeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderDetailListBean> CREATOR = new Parcelable.Creator<OrderDetailListBean>() {
        @Override
        public OrderDetailListBean createFromParcel(Parcel source) {
            return new OrderDetailListBean(source);
        }

        @Override
        public OrderDetailListBean[] newArray(int size) {
            return new OrderDetailListBean[size];
        }
    };
}
