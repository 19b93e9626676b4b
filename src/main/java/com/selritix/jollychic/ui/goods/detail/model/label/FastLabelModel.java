/*
 * Holds two URL strings, a title URL and a content URL, and moves them across a Parcel in that
 * order. The no-arg constructor and setters build it in code, and CREATOR rebuilds it from a
 * Parcel.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

@SuppressWarnings("unused")
public class FastLabelModel extends BaseParcelableModel {

    private String titleUrl;
    private String contentUrl;

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    /**
     * Only the two strings are written here; describeContents is not overridden in this class.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.titleUrl);
        dest.writeString(this.contentUrl);
    }

    public FastLabelModel() {
    }

    protected FastLabelModel(Parcel in) {
        // Reads title then content, matching the write order; swapping either side swaps the two
        // URLs.
        this.titleUrl = in.readString();
        this.contentUrl = in.readString();
    }

    public static final Parcelable.Creator<FastLabelModel> CREATOR = new Parcelable.Creator<FastLabelModel>() {
        @Override
        public FastLabelModel createFromParcel(Parcel source) {
            return new FastLabelModel(source);
        }

        @Override
        public FastLabelModel[] newArray(int size) {
            return new FastLabelModel[size];
        }
    };
}
