/*
 * Holds one category node with an id, a name and a list of child category entries, and moves it
 * across Android Parcels. Writing and reading use one field order: the base bean's fields first,
 * then catId, catName and the typed child list, whose elements are rebuilt through the child
 * bean's CREATOR.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 类简介：二级分类转换
 */
public class StoreCategoryBean extends BaseRemoteBean {

    /**
     * The Parcelable framework uses this to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<StoreCategoryBean> CREATOR = new Parcelable.Creator<StoreCategoryBean>() {
        @Override
        public StoreCategoryBean createFromParcel(Parcel source) {
            return new StoreCategoryBean(source);
        }

        @Override
        public StoreCategoryBean[] newArray(int size) {
            return new StoreCategoryBean[size];
        }
    };
    private String catId;
    private String catName;
    private ArrayList<StoreCategoryChildBean> childrenList;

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

    public ArrayList<StoreCategoryChildBean> getChildrenList() {
        return childrenList;
    }

    public void setChildrenList(ArrayList<StoreCategoryChildBean> childrenList) {
        this.childrenList = childrenList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.catId);
        dest.writeString(this.catName);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // missing child list stays null rather than becoming an empty list.
        dest.writeTypedList(this.childrenList);
    }

    public StoreCategoryBean() {
    }

    protected StoreCategoryBean(Parcel in) {
        super(in);
        this.catId = in.readString();
        this.catName = in.readString();
        this.childrenList = in.createTypedArrayList(StoreCategoryChildBean.CREATOR);
    }
}
