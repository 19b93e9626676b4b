/*
 * Holds a media string with a one-byte priority and a long expiry time, and makes the triple
 * Parcelable.
 */
package com.selritix.jollychic.base.common.analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * BI来源渠道数据模型
 */
public class BiSrcMediaModel extends BaseParcelableModel {

    private String media;
    /**
     * Stored as a byte, so priority values range from -128 to 127.
     */
    private byte priority;
    private long expiryTime;

    public BiSrcMediaModel(String media, byte priority, long expiryTime) {
        this.media = media;
        this.priority = priority;
        this.expiryTime = expiryTime;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public byte getPriority() {
        return priority;
    }

    public void setPriority(byte priority) {
        this.priority = priority;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    /**
     * Writes in the order media, priority, expiryTime. Parcel values carry no names and are read
     * back by position, so the Parcel constructor must keep this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.media);
        dest.writeByte(this.priority);
        dest.writeLong(this.expiryTime);
    }

    /**
     * Counterpart of writeToParcel; CREATOR calls it to rebuild the model on the receiving side.
     */
    protected BiSrcMediaModel(Parcel in) {
        this.media = in.readString();
        this.priority = in.readByte();
        this.expiryTime = in.readLong();
    }

    public static final Parcelable.Creator<BiSrcMediaModel> CREATOR = new Parcelable.Creator<BiSrcMediaModel>() {
        @Override
        public BiSrcMediaModel createFromParcel(Parcel source) {
            return new BiSrcMediaModel(source);
        }

        @Override
        public BiSrcMediaModel[] newArray(int size) {
            return new BiSrcMediaModel[size];
        }
    };
}
