/*
 * Holds the search bar hint data: a single default label, a list of newer default labels and a
 * nested hot word config. HotSearchMapper fills it through the setters. As a Parcelable it writes
 * the base remote state, then the label, the config and the label list, and the Parcel constructor
 * reads them back in that same order.
 */
package com.selritix.jollychic.ui.sale.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

/**
 * Search for intelligent hint bar object
 */

public class HotSearchModel extends BaseRemoteModel {

    /**
     * Filled straight from the bean's default label; may be null.
     */
    private String defaultLabel;
    /**
     * Set by HotSearchMapper from HotWordsConfigMapper, which always gives an object even when the
     * bean has no hot words.
     */
    private HotWordsConfigModel hotWordsConfig;
    private List<String> newDefaultLabel;

    public HotSearchModel() {
    }

    public String getDefaultLabel() {
        return defaultLabel;
    }

    public void setDefaultLabel(String defaultLabel) {
        this.defaultLabel = defaultLabel;
    }

    public HotWordsConfigModel getHotWordsConfig() {
        return hotWordsConfig;
    }

    public void setHotWordsConfig(HotWordsConfigModel hotWordsConfig) {
        this.hotWordsConfig = hotWordsConfig;
    }

    public List<String> getNewDefaultLabel() {
        return newDefaultLabel;
    }

    public void setNewDefaultLabel(List<String> newDefaultLabel) {
        this.newDefaultLabel = newDefaultLabel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.defaultLabel);
        // The nested config is written with its own class name, so the reader needs
        // HotWordsConfigModel's class loader to rebuild it.
        dest.writeParcelable(this.hotWordsConfig, flags);
        // A null list is written as a marker and comes back as null, not as an empty list.
        dest.writeStringList(this.newDefaultLabel);
    }

    /**
     * Read order must mirror writeToParcel: base state, label, config, then the label list.
     */
    protected HotSearchModel(Parcel in) {
        super(in);
        this.defaultLabel = in.readString();
        this.hotWordsConfig = in.readParcelable(HotWordsConfigModel.class.getClassLoader());
        this.newDefaultLabel = in.createStringArrayList();
    }

    public static final Parcelable.Creator<HotSearchModel> CREATOR = new Parcelable.Creator<HotSearchModel>() {
        @Override
        public HotSearchModel createFromParcel(Parcel source) {
            return new HotSearchModel(source);
        }

        @Override
        public HotSearchModel[] newArray(int size) {
            return new HotSearchModel[size];
        }
    };
}
