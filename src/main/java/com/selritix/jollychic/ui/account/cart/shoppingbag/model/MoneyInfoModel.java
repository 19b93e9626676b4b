/*
 * Holds a currency-aware pair of amounts, a minimum and a maximum, parcelled after its
 * BaseCurrencyModel fields. The Parcel constructor reads the two doubles back in the same order
 * writeToParcel writes them.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class MoneyInfoModel extends BaseCurrencyModel {

    /**
     * Nothing here checks that minMoney is at most maxMoney; both values are stored as given.
     */
    private double minMoney;
    private double maxMoney;

    public double getMinMoney() {
        return minMoney;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.minMoney);
        dest.writeDouble(this.maxMoney);
    }

    public MoneyInfoModel() {
    }

    protected MoneyInfoModel(Parcel in) {
        super(in);
        // Order matters here: swapping these two reads would silently exchange min and max, since
        // both are plain doubles.
        this.minMoney = in.readDouble();
        this.maxMoney = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MoneyInfoModel> CREATOR = new Parcelable.Creator<MoneyInfoModel>() {
        @Override
        public MoneyInfoModel createFromParcel(Parcel source) {
            return new MoneyInfoModel(source);
        }

        @Override
        public MoneyInfoModel[] newArray(int size) {
            return new MoneyInfoModel[size];
        }
    };
}
