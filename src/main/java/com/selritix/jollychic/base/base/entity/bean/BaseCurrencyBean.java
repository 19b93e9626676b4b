package com.selritix.jollychic.base.base.entity.bean;

import android.os.Parcel;

/**
 * Base of the beans whose prices are in a currency: the currency code travels with them.
 */
public abstract class BaseCurrencyBean extends BaseParcelableBean {

    private String currency;

    public BaseCurrencyBean() {
    }

    protected BaseCurrencyBean(Parcel in) {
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
