/*
 * Holds one suggested filter group: the base fields, a checked flag stored as an int where 1 means
 * checked, and its list of SubSuggestFilterInfoModel options. As a Parcelable it writes the base
 * fields first, then checked and then the options, and the Parcel constructor reads them back in
 * that same order.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class SuggestFilterInfoModel extends BaseFilterInfoModel {
    
    private int checked;
    private ArrayList<SubSuggestFilterInfoModel> subFilterInfoList;

    public SuggestFilterInfoModel() {}

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public ArrayList<SubSuggestFilterInfoModel> getSubFilterInfoList() {
        return subFilterInfoList;
    }

    public void setSubFilterInfoList(ArrayList<SubSuggestFilterInfoModel> subFilterInfoList) {
        this.subFilterInfoList = subFilterInfoList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.checked);
        // A null list is written as a marker that createTypedArrayList turns back into null, so a
        // null list and an empty list stay distinct after the round trip.
        dest.writeTypedList(this.subFilterInfoList);
    }

    protected SuggestFilterInfoModel(Parcel in) {
        super(in);
        this.checked = in.readInt();
        this.subFilterInfoList = in.createTypedArrayList(SubSuggestFilterInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<SuggestFilterInfoModel> CREATOR = new Parcelable.Creator<SuggestFilterInfoModel>() {
        @Override
        public SuggestFilterInfoModel createFromParcel(Parcel source) {
            return new SuggestFilterInfoModel(source);
        }

        @Override
        public SuggestFilterInfoModel[] newArray(int size) {
            return new SuggestFilterInfoModel[size];
        }
    };

    public boolean isChecked() {
        // Only 1 counts as checked; any other value, including the default 0, reads as unchecked.
        return checked == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
