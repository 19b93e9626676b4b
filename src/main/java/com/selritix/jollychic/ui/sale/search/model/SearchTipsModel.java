/*
 * Holds the list of search tip strings. The fastjson JSONField annotations bind the list to the
 * JSON key "data", and as a Parcelable it writes the base remote state and then the strings.
 * SearchTipMapper fills the list when the model is built from a server bean.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class SearchTipsModel extends BaseRemoteModel {

    /**
     * The mapper always sets a list; other code paths may leave it null.
     */
    private List<String> data;

    public SearchTipsModel() {
    }

    @JSONField(name = "data")
    public List<String> getData() {
        return data;
    }

    @JSONField(name = "data")
    public void setData(List<String> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and read back as null.
        dest.writeStringList(this.data);
    }

    /**
     * Base state is read first to mirror writeToParcel, then the strings.
     */
    protected SearchTipsModel(Parcel in) {
        super(in);
        this.data = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SearchTipsModel> CREATOR = new Parcelable.Creator<SearchTipsModel>() {
        @Override
        public SearchTipsModel createFromParcel(Parcel source) {
            return new SearchTipsModel(source);
        }

        @Override
        public SearchTipsModel[] newArray(int size) {
            return new SearchTipsModel[size];
        }
    };
}
