/*
 * Parcelable description of one share channel: a name and a drawable value set after construction,
 * plus the channel id given to the constructor. writeToParcel writes the name, drawable and id in
 * that order, and the Parcel constructor reads them back in the same order; CREATOR uses that
 * constructor to rebuild instances.
 */
package com.selritix.jollychic.ui.goods.share.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ShareChannelModel extends BaseParcelableModel {
    private String channelName;
    /**
     * channelDrawable stays 0 and channelName stays null until their setters are called.
     */
    private int channelDrawable, channelId;//channelId 为实际渠道ID

    public ShareChannelModel(int channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getChannelDrawable() {
        return channelDrawable;
    }

    public void setChannelDrawable(int channelDrawable) {
        this.channelDrawable = channelDrawable;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor, so a new field has to be added
        // in the same position on both sides.
        dest.writeString(this.channelName);
        dest.writeInt(this.channelDrawable);
        dest.writeInt(this.channelId);
    }

    protected ShareChannelModel(Parcel in) {
        this.channelName = in.readString();
        this.channelDrawable = in.readInt();
        this.channelId = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ShareChannelModel> CREATOR =
            new Parcelable.Creator<ShareChannelModel>() {
        @Override
        public ShareChannelModel createFromParcel(Parcel source) {
            return new ShareChannelModel(source);
        }

        @Override
        public ShareChannelModel[] newArray(int size) {
            return new ShareChannelModel[size];
        }
    };
}
