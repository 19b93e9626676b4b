/*
 * Carries one chosen filter value as four strings and copies it through an Android Parcel.
 * writeToParcel and the Parcel constructor handle id, key, selectName and showName in the same
 * order. Because all four are strings, a swap between the two methods would not throw but would
 * silently exchange values.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * A chosen value of a search filter.
 */
public class FilterSelectContentModel extends BaseParcelableModel {

    private String id;
    private String key;
    private String selectName;
    private String showName;

    public FilterSelectContentModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire layout is id, key, selectName, showName, and each may be null.
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeString(this.selectName);
        dest.writeString(this.showName);
    }

    protected FilterSelectContentModel(Parcel in) {
        this.id = in.readString();
        this.key = in.readString();
        this.selectName = in.readString();
        this.showName = in.readString();
    }

    /**
     * Required by the Parcelable contract; createFromParcel defers to the protected constructor,
     * so reading stays in one place.
     */
    public static final Parcelable.Creator<FilterSelectContentModel> CREATOR = new Parcelable.Creator<FilterSelectContentModel>() {
        @Override
        public FilterSelectContentModel createFromParcel(Parcel source) {
            return new FilterSelectContentModel(source);
        }

        @Override
        public FilterSelectContentModel[] newArray(int size) {
            return new FilterSelectContentModel[size];
        }
    };
}
