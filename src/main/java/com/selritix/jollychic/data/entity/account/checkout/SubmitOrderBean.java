/*
 * Holds the outcome of submitting an order as a Parcelable that Android can pass between
 * components: an order id, an amount, a title, a list of cart ids marked invalid and an int
 * status. After the parent's parcel data, writeToParcel and the Parcel constructor handle these
 * fields in one shared order, and CREATOR rebuilds an instance from that layout.
 */
package com.selritix.jollychic.data.entity.account.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class SubmitOrderBean extends BaseRemoteBean {
    /**
     * high_value_status
     */
    private int highValueStatus;
    private double orderAmount;
    private String orderId;
    private String title;
    /**
     * May be null: writeStringList records a null list, and createStringArrayList restores it as
     * null, while a non-null list comes back as a fresh ArrayList.
     */
    private List<String> invalidCartIds;

    public SubmitOrderBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getInvalidCartIds() {
        return invalidCartIds;
    }

    public void setInvalidCartIds(List<String> invalidCartIds) {
        this.invalidCartIds = invalidCartIds;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getHighValueStatus() {
        return highValueStatus;
    }

    public void setHighValueStatus(int highValueStatus) {
        this.highValueStatus = highValueStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's part goes first to match super(in) in the Parcel constructor, and the
        // fields follow in a different order from their declarations. A new field must be added at
        // the same place in both methods, or every value after it is read from the wrong position.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.title);
        dest.writeStringList(this.invalidCartIds);
        dest.writeInt(this.highValueStatus);
    }

    protected SubmitOrderBean(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.orderAmount = in.readDouble();
        this.title = in.readString();
        this.invalidCartIds = in.createStringArrayList();
        this.highValueStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<SubmitOrderBean> CREATOR = new Parcelable.Creator<SubmitOrderBean>() {
        @Override
        public SubmitOrderBean createFromParcel(Parcel source) {
            return new SubmitOrderBean(source);
        }

        @Override
        public SubmitOrderBean[] newArray(int size) {
            return new SubmitOrderBean[size];
        }
    };
}
