/*
 * Wraps the top level of the category tree as a list of category beans, each with its own child
 * entries, so one parcel write here serializes the whole nested tree element by element.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Class Summary：一级分类bean类
 */

public class StoreCategoryListBean extends BaseRemoteBean {

    public static final Parcelable.Creator<StoreCategoryListBean> CREATOR = new Parcelable.Creator<StoreCategoryListBean>() {
        @Override
        public StoreCategoryListBean createFromParcel(Parcel source) {
            return new StoreCategoryListBean(source);
        }

        @Override
        public StoreCategoryListBean[] newArray(int size) {
            return new StoreCategoryListBean[size];
        }
    };
    private ArrayList<StoreCategoryBean> catList;

    public ArrayList<StoreCategoryBean> getCatList() {
        return catList;
    }

    public void setCatList(ArrayList<StoreCategoryBean> catList) {
        this.catList = catList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This list follows the base bean's fields, and the Parcel constructor reads in the same
        // order; a null catList comes back as null.
        dest.writeTypedList(this.catList);
    }

    public StoreCategoryListBean() {
    }

    protected StoreCategoryListBean(Parcel in) {
        super(in);
        // StoreCategoryBean.CREATOR calls that class's protected constructor for each element, and
        // that constructor in turn reads the element's nested child list.
        this.catList = in.createTypedArrayList(StoreCategoryBean.CREATOR);
    }
}
