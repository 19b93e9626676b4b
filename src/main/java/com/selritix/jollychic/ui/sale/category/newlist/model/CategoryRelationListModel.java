/*
 * Wraps a list of categories in a remote-result model and makes it Parcelable. The base class
 * state is written first and the list after it, and the Parcel constructor reads them back in that
 * same order.
 */
package com.selritix.jollychic.ui.sale.category.newlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * <p/>Responsible for: 分类关系列表
 *
 */
public class CategoryRelationListModel extends BaseRemoteModel {

    /**
     * 分类列表
     **/
    private ArrayList<CategoryInfoModel> categoryList;

    public ArrayList<CategoryInfoModel> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<CategoryInfoModel> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // writeTypedList writes each item through CategoryInfoModel.writeToParcel. A null list is
        // written as a null marker, and createTypedArrayList in the Parcel constructor then
        // returns null rather than an empty list.
        dest.writeTypedList(this.categoryList);
    }

    public CategoryRelationListModel() {
    }

    protected CategoryRelationListModel(Parcel in) {
        super(in);

        this.categoryList = in.createTypedArrayList(CategoryInfoModel.CREATOR);
    }

    public static final Parcelable.Creator<CategoryRelationListModel> CREATOR = new Parcelable.Creator<CategoryRelationListModel>() {
        @Override
        public CategoryRelationListModel createFromParcel(Parcel source) {
            return new CategoryRelationListModel(source);
        }

        @Override
        public CategoryRelationListModel[] newArray(int size) {
            return new CategoryRelationListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
