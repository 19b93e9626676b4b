/*
 * Passes the amount tip text to the review success screen, stored alongside the base view
 * parameters, and parcels it after them.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class ReviewSuccessViewParamsModel extends BaseViewParamsModel {

    private String amountTip;

    /**
     * Only the tip is set; the superclass is built through its no-arg constructor, so any base
     * fields keep their defaults.
     */
    public ReviewSuccessViewParamsModel(String amountTip) {
        this.amountTip = amountTip;
    }

    public String getAmountTip() {
        return amountTip;
    }

    public void setAmountTip(String amountTip) {
        this.amountTip = amountTip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The tip is written after the superclass data, and the Parcel constructor reads it back
        // in that same order.
        dest.writeString(this.amountTip);
    }

    /**
     * The no-arg constructor leaves amountTip null, and it is parcelled as null.
     */
    public ReviewSuccessViewParamsModel() {
    }

    protected ReviewSuccessViewParamsModel(Parcel in) {
        super(in);
        this.amountTip = in.readString();
    }

    public static final Parcelable.Creator<ReviewSuccessViewParamsModel> CREATOR = new Parcelable.Creator<ReviewSuccessViewParamsModel>() {
        @Override
        public ReviewSuccessViewParamsModel createFromParcel(Parcel source) {
            return new ReviewSuccessViewParamsModel(source);
        }

        @Override
        public ReviewSuccessViewParamsModel[] newArray(int size) {
            return new ReviewSuccessViewParamsModel[size];
        }
    };
}
