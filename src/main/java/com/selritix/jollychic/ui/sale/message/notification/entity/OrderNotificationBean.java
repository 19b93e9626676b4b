package com.selritix.jollychic.ui.sale.message.notification.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class OrderNotificationBean extends BaseParcelableBean {

    private String orderId;
    private String goodsName;

    public OrderNotificationBean() {
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderId);
        dest.writeString(this.goodsName);
    }

    protected OrderNotificationBean(Parcel in) {
        this.orderId = in.readString();
        this.goodsName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderNotificationBean> CREATOR
            = new Parcelable.Creator<OrderNotificationBean>() {

        @Override
        public OrderNotificationBean createFromParcel(Parcel source) {
            return new OrderNotificationBean(source);
        }

        @Override
        public OrderNotificationBean[] newArray(int size) {
            return new OrderNotificationBean[size];
        }
    };
}
