/*
 * Holds the arguments passed into the search view: a SearchTypeModel, the typed keyword and the
 * hint word. It extends the base view params, so as a Parcelable it writes the base state first,
 * then the nested type model, keyword and hint word, and the Parcel constructor reads them back in
 * that order.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class SearchViewParams extends BaseViewParamsModel {
    private SearchTypeModel searchTypeModel;
    private String keyword;
    private String hintword;

    public SearchTypeModel getSearchTypeModel() {
        return searchTypeModel;
    }

    public void setSearchTypeModel(SearchTypeModel searchTypeModel) {
        this.searchTypeModel = searchTypeModel;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getHintword() {
        return hintword;
    }

    public void setHintword(String hintword) {
        this.hintword = hintword;
    }

    /**
     * Creates an empty SearchTypeModel, so getSearchTypeModel is non-null for objects built this
     * way.
     */
    public SearchViewParams() {
        this.searchTypeModel = new SearchTypeModel();
    }

    /**
     * Keeps the given type model as is, so a null argument leaves the field null.
     */
    public SearchViewParams(SearchTypeModel searchTypeModel) {
        this.searchTypeModel = searchTypeModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null type model is written as a null marker and read back as null.
        dest.writeParcelable(this.searchTypeModel, flags);
        dest.writeString(this.keyword);
        dest.writeString(this.hintword);
    }

    protected SearchViewParams(Parcel in) {
        super(in);
        // The nested model is read with SearchTypeModel's class loader, since writeParcelable
        // stored its class name alongside the data.
        this.searchTypeModel = in.readParcelable(SearchTypeModel.class.getClassLoader());
        this.keyword = in.readString();
        this.hintword = in.readString();
    }

    public static final Parcelable.Creator<SearchViewParams> CREATOR = new Parcelable.Creator<SearchViewParams>() {
        @Override
        public SearchViewParams createFromParcel(Parcel source) {
            return new SearchViewParams(source);
        }

        @Override
        public SearchViewParams[] newArray(int size) {
            return new SearchViewParams[size];
        }
    };
}
