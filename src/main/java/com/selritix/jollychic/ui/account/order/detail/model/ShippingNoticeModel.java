/*
 * Holds one shipping notice (text, begin and end date values, a show flag, order serial, shipping
 * name and an arrival date) and carries it across Android Parcels. writeToParcel and the Parcel
 * constructor write and read the seven fields in the same fixed order, and CREATOR hands each
 * incoming Parcel to that constructor.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ShippingNoticeModel extends BaseParcelableModel{

    private String text;
    private long dateBegin;
    private long dateEnd;
    private boolean isShow;
    private String orderSn;
    private String shippingName;
    private long cddArrivalDate;

    public ShippingNoticeModel() {}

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeLong(this.dateBegin);
        dest.writeLong(this.dateEnd);
        // The flag is stored as a single byte, 1 for true and 0 for false; the constructor turns
        // any nonzero byte back into true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderSn);
        dest.writeString(this.shippingName);
        dest.writeLong(this.cddArrivalDate);
    }

    /**
     * Reads must match writeToParcel one for one: text, dateBegin, dateEnd, the show byte,
     * orderSn, shippingName, then cddArrivalDate. Adding or moving a field on only one side shifts
     * every later read.
     */
    protected ShippingNoticeModel(Parcel in) {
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
        // 0 means the Parcel holds no file descriptors, which fits because only strings, longs and
        // one byte are written.
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. newArray only allocates an
     * array of the requested size with every slot null.
     */
    public static final Parcelable.Creator<ShippingNoticeModel> CREATOR = new Parcelable.Creator<ShippingNoticeModel>() {
        @Override
        public ShippingNoticeModel createFromParcel(Parcel source) {
            return new ShippingNoticeModel(source);
        }

        @Override
        public ShippingNoticeModel[] newArray(int size) {
            return new ShippingNoticeModel[size];
        }
    };
}
