/*
 * Parcelable arguments for the cashier page: an order id plus three ints for the pay method, the
 * payment and the authorized card. Instances come from the Builder or from a Parcel. The reset
 * methods clear the selections in place on the same object.
 */
package com.selritix.jollychic.ui.pay.cashier.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * 收银台 页面传参
 */

public class CashierViewParams extends BaseViewParamsModel {

    private String orderId;
    private int payMethodId;
    private int payId;
    private int authCardId;

    private CashierViewParams(Builder builder) {
        orderId = builder.orderId;
        payMethodId = builder.payMethodId;
        payId = builder.payId;
        authCardId = builder.authCardId;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPayMethodId() {
        return payMethodId;
    }

    public int getPayId() {
        return payId;
    }

    public int getAuthCardId() {
        return authCardId;
    }

    /**
     * Clears payId and authCardId but keeps payMethodId and orderId, so the chosen method stays
     * while its details are dropped.
     */
    public void resetWithoutPayMethodId() {
        payId = 0;
        authCardId = 0;
    }

    /**
     * Zeroes all three ids; orderId is kept.
     */
    public void reset() {
        payMethodId = 0;
        resetWithoutPayMethodId();
    }

    /**
     * Replaces the method id and clears the payment and card ids, e.g. reset(3) leaves payMethodId
     * 3, payId 0, authCardId 0.
     */
    public void reset(int pPayMethodId) {
        payMethodId = pPayMethodId;
        resetWithoutPayMethodId();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, and the Parcel constructor reads the superclass first, so
        // this order must match field for field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.payMethodId);
        dest.writeInt(this.payId);
        dest.writeInt(this.authCardId);
    }

    /**
     * Reads in the same order writeToParcel writes: superclass, orderId, payMethodId, payId,
     * authCardId.
     */
    protected CashierViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.payMethodId = in.readInt();
        this.payId = in.readInt();
        this.authCardId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CashierViewParams> CREATOR = new Parcelable.Creator<CashierViewParams>() {
        @Override
        public CashierViewParams createFromParcel(Parcel source) {
            return new CashierViewParams(source);
        }

        @Override
        public CashierViewParams[] newArray(int size) {
            return new CashierViewParams[size];
        }
    };

    public static class Builder {

        private String orderId;
        private int payMethodId;
        private int payId;
        private int authCardId;

        /**
         * orderId is the only value the constructor takes; the ints stay 0 unless set.
         */
        public Builder(String orderId) {
            this.orderId = orderId;
        }

        public Builder setPayId(int payId) {
            this.payId = payId;
            return this;
        }

        public Builder setPayMethodId(int payMethodId) {
            this.payMethodId = payMethodId;
            return this;
        }

        public Builder setAuthCardId(int authCardId) {
            // Setting a card also forces payMethodId to 1 and overwrites any earlier value. For
            // example, setPayMethodId(5).setAuthCardId(9) gives payMethodId 1, while
            // setAuthCardId(9).setPayMethodId(5) gives 5.
            this.payMethodId = 1;
            this.authCardId = authCardId;
            return this;
        }

        public CashierViewParams build() {
            return new CashierViewParams(this);
        }
    }
}
