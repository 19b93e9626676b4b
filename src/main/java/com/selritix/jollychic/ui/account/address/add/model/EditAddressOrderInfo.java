/*
 * Carries the order that an address edit is tied to: its id, its order number, and an int flag for
 * whether the order has an address problem. It is passed as a Parcelable. writeToParcel and the
 * Parcel constructor handle the fields in the order orderId, orderSn, isAddressProblemFlag. Both
 * parcel methods deal only with these three fields and make no base-class call.
 */
package com.selritix.jollychic.ui.account.address.add.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 编辑地址关联的订单信息
 * Model -> order information associated with editing the address
 */
public class EditAddressOrderInfo extends BaseParcelableModel{

    private String orderId;

    private String orderSn;

    /**订单是否地址问题*/
    private int isAddressProblemFlag;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getIsAddressProblemFlag() {
        return isAddressProblemFlag;
    }

    public void setIsAddressProblemFlag(int isAddressProblemFlag) {
        this.isAddressProblemFlag = isAddressProblemFlag;
    }

    public EditAddressOrderInfo() {
    }

    /**
     * This form leaves isAddressProblemFlag at 0.
     */
    public EditAddressOrderInfo(String orderId, String orderSn) {
        this.orderId = orderId;
        this.orderSn = orderSn;
    }

    public EditAddressOrderInfo(String orderId, String orderSn, int isAddressProblemFlag) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.isAddressProblemFlag = isAddressProblemFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must stay in the same order as the reads in the Parcel constructor; a new field
        // has to be added at the same position on both sides.
        dest.writeString(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.isAddressProblemFlag);
    }

    protected EditAddressOrderInfo(Parcel in) {
        this.orderId = in.readString();
        this.orderSn = in.readString();
        this.isAddressProblemFlag = in.readInt();
    }

    public static final Parcelable.Creator<EditAddressOrderInfo> CREATOR = new Parcelable.Creator<EditAddressOrderInfo>() {
        @Override
        public EditAddressOrderInfo createFromParcel(Parcel source) {
            return new EditAddressOrderInfo(source);
        }

        @Override
        public EditAddressOrderInfo[] newArray(int size) {
            return new EditAddressOrderInfo[size];
        }
    };
}
