/*
 * Key and value pair for one line of an order summary, where the value is a SumValueModel. It is
 * built on BaseCurrencyModel and passed through a Parcel after the parent's own data.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

public class OrderSummaryModel extends BaseCurrencyModel {

    public static final Parcelable.Creator<OrderSummaryModel> CREATOR = new Parcelable.Creator<OrderSummaryModel>() {
        @Override
        public OrderSummaryModel createFromParcel(Parcel source) {
            return new OrderSummaryModel(source);
        }

        @Override
        public OrderSummaryModel[] newArray(int size) {
            return new OrderSummaryModel[size];
        }
    };
    private String key;
    private SumValueModel value;

    public OrderSummaryModel() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SumValueModel getValue() {
        return value;
    }

    public void setValue(SumValueModel value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first and super(in) reads first, then key and value follow in the same
        // order; a null value round-trips as null through the null marker that writeParcelable
        // puts out.
        super.writeToParcel(dest, flags);
        dest.writeString(this.key);
        dest.writeParcelable(this.value, flags);
    }

    protected OrderSummaryModel(Parcel in) {
        super(in);
        this.key = in.readString();
        this.value = in.readParcelable(SumValueModel.class.getClassLoader());
    }
}
