/*
 * Holds the checkout's payment options and carries them between Android components as a
 * Parcelable. These are a default pay id plus the online, COD and balance option objects.
 * writeToParcel and the Parcel constructor handle the four fields in the same order: the int
 * first, then the three nested parcelables. A Parcel is read back by position only, so both sides
 * must keep that order.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Payment way data
 */
public class PaymentMethodModel extends BaseParcelableModel {
    /**
     * Plain int that no method here checks. A new instance starts at 0 until setDefaultPayId is
     * called.
     */
    private int                     defaultPayId;
    private OnLinePayMethodModel    onlinePayment;
    private CODPayMethodModel       codPayment;
    private BalancePayMethodModel   useBalance;

    public int getDefaultPayId() {
        return defaultPayId;
    }

    public void setDefaultPayId(int defaultPayId) {
        this.defaultPayId = defaultPayId;
    }

    public OnLinePayMethodModel getOnlinePayment() {
        return onlinePayment;
    }

    public void setOnlinePayment(OnLinePayMethodModel onlinePayment) {
        this.onlinePayment = onlinePayment;
    }

    public CODPayMethodModel getCodPayment() {
        return codPayment;
    }

    public void setCodPayment(CODPayMethodModel codPayment) {
        this.codPayment = codPayment;
    }

    public BalancePayMethodModel getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(BalancePayMethodModel useBalance) {
        this.useBalance = useBalance;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.defaultPayId);
        // writeParcelable records each object's class name ahead of its data. A null option is
        // therefore allowed and comes back as null on the read side.
        parcel.writeParcelable(this.onlinePayment, flags);
        parcel.writeParcelable(this.codPayment, flags);
        parcel.writeParcelable(this.useBalance, flags);
    }

    public PaymentMethodModel() {}

    protected PaymentMethodModel(Parcel parcel) {
        this.defaultPayId = parcel.readInt();
        // Each read passes the nested type's own class loader so the class name stored in the
        // parcel can be resolved. These reads must stay in the same sequence as the writes above,
        // or objects land in the wrong fields.
        this.onlinePayment = parcel.readParcelable(OnLinePayMethodModel.class.getClassLoader());
        this.codPayment = parcel.readParcelable(CODPayMethodModel.class.getClassLoader());
        this.useBalance = parcel.readParcelable(BalancePayMethodModel.class.getClassLoader());
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances; it delegates to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<PaymentMethodModel> CREATOR = new Parcelable.Creator<PaymentMethodModel>() {
        @Override
        public PaymentMethodModel createFromParcel(Parcel source) {
            return new PaymentMethodModel(source);
        }

        @Override
        public PaymentMethodModel[] newArray(int size) {
            return new PaymentMethodModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, since none of the written fields is a file descriptor.
        return 0;
    }
}
