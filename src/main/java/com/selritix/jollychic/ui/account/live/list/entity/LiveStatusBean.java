/*
 * Wraps a single integer live status from a remote response in a Parcelable bean, parcelled after
 * the base class fields.
 */
package com.selritix.jollychic.ui.account.live.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class LiveStatusBean extends BaseRemoteBean {

    public static final Parcelable.Creator<LiveStatusBean> CREATOR = new Parcelable.Creator<LiveStatusBean>() {
        @Override
        public LiveStatusBean createFromParcel(Parcel in) {
            return new LiveStatusBean(in);
        }

        @Override
        public LiveStatusBean[] newArray(int size) {
            return new LiveStatusBean[size];
        }
    };

    /**
     * Holds the raw status value as received; it is 0 until it is set or read from a Parcel.
     */
    private int liveStatus;

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public LiveStatusBean() {
    }

    protected LiveStatusBean(Parcel in) {
        super(in);
        // Read after super(in), in the same position writeToParcel wrote it.
        this.liveStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.liveStatus);
    }
}
