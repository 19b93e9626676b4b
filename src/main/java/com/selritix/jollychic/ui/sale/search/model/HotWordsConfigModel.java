package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * Wraps the list of hot words shown for search, so the list can travel as one Parcelable inside
 * HotSearchModel.
 */
public class HotWordsConfigModel extends BaseParcelableModel {

    /**
     * Filled by HotWordsConfigMapper; null only when an instance is made without that mapper, or
     * when a null list was parcelled.
     */
    private ArrayList<HotWordsModel> hotWords;

    public HotWordsConfigModel() {
    }

    public ArrayList<HotWordsModel> getHotWords() {
        return hotWords;
    }

    public void setHotWords(ArrayList<HotWordsModel> hotWords) {
        this.hotWords = hotWords;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each item is written through HotWordsModel's own writeToParcel, with no class name per
        // item.
        dest.writeTypedList(this.hotWords);
    }

    protected HotWordsConfigModel(Parcel in) {
        // Uses HotWordsModel.CREATOR to rebuild each item, matching the typed list that
        // writeToParcel wrote.
        this.hotWords = in.createTypedArrayList(HotWordsModel.CREATOR);
    }

    public static final Parcelable.Creator<HotWordsConfigModel> CREATOR = new Parcelable.Creator<HotWordsConfigModel>() {
        @Override
        public HotWordsConfigModel createFromParcel(Parcel source) {
            return new HotWordsConfigModel(source);
        }

        @Override
        public HotWordsConfigModel[] newArray(int size) {
            return new HotWordsConfigModel[size];
        }
    };
}
