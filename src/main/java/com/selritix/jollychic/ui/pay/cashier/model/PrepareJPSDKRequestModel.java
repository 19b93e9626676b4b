/*
 * A mutable request object for preparing an SDK payment. It holds the order id, code, bank card
 * id, currency, coupon, H5 callback and an order source, which is one of the two constants.
 * Callers fill it through setters after the no-argument constructor. It travels between components
 * as a Parcelable through CREATOR.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * BrivaNor SDK 请求入参
 */

public class PrepareJPSDKRequestModel extends BaseParcelableModel {

    /**
     * These are the values for orderSource; an unset field is 0, which equals NORMAL_ORDER.
     */
    public final static int NORMAL_ORDER = 0; //正常订单
    public final static int RECHARGE_ORDER = 1; //充值订单

    private String orderId;
    private String brivaNorCode;
    private String payCurrency;
    private String h5Callback;
    private String couponId;

    /**
     * The bank card id is a long and defaults to 0 when no card is set.
     */
    private long bankcardId;
    private int orderSource;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getBrivaNorCode() {
        return brivaNorCode;
    }

    public void setBrivaNorCode(String brivaNorCode) {
        this.brivaNorCode = brivaNorCode;
    }

    public long getBankcardId() {
        return bankcardId;
    }

    public void setBankcardId(long bankcardId) {
        this.bankcardId = bankcardId;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public void setPayCurrency(String payCurrency) {
        this.payCurrency = payCurrency;
    }

    public int getOrderSource() {
        return orderSource;
    }

    /**
     * Any int is accepted; nothing checks it against NORMAL_ORDER or RECHARGE_ORDER.
     */
    public void setOrderSource(int orderSource) {
        this.orderSource = orderSource;
    }

    public String getH5Callback() {
        return h5Callback;
    }

    public void setH5Callback(String h5Callback) {
        this.h5Callback = h5Callback;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here differs from the field order and must match the Parcel constructor
        // exactly: orderId, brivaNorCode, bankcardId, payCurrency, couponId, orderSource,
        // h5Callback. A mismatch misreads every field after it. Only these seven fields are
        // written.
        dest.writeString(this.orderId);
        dest.writeString(this.brivaNorCode);
        dest.writeLong(this.bankcardId);
        dest.writeString(this.payCurrency);
        dest.writeString(this.couponId);
        dest.writeInt(this.orderSource);
        dest.writeString(this.h5Callback);
    }

    /**
     * Leaves every String null, bankcardId 0 and orderSource 0, until the setters fill them.
     */
    public PrepareJPSDKRequestModel() {
    }

    protected PrepareJPSDKRequestModel(Parcel in) {
        // Parcel.readString returns null for a string written as null, so unset strings come back
        // as null.
        this.orderId = in.readString();
        this.brivaNorCode = in.readString();
        this.bankcardId = in.readLong();
        this.payCurrency = in.readString();
        this.couponId = in.readString();
        this.orderSource = in.readInt();
        this.h5Callback = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up a public static field named CREATOR to unmarshal this type, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<PrepareJPSDKRequestModel> CREATOR = new Parcelable.Creator<PrepareJPSDKRequestModel>() {
        @Override
        public PrepareJPSDKRequestModel createFromParcel(Parcel source) {
            return new PrepareJPSDKRequestModel(source);
        }

        @Override
        public PrepareJPSDKRequestModel[] newArray(int size) {
            // Returns an array of the given size with every slot null, as Parcelable arrays need.
            return new PrepareJPSDKRequestModel[size];
        }
    };
}
