/*
 * Holds a shipping notice for an order: display text, a begin and end time, a show flag, the order
 * SN, a shipping name and an arrival date, all as plain values. It is Parcelable over its own
 * fields only, written and read in one fixed sequence.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class ShippingNoticeBean extends BaseParcelableBean {

    private String text;
    /**
     * dateBegin, dateEnd and cddArrivalDate are raw longs, and this class does no conversion or
     * range check on them.
     */
    private long dateBegin;
    private long dateEnd;
    private boolean isShow;
    private String orderSn;
    private String shippingName;
    private long cddArrivalDate;

    public ShippingNoticeBean(){
        super();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getDateBegin() {
        return dateBegin;
    }

    public void setDateBegin(long dateBegin) {
        this.dateBegin = dateBegin;
    }

    public long getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(long dateEnd) {
        this.dateEnd = dateEnd;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getShippingName() {
        return shippingName;
    }

    public void setShippingName(String shippingName) {
        this.shippingName = shippingName;
    }

    public long getCddArrivalDate() {
        return cddArrivalDate;
    }

    public void setCddArrivalDate(long cddArrivalDate) {
        this.cddArrivalDate = cddArrivalDate;
    }

    //+++++++++++++++++++++++++++++++++ 基础方法 begin +++++++++++++++++++++++++++++++++++

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Starts with text and writes no base-class state; the Parcel constructor reads the same
        // seven values in this order, so both must change together.
        dest.writeString(this.text);
        dest.writeLong(this.dateBegin);
        dest.writeLong(this.dateEnd);
        // The flag is written as a single byte, 1 or 0, and reads back as true for any nonzero
        // byte.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderSn);
        dest.writeString(this.shippingName);
        dest.writeLong(this.cddArrivalDate);
    }

    /**
     * Runs the base no-arg constructor implicitly, then restores fields in writeToParcel's order.
     */
    protected ShippingNoticeBean(Parcel in) {
        this.text = in.readString();
        this.dateBegin = in.readLong();
        this.dateEnd = in.readLong();
        this.isShow = in.readByte() != 0;
        this.orderSn = in.readString();
        this.shippingName = in.readString();
        this.cddArrivalDate = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild the notice from a Parcel and create arrays of it.
     */
    public static final Parcelable.Creator<ShippingNoticeBean> CREATOR = new Parcelable.Creator<ShippingNoticeBean>() {
        public ShippingNoticeBean createFromParcel(Parcel source) {
            return new ShippingNoticeBean(source);
        }

        public ShippingNoticeBean[] newArray(int size) {
            return new ShippingNoticeBean[size];
        }
    };
    //+++++++++++++++++++++++++++++++++ 基础方法 end +++++++++++++++++++++++++++++++++++
}
