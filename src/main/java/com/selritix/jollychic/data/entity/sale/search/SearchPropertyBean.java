/*
 * Holds one property word of a search navigation row as an int id and a display text, and parcels
 * them directly. writeToParcel writes id and then text, and the Parcel constructor reads them back
 * in that order. SearchAlternateNavPropBean relies on CREATOR to rebuild each element of its list.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: one property word of a search result's navigation row (搜索结果辅助筛选属性)
 */

public class SearchPropertyBean implements Parcelable {
    private int id;
    private String text;

    public SearchPropertyBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
    }

    protected SearchPropertyBean(Parcel in) {
        this.id = in.readInt();
        // text comes back null if null was written.
        this.text = in.readString();
    }

    public static final Parcelable.Creator<SearchPropertyBean> CREATOR = new Parcelable.Creator<SearchPropertyBean>() {
        @Override
        public SearchPropertyBean createFromParcel(Parcel source) {
            return new SearchPropertyBean(source);
        }

        @Override
        public SearchPropertyBean[] newArray(int size) {
            return new SearchPropertyBean[size];
        }
    };
}
