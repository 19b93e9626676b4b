/*
 * Carries the search request parameters, the current search result and an srid value as one
 * Parcelable, so the three can travel together through a Parcel. writeToParcel and the Parcel
 * constructor must keep the same order: paramModel, then searchResultModel, then srid. Either
 * model may be null: writeParcelable writes a null marker and readParcelable returns null for it.
 */
package com.selritix.jollychic.ui.sale.search.filter.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;

/**
 * 描述：参数Model
 */
public class DialogSearchFilterParamModel extends BaseParcelableModel {

    private GetSearchResultParamModel paramModel;
    private SearchResultModel searchResultModel;

    private long srid;

    public SearchResultModel getSearchResultModel() {
        return searchResultModel;
    }

    public void setSearchResultModel(SearchResultModel searchResultModel) {
        this.searchResultModel = searchResultModel;
    }

    public GetSearchResultParamModel getParamModel() {
        return paramModel;
    }

    public void setParamModel(GetSearchResultParamModel paramModel) {
        this.paramModel = paramModel;
    }

    public long getSrid() {
        return srid;
    }

    public void setSrid(long srid) {
        this.srid = srid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.paramModel, flags);
        dest.writeParcelable(this.searchResultModel, flags);
        dest.writeLong(this.srid);
    }

    public DialogSearchFilterParamModel() {
    }

    protected DialogSearchFilterParamModel(Parcel in) {
        // Each nested model is read with its own class's loader so Android can find that type's
        // creator.
        this.paramModel = in.readParcelable(GetSearchResultParamModel.class.getClassLoader());
        this.searchResultModel = in.readParcelable(SearchResultModel.class.getClassLoader());
        // srid is read last because it was written last; reordering either side would shift every
        // field.
        this.srid = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DialogSearchFilterParamModel> CREATOR = new Parcelable.Creator<DialogSearchFilterParamModel>() {
        @Override
        public DialogSearchFilterParamModel createFromParcel(Parcel source) {
            return new DialogSearchFilterParamModel(source);
        }

        @Override
        public DialogSearchFilterParamModel[] newArray(int size) {
            return new DialogSearchFilterParamModel[size];
        }
    };
}
