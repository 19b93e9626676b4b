/*
 * Wraps one BroadcastInfoModel as the payload of a remote response so it can be passed through an
 * Android Parcel. writeToParcel and the Parcel constructor must stay mirror images: base-class
 * data first, then the nested model, with CREATOR routing unparcelling into that constructor.
 */
package com.selritix.jollychic.ui.account.live.room.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel;

/**
 * Description：直播详情 远程bean
 */
public class LastBroadcastRemoteBean extends BaseRemoteBean {

    private BroadcastInfoModel broadcast;

    public BroadcastInfoModel getBroadcast() {
        return broadcast;
    }

    public void setBroadcast(BroadcastInfoModel broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first because the Parcel constructor calls super(in) before it
        // reads the model; swapping the order on either side would misread every value.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.broadcast, flags);
    }

    public LastBroadcastRemoteBean() {
    }

    protected LastBroadcastRemoteBean(Parcel in) {
        super(in);
        // The class loader of BroadcastInfoModel resolves the class name that writeParcelable
        // stored, and a null broadcast round-trips as null.
        this.broadcast = in.readParcelable(BroadcastInfoModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LastBroadcastRemoteBean> CREATOR = new Parcelable.Creator<LastBroadcastRemoteBean>() {
        @Override
        public LastBroadcastRemoteBean createFromParcel(Parcel source) {
            return new LastBroadcastRemoteBean(source);
        }

        @Override
        public LastBroadcastRemoteBean[] newArray(int size) {
            return new LastBroadcastRemoteBean[size];
        }
    };
}
