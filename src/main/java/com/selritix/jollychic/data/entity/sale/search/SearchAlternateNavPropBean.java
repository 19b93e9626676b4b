/*
 * Wraps the list of property words shown as a navigation row within search results. It parcels
 * that list by handing each element to SearchPropertyBean. writeTypedList and createTypedArrayList
 * form the matching pair, so both sides must name the same element type.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * describe: the navigation property row placed among the search result goods (辅助筛选属性)
 */

public class SearchAlternateNavPropBean implements Parcelable {
    private List<SearchPropertyBean> propertyList;

    public SearchAlternateNavPropBean() {
    }

    public List<SearchPropertyBean> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<SearchPropertyBean> propertyList) {
        this.propertyList = propertyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. A null list is written as a count of -1.
        dest.writeTypedList(this.propertyList);
    }

    protected SearchAlternateNavPropBean(Parcel in) {
        // createTypedArrayList returns null for a count of -1, so a null list round-trips as null.
        // Otherwise it yields an ArrayList filled through SearchPropertyBean.CREATOR.
        this.propertyList = in.createTypedArrayList(SearchPropertyBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchAlternateNavPropBean> CREATOR = new Parcelable.Creator<SearchAlternateNavPropBean>() {
        @Override
        public SearchAlternateNavPropBean createFromParcel(Parcel source) {
            return new SearchAlternateNavPropBean(source);
        }

        @Override
        public SearchAlternateNavPropBean[] newArray(int size) {
            return new SearchAlternateNavPropBean[size];
        }
    };
}
