/*
 * Wraps one page of the order list: the orders, a page count, a notice text, a callback string, a
 * last-page value and the price-breakdown flag. It extends BaseRemoteBean and parcels on top of
 * it, with the base class writing and reading its state first, then this class's fields in one
 * fixed order.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 我的订单列表实体
 */
public class OrderListContainerBean extends BaseRemoteBean {

    private ArrayList<OrderListBean> orderList;
    private int pageCount;
    private String orderListNotice;
    /**
     * Defaults to 1 when the bean is built with the no-arg constructor and never set; the Parcel
     * constructor overwrites it with the value written.
     */
    private int isLastPage = 1;
    private String callBack;
    //0-不详细拆解展示价格 1-详细拆解展示仓税
    private int needHighValueStatus;

    public OrderListContainerBean(){
        super();
    }

    /**
     * super(in) must run first because writeToParcel lets the base class write before orderList;
     * the remaining reads follow writeToParcel's order exactly.
     */
    protected OrderListContainerBean(Parcel in) {
        super(in);
        // Rebuilds each order through OrderListBean.CREATOR, which in turn rebuilds each order's
        // goods.
        this.orderList = in.createTypedArrayList(OrderListBean.CREATOR);
        this.pageCount = in.readInt();
        this.orderListNotice = in.readString();
        this.isLastPage = in.readInt();
        this.callBack = in.readString();
        this.needHighValueStatus = in.readInt();
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    public String getOrderListNotice() {
        return orderListNotice;
    }

    public void setOrderListNotice(String orderListNotice) {
        this.orderListNotice = orderListNotice;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Page-level copy of the flag that OrderListBean also carries for each order; the two are
     * independent fields.
     */
    public int getNeedHighValueStatus() {
        return needHighValueStatus;
    }

    public void setNeedHighValueStatus(int needHighValueStatus) {
        this.needHighValueStatus = needHighValueStatus;
    }

    //+++++++++++++++++++++++++++++++++ 基础方法 begin +++++++++++++++++++++++++++++++++++

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderList);
        dest.writeInt(this.pageCount);
        dest.writeString(this.orderListNotice);
        dest.writeInt(this.isLastPage);
        dest.writeString(this.callBack);
        dest.writeInt(this.needHighValueStatus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderListContainerBean> CREATOR = new Parcelable.Creator<OrderListContainerBean>() {
        public OrderListContainerBean createFromParcel(Parcel source) {
            return new OrderListContainerBean(source);
        }

        public OrderListContainerBean[] newArray(int size) {
            return new OrderListContainerBean[size];
        }
    };
    //+++++++++++++++++++++++++++++++++ 基础方法 end +++++++++++++++++++++++++++++++++++
}
