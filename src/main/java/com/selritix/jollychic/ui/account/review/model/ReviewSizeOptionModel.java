/*
 * Holds one size option as a name paired with a numeric value, and parcels it as a string followed
 * by a double.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ReviewSizeOptionModel extends BaseParcelableModel {

    private String optionName;
    private double optionValue;

    public ReviewSizeOptionModel() {
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public double getOptionValue() {
        return optionValue;
    }

    public void setOptionValue(double optionValue) {
        this.optionValue = optionValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.optionName);
        // The double is written after the name, so the Parcel constructor must read the string
        // first and then readDouble; swapping them would misread every later field in the parcel.
        dest.writeDouble(this.optionValue);
    }

    /**
     * An unset value arrives as the default 0.0 only if the writer never set it; otherwise the
     * exact written double is restored.
     */
    protected ReviewSizeOptionModel(Parcel in) {
        this.optionName = in.readString();
        this.optionValue = in.readDouble();
    }

    public static final Parcelable.Creator<ReviewSizeOptionModel> CREATOR = new Parcelable.Creator<ReviewSizeOptionModel>() {
        @Override
        public ReviewSizeOptionModel createFromParcel(Parcel source) {
            return new ReviewSizeOptionModel(source);
        }

        @Override
        public ReviewSizeOptionModel[] newArray(int size) {
            return new ReviewSizeOptionModel[size];
        }
    };
}
