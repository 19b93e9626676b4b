/*
 * Stores payment-currency data (two strings, a credit card type code and a list of currency
 * strings) and moves it through an Android Parcel. writeToParcel writes the fields in order, and
 * the protected constructor, via CREATOR, reads them back. The list goes through writeValue and
 * readValue, which carry its type tag and size along with the strings.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Which currencies the payment methods support.
 */
public class SupportCurrencyModel extends BaseParcelableModel {

    private String masterCard;
    private String paypal;
    private int creditCardType;
    /**
     * May be null; writeValue and readValue keep null as null instead of turning it into an empty
     * list.
     */
    private ArrayList<String> currencies;

    public SupportCurrencyModel() {
    }

    public String getMasterCard() {
        return masterCard;
    }

    public void setMasterCard(String masterCard) {
        this.masterCard = masterCard;
    }

    public String getPaypal() {
        return paypal;
    }

    public void setPaypal(String paypal) {
        this.paypal = paypal;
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
        dest.writeString(this.masterCard);
        dest.writeString(this.paypal);
        dest.writeInt(this.creditCardType);
        // The list is written last, after the two strings and the int, so the constructor reads it
        // last as well.
        dest.writeValue(this.currencies);
    }

    protected SupportCurrencyModel(Parcel in) {
        this.masterCard = in.readString();
        this.paypal = in.readString();
        this.creditCardType = in.readInt();
        // readValue rebuilds a written list as an ArrayList, which is why this cast matches what
        // writeToParcel stored.
        this.currencies = (ArrayList<String>) in.readValue(getClass().getClassLoader());
    }

    public static final Parcelable.Creator<SupportCurrencyModel> CREATOR = new Parcelable.Creator<SupportCurrencyModel>() {
        @Override
        public SupportCurrencyModel createFromParcel(Parcel source) {
            return new SupportCurrencyModel(source);
        }

        @Override
        public SupportCurrencyModel[] newArray(int size) {
            return new SupportCurrencyModel[size];
        }
    };
}
