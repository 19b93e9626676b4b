/*
 * Bundles what a credit card payment screen is opened with, an order id, an OrderPaymentInfoModel,
 * the payPrePageCode int and a MaSaParamsModel, and carries them as a Parcelable. Instances come
 * from the nested Builder, which takes the order id up front and the rest through chained setters.
 * The public setters still allow changes after building. Parcelling writes the base fields and
 * then these four in order, and the parcel constructor reads them back the same way.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

/**
 * Activity request parameter model.
 * <p>
 */
public class CreditCardViewParams extends BaseViewParamsModel {

    private String orderId;

    private OrderPaymentInfoModel orderPaymentInfo;

    private int payPrePageCode;

    private MaSaParamsModel maSaParamsModel;

    /**
     * The constructor is private, so outside of parcelling, instances come only from
     * Builder.build(). Values not set on the builder stay null, or 0 for payPrePageCode.
     */
    private CreditCardViewParams(Builder builder) {
        this.orderId = builder.orderId;
        this.orderPaymentInfo = builder.orderPaymentInfo;
        this.payPrePageCode = builder.payPrePageCode;
        this.maSaParamsModel = builder.maSaParamsModel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderPaymentInfoModel getOrderPaymentInfo() {
        return orderPaymentInfo;
    }

    public void setOrderPaymentInfo(OrderPaymentInfoModel orderPaymentInfo) {
        this.orderPaymentInfo = orderPaymentInfo;
    }

    public int getPayPrePageCode() {
        return payPrePageCode;
    }

    public void setPayPrePageCode(int payPrePageCode) {
        this.payPrePageCode = payPrePageCode;
    }

    public MaSaParamsModel getMaSaParamsModel() {
        return maSaParamsModel;
    }

    public void setMaSaParamsModel(MaSaParamsModel maSaParamsModel) {
        this.maSaParamsModel = maSaParamsModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        // writeParcelable accepts null and the reader then gets null back, so orderPaymentInfo and
        // maSaParamsModel may be absent after a round trip.
        dest.writeParcelable(this.orderPaymentInfo, flags);
        dest.writeInt(this.payPrePageCode);
        dest.writeParcelable(this.maSaParamsModel, flags);
    }

    protected CreditCardViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        // Each nested model is read with its own class loader so that its CREATOR can be found.
        // The read order must stay orderId, payment info, page code, MaSa model.
        this.orderPaymentInfo = in.readParcelable(OrderPaymentInfoModel.class.getClassLoader());
        this.payPrePageCode = in.readInt();
        this.maSaParamsModel = in.readParcelable(MaSaParamsModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreditCardViewParams> CREATOR = new Parcelable.Creator<CreditCardViewParams>() {
        @Override
        public CreditCardViewParams createFromParcel(Parcel source) {
            return new CreditCardViewParams(source);
        }

        @Override
        public CreditCardViewParams[] newArray(int size) {
            return new CreditCardViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public static class Builder {

        private String orderId;

        private OrderPaymentInfoModel orderPaymentInfo;

        private int payPrePageCode;

        private MaSaParamsModel maSaParamsModel;

        /**
         * orderId is the only value taken at construction, though a null is accepted. The other
         * setters return this for chaining, e.g. new Builder(id).setPayPrePageCode(2).build().
         */
        public Builder(String orderId) {
            this.orderId = orderId;
        }

        public Builder setOderPaymentInfo(OrderPaymentInfoModel orderPaymentInfo) {
            this.orderPaymentInfo = orderPaymentInfo;
            return this;
        }

        public Builder setPayPrePageCode(int payPrePageCode) {
            this.payPrePageCode = payPrePageCode;
            return this;
        }

        public Builder setMaSaParamsModel(MaSaParamsModel maSaParamsModel) {
            this.maSaParamsModel = maSaParamsModel;
            return this;
        }

        public CreditCardViewParams build() {
            return new CreditCardViewParams(this);
        }
    }
}
