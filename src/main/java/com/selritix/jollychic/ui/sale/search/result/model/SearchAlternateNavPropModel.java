/*
 * Wraps the list of property entries for one navigation row so the whole row can travel in a
 * Parcel. writeToParcel writes the list as a typed list, and the Parcel constructor rebuilds it
 * with SearchPropertyModel.CREATOR.
 */
package com.selritix.jollychic.ui.sale.search.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;

import java.util.List;

/**
 * The navigation property row placed among the search result goods.
 */
public class SearchAlternateNavPropModel implements Parcelable {
    private List<SearchPropertyModel> propertyList;

    public SearchAlternateNavPropModel() {
    }

    public List<SearchPropertyModel> getPropertyList() {
        return propertyList;
    }

    public void setPropertyList(List<SearchPropertyModel> propertyList) {
        this.propertyList = propertyList;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a null list as a marker that createTypedArrayList reads back as
        // null, so a row sent without properties arrives with a null list rather than an empty
        // one.
        dest.writeTypedList(this.propertyList);
    }

    protected SearchAlternateNavPropModel(Parcel in) {
        // The element type must match what writeTypedList wrote, because
        // SearchPropertyModel.CREATOR rebuilds each entry in turn.
        this.propertyList = in.createTypedArrayList(SearchPropertyModel.CREATOR);
    }

    public static final Parcelable.Creator<SearchAlternateNavPropModel> CREATOR = new Parcelable.Creator<SearchAlternateNavPropModel>() {
        @Override
        public SearchAlternateNavPropModel createFromParcel(Parcel source) {
            return new SearchAlternateNavPropModel(source);
        }

        @Override
        public SearchAlternateNavPropModel[] newArray(int size) {
            return new SearchAlternateNavPropModel[size];
        }
    };
}
