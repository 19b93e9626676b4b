package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One property word of the navigation row among the search result goods; rowFirst marks the word
 * that starts a new row once the words are fitted to the screen width.
 */
public class SearchPropertyModel implements Parcelable {
    private int id;
    private String text;
    private boolean rowFirst;

    public SearchPropertyModel() {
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

    public void setRowFirst(boolean rowFirst) {
        this.rowFirst = rowFirst;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeByte(this.rowFirst ? (byte) 1 : (byte) 0);
    }

    protected SearchPropertyModel(Parcel in) {
        this.id = in.readInt();
        this.text = in.readString();
        this.rowFirst = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SearchPropertyModel> CREATOR = new Parcelable.Creator<SearchPropertyModel>() {
        @Override
        public SearchPropertyModel createFromParcel(Parcel source) {
            return new SearchPropertyModel(source);
        }

        @Override
        public SearchPropertyModel[] newArray(int size) {
            return new SearchPropertyModel[size];
        }
    };
}
