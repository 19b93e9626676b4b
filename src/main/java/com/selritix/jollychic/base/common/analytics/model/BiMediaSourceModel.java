/*
 * Holds a source, media and campaign string triple and makes it Parcelable, so Android can write
 * it to a Parcel and rebuild it.
 */
package com.selritix.jollychic.base.common.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * BI媒体来源数据模型
 */
public class BiMediaSourceModel extends BaseParcelableModel {
    private String source;
    private String media;
    private String campaign;

    public BiMediaSourceModel(String source, String media, String campaign) {
        this.source = source;
        this.media = media;
        this.campaign = campaign;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    /**
     * Writes the three strings in source, media, campaign order. The Parcel constructor reads them
     * back by position in the same order, so reordering either side swaps fields on the receiving
     * end.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.source);
        dest.writeString(this.media);
        dest.writeString(this.campaign);
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel; null strings survive the round
     * trip because Parcel.writeString accepts null.
     */
    protected BiMediaSourceModel(Parcel in) {
        this.source = in.readString();
        this.media = in.readString();
        this.campaign = in.readString();
    }

    /**
     * Lets Android recreate single instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<BiMediaSourceModel> CREATOR = new Parcelable.Creator<BiMediaSourceModel>() {
        @Override
        public BiMediaSourceModel createFromParcel(Parcel source) {
            return new BiMediaSourceModel(source);
        }

        @Override
        public BiMediaSourceModel[] newArray(int size) {
            return new BiMediaSourceModel[size];
        }
    };
}
