/*
 * App-side model for the currency list, holding exchange-rate models and passing them between
 * components as a Parcelable on top of BaseRemoteModel's fields.
 */
package com.selritix.jollychic.base.logic.entity.currency;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Entity classes - Currency list (wrapper classes)
 */

public class CurrencyListModel extends BaseRemoteModel {

    private List<ExchangeRateModel> currencyList;

    public CurrencyListModel() {
    }

    public List<ExchangeRateModel> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<ExchangeRateModel> currencyList) {
        this.currencyList = currencyList;
    }

    protected CurrencyListModel(Parcel in) {
        super(in);
        // Must stay paired with writeTypedList in writeToParcel, in the same position after the
        // superclass data; both rely on ExchangeRateModel.CREATOR to rebuild each element.
        currencyList = in.createTypedArrayList(ExchangeRateModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(currencyList);
    }

    public static final Parcelable.Creator<CurrencyListModel> CREATOR = new Parcelable.Creator<CurrencyListModel>() {
        @Override
        public CurrencyListModel createFromParcel(Parcel in) {
            return new CurrencyListModel(in);
        }

        @Override
        public CurrencyListModel[] newArray(int size) {
            return new CurrencyListModel[size];
        }
    };
}
