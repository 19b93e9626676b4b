/*
 * Pairs one int card-type value with a list of currency strings and parcels them in a fixed order,
 * the int first and then the string list. PaymentBean holds a list of these and rebuilds each one
 * through CREATOR.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

public class SupportCurrencyBean extends BaseParcelableBean {

    private int creditCardType;
    /**
     * Declared as ArrayList so the result of createStringArrayList can be assigned to it directly.
     */
    private ArrayList<String> currencies;

    public SupportCurrencyBean() {
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.creditCardType);
        // writeStringList stores the size (-1 for null) and then each string. A null list comes
        // back null, an empty one as an empty ArrayList, and null entries stay null.
        dest.writeStringList(this.currencies);
    }

    protected SupportCurrencyBean(Parcel in) {
        this.creditCardType = in.readInt();
        this.currencies = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<SupportCurrencyBean> CREATOR = new Parcelable.Creator<SupportCurrencyBean>() {
        @Override
        public SupportCurrencyBean createFromParcel(Parcel source) {
            return new SupportCurrencyBean(source);
        }

        @Override
        public SupportCurrencyBean[] newArray(int size) {
            return new SupportCurrencyBean[size];
        }
    };
}
