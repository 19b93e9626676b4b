/*
 * Carries a credit card type and the list of currency strings that goes with it, and can be passed
 * through a Parcel. writeToParcel and the Parcel constructor must keep the same int-then-list
 * order.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class SupportCurrencyModel extends BaseParcelableModel {

    public static final Parcelable.Creator<SupportCurrencyModel> CREATOR = new Parcelable.Creator<SupportCurrencyModel>() {
        @Override
        public SupportCurrencyModel createFromParcel(Parcel in) {
            return new SupportCurrencyModel(in);
        }

        @Override
        public SupportCurrencyModel[] newArray(int size) {
            return new SupportCurrencyModel[size];
        }
    };

    private int creditCardType;

    private ArrayList<String> currencies;

    public int getCreditCardType() {
        return creditCardType;
    }

    public void setCreditCardType(int creditCardType) {
        this.creditCardType = creditCardType;
    }

    public ArrayList<String> getCurrencies() {
        return currencies;
    }

    public void setCurrencies(ArrayList<String> currencies) {
        this.currencies = currencies;
    }

    public SupportCurrencyModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.creditCardType);
        // writeStringList writes a count before the strings, or -1 for null. createStringArrayList
        // reads that count and returns null for -1, so a missing list stays missing after a round
        // trip.
        dest.writeStringList(this.currencies);
    }

    protected SupportCurrencyModel(Parcel in) {
        this.creditCardType = in.readInt();
        this.currencies = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
