/*
 * Holds a first-level category with its id, name and second-level children, plus an isExpand flag
 * that the mappers never set. The Parcel form has four items in a fixed order: id, name, children
 * list, then the flag as one byte. The Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.store.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * model-一级品类-列表项
 */
public class StoreCategoryModel extends BaseParcelableModel {
    private String catId;
    private String catName;
    /**
     * Filled by StoreCategoryMapper with an empty list when the bean has no children.
     */
    private ArrayList<StoreCategoryChildModel> childrenList;

    //业务用字段
    private boolean isExpand;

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

    public ArrayList<StoreCategoryChildModel> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(ArrayList<StoreCategoryChildModel> childrenList) {
        this.childrenList = childrenList;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public StoreCategoryModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.catId);
        dest.writeString(this.catName);
        dest.writeTypedList(this.childrenList);
        // A Parcel has no plain boolean write here, so the flag is stored as a byte: 1 for true
        // and 0 for false.
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }

    protected StoreCategoryModel(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
        // The child type's CREATOR is needed to rebuild each element. A list that was written as
        // null comes back as null.
        this.childrenList = in.createTypedArrayList(StoreCategoryChildModel.CREATOR);
        // Any nonzero byte reads as true, which matches the 1 written for true.
        this.isExpand = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<StoreCategoryModel> CREATOR = new Parcelable.Creator<StoreCategoryModel>() {
        @Override
        public StoreCategoryModel createFromParcel(Parcel source) {
            return new StoreCategoryModel(source);
        }

        @Override
        public StoreCategoryModel[] newArray(int size) {
            return new StoreCategoryModel[size];
        }
    };
}
