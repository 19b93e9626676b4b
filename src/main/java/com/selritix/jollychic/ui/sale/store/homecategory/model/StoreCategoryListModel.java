/*
 * Wraps the first-level category list from a server response on top of the base remote model and
 * makes it parcelable. The base class state goes into the Parcel first and the list second, so
 * writing and reading must both call super before touching catList.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * model-一级品类-列表
 */
public class StoreCategoryListModel extends BaseRemoteModel {
    private ArrayList<StoreCategoryModel> catList;

    public ArrayList<StoreCategoryModel> getCatList() {
        return catList;
    }

    public void setCatList(ArrayList<StoreCategoryModel> catList) {
        this.catList = catList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each element is written through StoreCategoryModel's own writeToParcel, and the matching
        // read needs StoreCategoryModel.CREATOR. A null list is written as null and reads back as
        // null.
        dest.writeTypedList(this.catList);
    }

    public StoreCategoryListModel() {
    }

    protected StoreCategoryListModel(Parcel in) {
        super(in);
        this.catList = in.createTypedArrayList(StoreCategoryModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StoreCategoryListModel> CREATOR = new Parcelable.Creator<StoreCategoryListModel>() {
        @Override
        public StoreCategoryListModel createFromParcel(Parcel source) {
            return new StoreCategoryListModel(source);
        }

        @Override
        public StoreCategoryListModel[] newArray(int size) {
            return new StoreCategoryListModel[size];
        }
    };
}
