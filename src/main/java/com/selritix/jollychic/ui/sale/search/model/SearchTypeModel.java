/*
 * Holds the kind of search being made, as an int type plus two string ids, and carries them
 * between screens as a Parcelable nested in SearchViewParams. The three fields are written and
 * read in the order type, searchId, chooseId.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SearchTypeModel extends BaseParcelableModel {
    /**
     * Defaults to 0 when the no-argument constructor is used; the meaning of each value is decided
     * by the callers.
     */
    private int searchType;
    private String searchId;
    
    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getChooseId() {
        return chooseId;
    }

    public void setChooseId(String chooseId) {
        this.chooseId = chooseId;
    }

    /**
     * Declared after its accessors but written and read last in the Parcel, after searchId.
     */
    private String chooseId;

    /**
     * Leaves the type at 0 and both ids null.
     */
    public SearchTypeModel() {
    }

    /**
     * Sets only the type; both ids stay null.
     */
    public SearchTypeModel(int searchType) {
        this.searchType = searchType;
    }

    public SearchTypeModel(int searchType, String searchId, String chooseId) {
        this.searchType = searchType;
        this.searchId = searchId;
        this.chooseId = chooseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.searchType);
        dest.writeString(this.searchId);
        dest.writeString(this.chooseId);
    }

    /**
     * Must read in the same order as writeToParcel: the int first, then searchId, then chooseId.
     */
    protected SearchTypeModel(Parcel in) {
        this.searchType = in.readInt();
        this.searchId = in.readString();
        this.chooseId = in.readString();
    }

    public static final Parcelable.Creator<SearchTypeModel> CREATOR = new Parcelable.Creator<SearchTypeModel>() {
        @Override
        public SearchTypeModel createFromParcel(Parcel source) {
            return new SearchTypeModel(source);
        }

        @Override
        public SearchTypeModel[] newArray(int size) {
            return new SearchTypeModel[size];
        }
    };
}
