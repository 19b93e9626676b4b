/*
 * Bundles the parameters for a payment result view: an order payment model plus two boolean flags.
 * Instances are built through the nested Builder, which requires the model and leaves both flags
 * false unless set. They then travel as a Parcelable, with base-class state written first and the
 * three fields after it in a fixed order.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class PaymentResultViewParams extends BaseViewParamsModel {

    private OrderPayModel model;
    private boolean isCodPayResult;
    private boolean isCodWithoutVerifyPay;

    public PaymentResultViewParams() {
    }

    /**
     * Copies the builder's values at build time, so later setter calls on the builder do not
     * change this instance.
     */
    public PaymentResultViewParams(Builder builder) {
        model = builder.model;
        isCodPayResult = builder.isCodPayResult;
        isCodWithoutVerifyPay = builder.isCodWithoutVerifyPay;
    }


    public OrderPayModel getModel() {
        return model;
    }

    public boolean isCodPayResult() {
        return isCodPayResult;
    }

    public boolean isCodWithoutVerifyPay() {
        return isCodWithoutVerifyPay;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the model's class name ahead of its data; a null model is written
        // as null and read back as null.
        dest.writeParcelable(this.model, flags);
        dest.writeByte(this.isCodPayResult ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isCodWithoutVerifyPay ? (byte) 1 : (byte) 0);
    }

    protected PaymentResultViewParams(Parcel in) {
        super(in);
        // OrderPayModel's class loader is passed so the stored class name can be resolved when
        // unparceling.
        this.model = in.readParcelable(OrderPayModel.class.getClassLoader());
        // Both flags are read in the order written, each as a byte where any non-zero value means
        // true.
        this.isCodPayResult = in.readByte() != 0;
        this.isCodWithoutVerifyPay = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaymentResultViewParams> CREATOR = new Parcelable.Creator<PaymentResultViewParams>() {
        @Override
        public PaymentResultViewParams createFromParcel(Parcel source) {
            return new PaymentResultViewParams(source);
        }

        @Override
        public PaymentResultViewParams[] newArray(int size) {
            return new PaymentResultViewParams[size];
        }
    };


    public static class Builder {

        private OrderPayModel model;
        private boolean isCodPayResult;
        private boolean isCodWithoutVerifyPay;


        /**
         * The model is the only constructor argument; both flags start false, so a builder used
         * without setters yields params with neither flag set.
         */
        public Builder(OrderPayModel model) {
            this.model = model;
        }

        public Builder setCodPayResult(boolean codPayResult) {
            this.isCodPayResult = codPayResult;
            return this;
        }

        public Builder setCodWithoutVerifyPay(boolean codWithoutVerifyPay) {
            this.isCodWithoutVerifyPay = codWithoutVerifyPay;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several params objects.
         */
        public PaymentResultViewParams build() {
            return new PaymentResultViewParams(this);
        }
    }
}
