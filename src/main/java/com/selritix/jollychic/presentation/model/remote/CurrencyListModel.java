/*
 * Wraps a list of exchange-rate entries on the parent remote model and round-trips it through a
 * Parcel. It writes the parent's state before the typed list, and the constructor that CREATOR
 * invokes reads both back in the same order.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * 功能描述：货币兑换率(列表)
 */
public class CurrencyListModel extends BaseRemoteModel {

    private List<ExchangeRateModel> currencyList;

    public CurrencyListModel() {
    }

    protected CurrencyListModel(Parcel in) {
        super(in);
        // Each element is rebuilt through its own CREATOR; an empty parcelled list gives an empty
        // ArrayList, and a null one gives null.
        currencyList = in.createTypedArrayList(ExchangeRateModel.CREATOR);
    }

    public List<ExchangeRateModel> getCurrencyList() {
        return currencyList;
    }

    public void setCurrencyList(List<ExchangeRateModel> currencyList) {
        this.currencyList = currencyList;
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
