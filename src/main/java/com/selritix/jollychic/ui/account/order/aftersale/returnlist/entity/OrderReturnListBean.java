/*
 * Wraps a page of return records as a list of OrderReturnBean, on top of the record fields kept by
 * BaseRecordsBean. It parcels the superclass data first and then the list.
 */
package com.selritix.jollychic.ui.account.order.aftersale.returnlist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.order.aftersale.base.entity.BaseRecordsBean;

import java.util.ArrayList;

public class OrderReturnListBean extends BaseRecordsBean {

    private ArrayList<OrderReturnBean> orderList;

    public ArrayList<OrderReturnBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderReturnBean> orderList) {
        this.orderList = orderList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each OrderReturnBean is written through its own writeToParcel. The constructor below
        // rebuilds the list with that class's CREATOR, in the same position after the super
        // fields.
        dest.writeTypedList(orderList);
    }

    public OrderReturnListBean() {
    }

    protected OrderReturnListBean(Parcel in) {
        super(in);
        orderList = in.createTypedArrayList(OrderReturnBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderReturnListBean> CREATOR = new Parcelable.Creator<OrderReturnListBean>() {
        @Override
        public OrderReturnListBean createFromParcel(Parcel source) {
            return new OrderReturnListBean(source);
        }

        @Override
        public OrderReturnListBean[] newArray(int size) {
            return new OrderReturnListBean[size];
        }
    };
}
