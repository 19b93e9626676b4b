/*
 * Holds a second-level category's id and name and lets it travel in a Parcel. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order, catId then catName.
 * CREATOR is what the platform calls to rebuild instances from a Parcel.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * model-一级品类-二级品类列表项
 */
public class StoreCategoryChildModel extends BaseParcelableModel {
    private String catId;
    private String catName;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor; a new field has to be added
        // at the same position on both sides.
        dest.writeString(this.catId);
        dest.writeString(this.catName);
    }

    /**
     * Used by the mapper, which then fills both fields through the setters.
     */
    public StoreCategoryChildModel() {
    }

    protected StoreCategoryChildModel(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public static final Parcelable.Creator<StoreCategoryChildModel> CREATOR = new Parcelable.Creator<StoreCategoryChildModel>() {
        @Override
        public StoreCategoryChildModel createFromParcel(Parcel source) {
            return new StoreCategoryChildModel(source);
        }

        @Override
        public StoreCategoryChildModel[] newArray(int size) {
            return new StoreCategoryChildModel[size];
        }
    };
}
