/*
 * Describes one sort option for the store goods list: a display name, a sort value and two further
 * int fields. StoreGoodsMapper copies these objects from the server bean into
 * StoreGoodsRemoteModel, which parcels them inside its sort list. Only these four fields are
 * parcelled, and writeToParcel and the Parcel constructor handle them in the same order.
 */
package com.selritix.jollychic.ui.sale.store.category.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class StoreSortModel extends BaseParcelableModel {

    private String sortName;//名称
    private int sortValue;//sort值
    /**
     * Plain ints whose meaning is left to the code that reads them; nothing here checks their
     * range.
     */
    private int sortSelectable;
    private int sortBy;

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public int getSortValue() {
        return sortValue;
    }

    public void setSortValue(int sortValue) {
        this.sortValue = sortValue;
    }

    public int getSortSelectable() {
        return sortSelectable;
    }

    public void setSortSelectable(int sortSelectable) {
        this.sortSelectable = sortSelectable;
    }

    public int getSortBy() {
        return sortBy;
    }

    public void setSortBy(int sortBy) {
        this.sortBy = sortBy;
    }

    public StoreSortModel() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(sortName);
        dest.writeInt(sortValue);
        dest.writeInt(sortSelectable);
        dest.writeInt(sortBy);
    }

    public static final Parcelable.Creator<StoreSortModel> CREATOR = new Parcelable.Creator<StoreSortModel>() {
        @Override
        public StoreSortModel createFromParcel(Parcel parcel) {
            return new StoreSortModel(parcel);
        }

        @Override
        public StoreSortModel[] newArray(int size) {
            return new StoreSortModel[size];
        }
    };

    /**
     * Reads the name, value, selectable and sortBy fields in the exact order that writeToParcel
     * writes them.
     */
    protected StoreSortModel(Parcel src){
        sortName = src.readString();
        sortValue = src.readInt();
        sortSelectable = src.readInt();
        sortBy = src.readInt();
    }
}
