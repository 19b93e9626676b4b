/*
 * Holds one returned-order record: its record id, apply time, status message, goods list and order
 * id. It carries the record across a Parcel on top of the currency fields that BaseCurrencyModel
 * writes. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * superclass first. Any new field therefore has to go in at the same position in both.
 */
package com.selritix.jollychic.ui.account.order.aftersale.returnlist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;
import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean;

import java.util.ArrayList;

public class OrderReturnBean extends BaseCurrencyModel {

    private int returnedRecId;
    private long applyTime;
    private String returnStatusMsg;
    private ArrayList<OrderGoodsBean> returnedOrderGoodsList;
    private String returnedOrderId;

    public int getReturnedRecId() {
        return returnedRecId;
    }

    public void setReturnedRecId(int returnedRecId) {
        this.returnedRecId = returnedRecId;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getReturnStatusMsg() {
        return returnStatusMsg;
    }

    public void setReturnStatusMsg(String returnStatusMsg) {
        this.returnStatusMsg = returnStatusMsg;
    }

    public ArrayList<OrderGoodsBean> getReturnedOrderGoodsList() {
        return returnedOrderGoodsList;
    }

    public void setReturnedOrderGoodsList(ArrayList<OrderGoodsBean> returnedOrderGoodsList) {
        this.returnedOrderGoodsList = returnedOrderGoodsList;
    }

    public String getReturnedOrderId() {
        return returnedOrderId;
    }

    public void setReturnedOrderId(String returnedOrderId) {
        this.returnedOrderId = returnedOrderId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(returnedRecId);
        dest.writeLong(applyTime);
        dest.writeString(returnStatusMsg);
        // writeTypedList writes each OrderGoodsBean through that bean's own writeToParcel. A null
        // list is written as a marker that createTypedArrayList reads back as null, so a null list
        // stays null after the round trip.
        dest.writeTypedList(returnedOrderGoodsList);
        dest.writeString(returnedOrderId);
    }

    public OrderReturnBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote: super fields, record id, apply time,
     * message, goods list, order id. Reading one value out of turn would shift every later field.
     */
    protected OrderReturnBean(Parcel in) {
        super(in);
        returnedRecId = in.readInt();
        applyTime = in.readLong();
        returnStatusMsg = in.readString();
        returnedOrderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        returnedOrderId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild the type. OrderReturnListBean relies on it
     * when it reads its list through createTypedArrayList.
     */
    public static final Parcelable.Creator<OrderReturnBean> CREATOR = new Parcelable.Creator<OrderReturnBean>() {
        @Override
        public OrderReturnBean createFromParcel(Parcel source) {
            return new OrderReturnBean(source);
        }

        @Override
        public OrderReturnBean[] newArray(int size) {
            return new OrderReturnBean[size];
        }
    };
}
