/*
 * Holds one category's numeric ID and display name and carries them through an Android Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR is what
 * CategoryRelationListModel uses to rebuild each item of its list.
 */
package com.selritix.jollychic.ui.sale.category.newlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p/>Responsible for: 分类信息
 *
 */
public class CategoryInfoModel extends BaseParcelableModel {

    /**
     * 分类ID
     **/
    private int catId;

    /**
     * 分类名称
     **/
    private String catName;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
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
        // The int goes first and the string second, and the Parcel constructor reads them back in
        // exactly this order, so a new field has to be appended in both places.
        dest.writeInt(this.catId);
        dest.writeString(this.catName);
    }

    public CategoryInfoModel() {
    }

    protected CategoryInfoModel(Parcel in) {
        this.catId = in.readInt();
        this.catName = in.readString();
    }

    /**
     * Parcelable requires this public static field; createFromParcel rebuilds an instance by
     * calling the protected Parcel constructor.
     */
    public static final Parcelable.Creator<CategoryInfoModel> CREATOR = new Parcelable.Creator<CategoryInfoModel>() {
        @Override
        public CategoryInfoModel createFromParcel(Parcel source) {
            return new CategoryInfoModel(source);
        }

        @Override
        public CategoryInfoModel[] newArray(int size) {
            return new CategoryInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
