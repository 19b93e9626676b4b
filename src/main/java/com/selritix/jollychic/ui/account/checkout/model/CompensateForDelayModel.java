/*
 * Parcelable holder for two strings, countryIds and payTypes, each kept as a single string rather
 * than a list; writeToParcel and the Parcel constructor move them in the same order, countryIds
 * first.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class CompensateForDelayModel extends BaseParcelableModel {

    public static final Parcelable.Creator<CompensateForDelayModel> CREATOR = new Parcelable.Creator<CompensateForDelayModel>() {
        @Override
        public CompensateForDelayModel createFromParcel(Parcel source) {
            return new CompensateForDelayModel(source);
        }

        @Override
        public CompensateForDelayModel[] newArray(int size) {
            return new CompensateForDelayModel[size];
        }
    };
    private String countryIds;
    private String payTypes;

    public String getCountryIds() {
        return countryIds;
    }

    public void setCountryIds(String countryIds) {
        this.countryIds = countryIds;
    }

    public String getPayTypes() {
        return payTypes;
    }

    public void setPayTypes(String payTypes) {
        this.payTypes = payTypes;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Only the two own strings are written, so the Parcel constructor reads exactly two
        // strings; a new field must be added at the same position in both methods.
        dest.writeString(this.countryIds);
        dest.writeString(this.payTypes);
    }

    /**
     * Leaves both strings null until set.
     */
    public CompensateForDelayModel() {
    }

    protected CompensateForDelayModel(Parcel in) {

        this.countryIds = in.readString();
        this.payTypes = in.readString();
    }
}
