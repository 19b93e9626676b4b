/*
 * One page of repair records: the inherited BaseRecordsBean fields plus a list of OrderRepairModel
 * entries. It is made Parcelable by writing the parent's fields first and the list after them.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.order.aftersale.base.entity.BaseRecordsBean;

import java.util.ArrayList;

public class OrderRepairListBean extends BaseRecordsBean {

    private ArrayList<OrderRepairModel> orderList;

    public ArrayList<OrderRepairModel> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderRepairModel> orderList) {
        this.orderList = orderList;
    }

    public OrderRepairListBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, and the Parcel constructor reads them through super(in)
        // before the list, so the two methods must stay in step.
        super.writeToParcel(dest, flags);
        // writeTypedList stores the elements without their class names, so the read side must be
        // given OrderRepairModel.CREATOR; a null list comes back null.
        dest.writeTypedList(this.orderList);
    }

    protected OrderRepairListBean(Parcel in) {
        super(in);
        this.orderList = in.createTypedArrayList(OrderRepairModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderRepairListBean> CREATOR = new Parcelable.Creator<OrderRepairListBean>() {
        @Override
        public OrderRepairListBean createFromParcel(Parcel source) {
            return new OrderRepairListBean(source);
        }

        @Override
        public OrderRepairListBean[] newArray(int size) {
            return new OrderRepairListBean[size];
        }
    };
}
