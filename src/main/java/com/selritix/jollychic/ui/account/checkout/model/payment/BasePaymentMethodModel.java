/*
 * Base for each checkout payment-method model here: it keeps a pay id and a status, tells whether
 * the method is enabled, and parcels those two values after whatever the currency superclass
 * writes. Subclasses extend both parcel steps by calling super first and then appending their own
 * fields.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class BasePaymentMethodModel extends BaseCurrencyModel {

    public static final int PAYID_PAYMENT_METHOD_NONE = -1;

    public static final int PAYID_PAYMENT_METHOD_ONLINE = 1;
    public static final int PAYID_PAYMENT_METHOD_COD = 2;
    public static final int PAYID_PAYMENT_METHOD_BALANCE = 3;
    /**
     * Equals 2147483646, which puts it near the top of the int range instead of next to 1, 2 and
     * 3.
     */
    public static final int PAYID_PAYMENT_METHOD_ONE_KEY_PAY = Integer.MAX_VALUE - 1;

    public static final int STATUS_PAYMENT_METHOD_ENABLE = 1;

    private int status;
    private int payId;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayId() {
        return payId;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    /**
     * True only when status is exactly 1; the default 0 and any other value count as disabled.
     */
    public boolean isPayMethodEnable(){
        return getStatus() == STATUS_PAYMENT_METHOD_ENABLE;
    }

    public BasePaymentMethodModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // payId is written before status, and the Parcel constructor must read them in that same
        // order or the two values swap.
        dest.writeInt(this.payId);
        dest.writeInt(this.status);
    }

    protected BasePaymentMethodModel(Parcel in) {
        super(in);
        this.payId = in.readInt();
        this.status = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BasePaymentMethodModel> CREATOR = new Parcelable.Creator<BasePaymentMethodModel>() {
        @Override
        public BasePaymentMethodModel createFromParcel(Parcel source) {
            return new BasePaymentMethodModel(source);
        }

        @Override
        public BasePaymentMethodModel[] newArray(int size) {
            return new BasePaymentMethodModel[size];
        }
    };
}
