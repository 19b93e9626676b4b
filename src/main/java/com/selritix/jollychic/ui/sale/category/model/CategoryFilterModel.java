/*
 * Holds a set of filter choices: a price string, an int sort type, two flags and a list of
 * filter-info entries. All of them are filled through setters after the empty constructor.
 * Parceling writes price, sortType, the list, then the two flag bytes. This write order differs
 * from the order the fields are declared in, and the Parcel constructor follows the write order.
 */
package com.selritix.jollychic.ui.sale.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;

import java.util.ArrayList;

public class CategoryFilterModel extends BaseParcelableModel {

    private String price;

    private int sortType;
    private boolean isChangeSort;
    private boolean isSelectDismiss;

    /**
     * Null survives a round trip, because writeTypedList records a null list and
     * createTypedArrayList then returns null. An empty list comes back as a new empty ArrayList.
     */
    private ArrayList<FilterInfoParamModel> filterInfoList;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public boolean isChangeSort() {
        return isChangeSort;
    }

    public void setChangeSort(boolean changeSort) {
        isChangeSort = changeSort;
    }

    public boolean isSelectDismiss() {
        return isSelectDismiss;
    }

    public void setSelectDismiss(boolean selectDismiss) {
        isSelectDismiss = selectDismiss;
    }

    public ArrayList<FilterInfoParamModel> getFilterInfoList() {
        return filterInfoList;
    }

    public void setFilterInfoList(ArrayList<FilterInfoParamModel> filterInfoList) {
        this.filterInfoList = filterInfoList;
    }

    public CategoryFilterModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.price);
        dest.writeInt(this.sortType);
        // The list sits between sortType and the flags. Any new field has to go at the same
        // position here and in the Parcel constructor.
        dest.writeTypedList(this.filterInfoList);
        dest.writeByte(this.isChangeSort ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectDismiss ? (byte) 1 : (byte) 0);
    }

    protected CategoryFilterModel(Parcel in) {
        this.price = in.readString();
        this.sortType = in.readInt();
        // Each element is rebuilt through FilterInfoParamModel.CREATOR into a new ArrayList, not
        // the instance that was written.
        this.filterInfoList = in.createTypedArrayList(FilterInfoParamModel.CREATOR);
        // A nonzero byte reads as true, matching the 1 or 0 written for each flag.
        this.isChangeSort = in.readByte() != 0;
        this.isSelectDismiss = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CategoryFilterModel> CREATOR = new Parcelable.Creator<CategoryFilterModel>() {
        @Override
        public CategoryFilterModel createFromParcel(Parcel source) {
            return new CategoryFilterModel(source);
        }

        @Override
        public CategoryFilterModel[] newArray(int size) {
            return new CategoryFilterModel[size];
        }
    };
}
