/*
 * Holds one order's payment-result display data, filled by the mapper through setters and passed
 * between Android components as a Parcelable. Base-class state, including the currency, is written
 * and read by the superclass before this class's fields. writeToParcel and the Parcel constructor
 * must handle the fields in exactly the same order and with matching types, because a Parcel
 * stores no field names and any mismatch shifts every later read. CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class OrderPayResultModel extends BaseCurrencyModel {

    private String sellerName;
    private double orderTotal;
    private int goodsNumber;
    private String orderSn;
    private String orderId;
    private String paymentAmount;
    private String areaName;
    private int popId;
    private long dateBegin;
    private long dateEnd;
    private int codStatus;
    /**
     * Boxed so it can hold null when no date is supplied, unlike the primitive dateBegin and
     * dateEnd, which default to 0.
     */
    private Long cddArrivalDate;
    private String text;
    private boolean show;

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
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

    public int getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(int codStatus) {
        this.codStatus = codStatus;
    }

    public Long getCddArrivalDate() {
        return cddArrivalDate;
    }

    public void setCddArrivalDate(Long cddArrivalDate) {
        this.cddArrivalDate = cddArrivalDate;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * 实现Parcelable序列化
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass's data goes first; the Parcel constructor calls super(in) first for the
        // same reason.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.orderTotal);
        dest.writeString(this.sellerName);
        dest.writeString(this.paymentAmount);
        dest.writeString(this.areaName);
        dest.writeInt(this.popId);
        dest.writeLong(this.dateBegin);
        dest.writeLong(this.dateEnd);
        dest.writeInt(this.codStatus);
        // writeValue records a type tag before the value, so a null Long round-trips as null,
        // whereas writeLong would throw on unboxing null.
        dest.writeValue(this.cddArrivalDate);
        dest.writeString(this.text);
        // The flag is stored as the byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
    }

    /**
     * Used by the mapper, which creates an empty model and fills it through setters.
     */
    public OrderPayResultModel() {
    }

    /**
     * Reads in the order writeToParcel wrote (orderId, orderSn, goodsNumber, orderTotal and so
     * on); adding a field to only one of the two methods corrupts every field after it.
     */
    protected OrderPayResultModel(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.orderSn = in.readString();
        this.goodsNumber = in.readInt();
        this.orderTotal = in.readDouble();
        this.sellerName = in.readString();
        this.paymentAmount = in.readString();
        this.areaName = in.readString();
        this.popId = in.readInt();
        this.dateBegin = in.readLong();
        this.dateEnd = in.readLong();
        this.codStatus = in.readInt();
        // readValue returns the tagged value that writeValue stored, null included; the cast holds
        // because only a Long or null is written at this position.
        this.cddArrivalDate = (Long) in.readValue(Long.class.getClassLoader());
        this.text = in.readString();
        this.show = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Nothing here is a file descriptor, so no special content flags are reported.
        return 0;
    }

    /**
     * Android looks this static field up by name when unparceling, so it must stay public, static
     * and named CREATOR; newArray only allocates a typed array of the requested size.
     */
    public static final Parcelable.Creator<OrderPayResultModel> CREATOR = new Parcelable.Creator<OrderPayResultModel>() {
        @Override
        public OrderPayResultModel createFromParcel(Parcel source) {
            return new OrderPayResultModel(source);
        }

        @Override
        public OrderPayResultModel[] newArray(int size) {
            return new OrderPayResultModel[size];
        }
    };
}
