package com.selritix.jollychic.base.base.entity.model;

import android.os.Parcel;

/**
 * Base of the models whose prices are in a currency: the currency code travels with them.
 */
public abstract class BaseCurrencyModel extends BaseParcelableModel {

    private String currency;

    public BaseCurrencyModel() {
    }

    protected BaseCurrencyModel(Parcel in) {
        super(in);
        this.currency = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.currency);
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
