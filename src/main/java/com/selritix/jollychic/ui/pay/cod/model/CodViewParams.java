/*
 * Bundles the arguments for opening the COD view: an order id, the order's payment info model and
 * a request code, on top of the trace data that BaseViewParamsModel handles. It is parcelled so it
 * can move between Android components. writeToParcel and the Parcel constructor first let the
 * superclass handle its own part, then write or read these three fields in the same order.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;

public class CodViewParams extends BaseViewParamsModel {

    private String orderId;
    private int preRequestCode;
    private OrderPaymentInfoModel orderPaymentInfoModel;

    public CodViewParams(ViewTraceModel viewTraceModel, String orderId,
            OrderPaymentInfoModel orderPaymentInfoModel, int preRequestCode) {
        super(viewTraceModel);
        this.orderId = orderId;
        this.preRequestCode = preRequestCode;
        this.orderPaymentInfoModel = orderPaymentInfoModel;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getPreRequestCode() {
        return preRequestCode;
    }

    public OrderPaymentInfoModel getOrderPaymentInfoModel() {
        return orderPaymentInfoModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeInt(this.preRequestCode);
        // The payment info is written as a nested Parcelable with the same flags, and the reader
        // rebuilds it with OrderPaymentInfoModel's class loader.
        dest.writeParcelable(this.orderPaymentInfoModel, flags);
    }

    /**
     * The no-argument constructor leaves all three fields at their defaults.
     */
    public CodViewParams() {
        super();
    }

    protected CodViewParams(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.preRequestCode = (short) in.readInt();
        this.orderPaymentInfoModel = in.readParcelable(OrderPaymentInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CodViewParams> CREATOR = new Parcelable.Creator<CodViewParams>() {
        @Override
        public CodViewParams createFromParcel(Parcel source) {
            return new CodViewParams(source);
        }

        @Override
        public CodViewParams[] newArray(int size) {
            return new CodViewParams[size];
        }
    };
}
