/*
 * Holds one page of the order list: the converted orders, a page count, a notice text, a last-page
 * flag kept as an int, a return-order flag and a callback string. The container mapper sets all of
 * these except isReturnOrder, which is set through setReturnOrder. The whole object, nested order
 * models included, is Parcelable. writeToParcel and the Parcel constructor share one field order,
 * so a field added to one must be added to the other at the same position.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

public class OrderListContainerModel extends BaseRemoteModel {

    private ArrayList<OrderListModel> orderList;
    private int pageCount;
    private String orderListNotice;
    /**
     * Raw int from the server. isLastPage() treats exactly 1 as the last page, so 0, 2 or -1 all
     * read as more pages to come.
     */
    private int isLastPage;
    private boolean isReturnOrder;
    private String callBack;

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public ArrayList<OrderListModel> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderListModel> orderList) {
        this.orderList = orderList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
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

    public boolean isReturnOrder() {
        return isReturnOrder;
    }

    public void setReturnOrder(boolean returnOrder) {
        isReturnOrder = returnOrder;
    }

    public OrderListContainerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderList);
        dest.writeInt(this.pageCount);
        dest.writeString(this.orderListNotice);
        dest.writeInt(this.isLastPage);
        // The flag is written as one byte, 1 or 0. The reader treats any non-zero byte as true.
        dest.writeByte(this.isReturnOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.callBack);
    }

    protected OrderListContainerModel(Parcel in) {
        super(in);
        // createTypedArrayList needs OrderListModel's CREATOR to rebuild each order, and it
        // returns null when a null list was written.
        this.orderList = in.createTypedArrayList(OrderListModel.CREATOR);
        this.pageCount = in.readInt();
        this.orderListNotice = in.readString();
        this.isLastPage = in.readInt();
        this.isReturnOrder = in.readByte() != 0;
        this.callBack = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderListContainerModel> CREATOR = new Parcelable.Creator<OrderListContainerModel>() {
        @Override
        public OrderListContainerModel createFromParcel(Parcel source) {
            return new OrderListContainerModel(source);
        }

        @Override
        public OrderListContainerModel[] newArray(int size) {
            return new OrderListContainerModel[size];
        }
    };
}
