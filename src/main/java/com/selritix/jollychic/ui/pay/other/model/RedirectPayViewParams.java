/*
 * Carries the arguments for a redirect-payment screen as an immutable parcelable object. Callers
 * create it through the nested Builder, which requires an order id and lets the other fields be
 * set by chained calls before build copies them into the private constructor. The values are
 * written to and read back from a Parcel in one fixed order, after the base class's own data, so
 * the object can pass between Android components.
 */
package com.selritix.jollychic.ui.pay.other.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public class RedirectPayViewParams extends BaseViewParamsModel {

    private String orderId;
    private OrderPaymentInfoModel orderPaymentInfo;
    /**
     * Stays 0 when the builder's setter is never called, because int fields default to zero.
     */
    private int payPrePageCode;
    private String payName;
    private String payCurrency;
    private boolean is3dSecure;
    private String redirectTitle;

    /**
     * Copies each builder field, so setter calls made on the builder after build do not change an
     * instance already built.
     */
    private RedirectPayViewParams(Builder builder) {
        this.orderId = builder.orderId;
        this.orderPaymentInfo = builder.orderPaymentInfo;
        this.payPrePageCode = builder.payPrePageCode;
        this.payName = builder.payName;
        this.payCurrency = builder.payCurrency;
        this.is3dSecure = builder.is3dSecure;
        this.redirectTitle = builder.redirectTitle;
    }

    public String getOrderId() {
        return orderId;
    }

    public OrderPaymentInfoModel getOrderPaymentInfo() {
        return orderPaymentInfo;
    }

    public int getPayPrePageCode() {
        return payPrePageCode;
    }

    public String getPayName() {
        return payName;
    }

    public String getPayCurrency() {
        return payCurrency;
    }

    public boolean is3dSecure() {
        return is3dSecure;
    }

    public String getRedirectTitle() {
        return redirectTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent data goes first, and the field order here must match the Parcel constructor
        // exactly; reordering either side shifts every later read onto the wrong value.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeParcelable(this.orderPaymentInfo, flags);
        dest.writeInt(this.payPrePageCode);
        dest.writeString(this.payName);
        dest.writeString(this.payCurrency);
        // The flag is stored as byte 1 or 0; the reading constructor treats any nonzero byte as
        // true.
        dest.writeByte(this.is3dSecure ? (byte) 1 : (byte) 0);
        dest.writeString(this.redirectTitle);
    }

    protected RedirectPayViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        // The class loader of OrderPaymentInfoModel is passed so the nested parcelable can be
        // rebuilt; a null written here comes back as null.
        this.orderPaymentInfo = in.readParcelable(OrderPaymentInfoModel.class.getClassLoader());
        this.payPrePageCode = in.readInt();
        this.payName = in.readString();
        this.payCurrency = in.readString();
        this.is3dSecure = in.readByte() != 0;
        this.redirectTitle = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel; createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<RedirectPayViewParams> CREATOR = new Parcelable.Creator<RedirectPayViewParams>() {
        @Override
        public RedirectPayViewParams createFromParcel(Parcel source) {
            return new RedirectPayViewParams(source);
        }

        @Override
        public RedirectPayViewParams[] newArray(int size) {
            return new RedirectPayViewParams[size];
        }
    };

    public static class Builder {

        private String orderId;
        private OrderPaymentInfoModel orderPaymentInfo;
        private int payPrePageCode;
        private String payName;
        private String payCurrency;
        private boolean is3dSecure;
        private String redirectTitle;

        /**
         * The order id is the only value the builder demands up front; fields never set stay null,
         * 0 or false in the built object.
         */
        public Builder(String orderId) {
            this.orderId = orderId;
        }

        public Builder setOrderPaymentInfoModel(OrderPaymentInfoModel orderPaymentInfo) {
            this.orderPaymentInfo = orderPaymentInfo;
            return this;
        }

        public Builder setPayPrePageCode(int payPrePageCode) {
            this.payPrePageCode = payPrePageCode;
            return this;
        }

        public Builder setPayName(String payName) {
            this.payName = payName;
            return this;
        }

        public Builder setPayCurrency(String payCurrency) {
            this.payCurrency = payCurrency;
            return this;
        }

        public Builder setIs3dSecure(boolean is3dSecure) {
            this.is3dSecure = is3dSecure;
            return this;
        }

        public Builder setRedirectTitle(String redirectTitle) {
            this.redirectTitle = redirectTitle;
            return this;
        }

        public RedirectPayViewParams build() {
            return new RedirectPayViewParams(this);
        }
    }
}
