/*
 * Wraps one payment status code, makes it Parcelable, and offers two predicates over it.
 */
package com.selritix.jollychic.ui.pay.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Payment status model.
 * <p>
 */
public class PayStatusModel extends BaseRemoteModel {

    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields come first, then payStatus. The parcel constructor reads them back in the
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.payStatus);
    }

    public PayStatusModel() {
    }

    protected PayStatusModel(Parcel in) {
        super(in);
        this.payStatus = in.readInt();
    }

    public static final Parcelable.Creator<PayStatusModel> CREATOR = new Parcelable.Creator<PayStatusModel>() {
        @Override
        public PayStatusModel createFromParcel(Parcel source) {
            return new PayStatusModel(source);
        }

        @Override
        public PayStatusModel[] newArray(int size) {
            return new PayStatusModel[size];
        }
    };

    /**
     * Here 1 tests as success and 3 as paying. This differs from CreditCardPayResultModel, where 1
     * means failed and 2 means paying. Any other value, including the default 0, makes both
     * predicates false.
     */
    public boolean isSuccess() {
        return payStatus == 1;
    }

    public boolean isPaying() {
        return payStatus == 3;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
