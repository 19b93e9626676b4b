/*
 * Holds a leaf category entry with only an id and a name, and writes them to a Parcel as two
 * strings; it is the element type of the child list in the category bean, where it is rebuilt
 * through CREATOR.
 */
package com.selritix.jollychic.data.entity.sale.store;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 类简介：三级分类示例
 */

public class StoreCategoryChildBean extends BaseParcelableBean {

    public static final Parcelable.Creator<StoreCategoryChildBean> CREATOR = new Parcelable.Creator<StoreCategoryChildBean>() {
        @Override
        public StoreCategoryChildBean createFromParcel(Parcel source) {
            return new StoreCategoryChildBean(source);
        }

        @Override
        public StoreCategoryChildBean[] newArray(int size) {
            return new StoreCategoryChildBean[size];
        }
    };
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The protected Parcel constructor reads these two strings back in this exact order, so a
        // new field must be added at the same position in both places.
        dest.writeString(this.catId);
        dest.writeString(this.catName);
    }

    public StoreCategoryChildBean() {
    }

    protected StoreCategoryChildBean(Parcel in) {
        this.catId = in.readString();
        this.catName = in.readString();
    }
}
