/*
 * Adds a balance amount to the base payment-method model and keeps it across Parcel round trips.
 * writeToParcel lets the base class write its fields first and then appends the balance. The
 * Parcel constructor reads the base part through super(in) before reading the balance, so both
 * sides consume values in the same order.
 */
package com.selritix.jollychic.ui.account.checkout.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

public class BalancePayMethodModel extends BasePaymentMethodModel {

    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.balance);
    }

    public BalancePayMethodModel() {
    }

    protected BalancePayMethodModel(Parcel in) {
        super(in);
        this.balance = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BalancePayMethodModel> CREATOR = new Parcelable.Creator<BalancePayMethodModel>() {
        @Override
        public BalancePayMethodModel createFromParcel(Parcel source) {
            return new BalancePayMethodModel(source);
        }

        @Override
        public BalancePayMethodModel[] newArray(int size) {
            return new BalancePayMethodModel[size];
        }
    };
}
