/*
 * Parcelable pair of two strings: writeToParcel writes the base model, then keyName, then
 * valueName, and the Parcel constructor reads them in the same order. Either string may be null,
 * since writeString and readString carry null across.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One answered review option (or goods attribute) as a reader sees it: the option's name and the
 * value the reviewer chose, e.g. "Size" and "Fits well".
 */
public class ReviewOptionResultModel extends BaseParcelableModel {

    private String keyName;
    private String valueName;

    public ReviewOptionResultModel() {
    }

    /**
     * Swapping these two reads without the writes would show each value as its key's name and the
     * reverse.
     */
    protected ReviewOptionResultModel(Parcel in) {
        super(in);
        this.keyName = in.readString();
        this.valueName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyName);
        dest.writeString(this.valueName);
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getValueName() {
        return valueName;
    }

    public void setValueName(String valueName) {
        this.valueName = valueName;
    }

    /**
     * ReviewModel rebuilds its optionList and goodsAttrList through this CREATOR.
     */
    public static final Creator<ReviewOptionResultModel> CREATOR = new Creator<ReviewOptionResultModel>() {
        @Override
        public ReviewOptionResultModel createFromParcel(Parcel source) {
            return new ReviewOptionResultModel(source);
        }

        @Override
        public ReviewOptionResultModel[] newArray(int size) {
            return new ReviewOptionResultModel[size];
        }
    };
}
