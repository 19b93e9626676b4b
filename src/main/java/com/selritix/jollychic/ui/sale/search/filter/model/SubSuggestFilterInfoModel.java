/*
 * Holds one option inside a suggested filter group: the base fields plus its parent group's id and
 * a checked flag where 1 means checked. As a Parcelable it writes the base fields first, then
 * parentId and checked, and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubSuggestFilterInfoModel extends BaseFilterInfoModel {

    private int parentId;
    private int checked;

    public SubSuggestFilterInfoModel() {}

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.parentId);
        dest.writeInt(this.checked);
    }

    protected SubSuggestFilterInfoModel(Parcel in) {
        super(in);
        this.parentId = in.readInt();
        this.checked = in.readInt();
    }

    public static final Parcelable.Creator<SubSuggestFilterInfoModel> CREATOR = new Parcelable.Creator<SubSuggestFilterInfoModel>() {
        @Override
        public SubSuggestFilterInfoModel createFromParcel(Parcel source) {
            return new SubSuggestFilterInfoModel(source);
        }

        @Override
        public SubSuggestFilterInfoModel[] newArray(int size) {
            return new SubSuggestFilterInfoModel[size];
        }
    };

    public boolean isChecked() {
        // Only 1 counts as checked; 0, 2 or any other value reads as unchecked.
        return checked == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
