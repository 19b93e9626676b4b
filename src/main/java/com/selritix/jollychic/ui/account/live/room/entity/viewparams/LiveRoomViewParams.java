/*
 * Holds the broadcast info model and a room id taken from a deep link, and passes both through a
 * Parcel after BaseViewParamsModel's fields. The Parcel constructor reads the nested model and
 * then the int, in the same order that writeToParcel wrote them.
 */
package com.selritix.jollychic.ui.account.live.room.entity.viewparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel;

public class LiveRoomViewParams extends BaseViewParamsModel{

    private BroadcastInfoModel broadcastInfoModel;
    private int roomIdFromDeepLink;

    public int getRoomIdFromDeepLink() {
        return roomIdFromDeepLink;
    }

    public void setRoomIdFromDeepLink(int roomIdFromDeepLink) {
        this.roomIdFromDeepLink = roomIdFromDeepLink;
    }

    public BroadcastInfoModel getBroadcastInfoModel() {
        return broadcastInfoModel;
    }

    public void setBroadcastInfoModel(BroadcastInfoModel broadcastInfoModel) {
        this.broadcastInfoModel = broadcastInfoModel;
    }

    public LiveRoomViewParams() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the object's class name so the read side can recreate the
        // right type; a null model is written as null and read back as null.
        dest.writeParcelable(this.broadcastInfoModel, flags);
        dest.writeInt(this.roomIdFromDeepLink);
    }

    protected LiveRoomViewParams(Parcel in) {
        super(in);
        // The class loader of BroadcastInfoModel is passed so that the recorded class name can be
        // resolved while unmarshalling.
        this.broadcastInfoModel = in.readParcelable(BroadcastInfoModel.class.getClassLoader());
        this.roomIdFromDeepLink = in.readInt();
    }

    public static final Parcelable.Creator<LiveRoomViewParams> CREATOR = new Parcelable.Creator<LiveRoomViewParams>() {
        @Override
        public LiveRoomViewParams createFromParcel(Parcel source) {
            return new LiveRoomViewParams(source);
        }

        @Override
        public LiveRoomViewParams[] newArray(int size) {
            return new LiveRoomViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
