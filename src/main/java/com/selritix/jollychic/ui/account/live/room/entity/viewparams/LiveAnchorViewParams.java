/*
 * Carries an anchor's name, motto, follow status, head image URL and room id between Android
 * components as a Parcelable, layered on BaseViewParamsModel. Callers fill it through setters on
 * the no-arg instance. writeToParcel then appends these five values after the base fields, and
 * CREATOR rebuilds a copy through the protected Parcel constructor, which must read the same
 * values in the same order.
 */
package com.selritix.jollychic.ui.account.live.room.entity.viewparams;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class LiveAnchorViewParams extends BaseViewParamsModel{

    private String anchorName;
    private String motto;
    private int followStatus;
    private String headImgUrl;
    private int roomId;

    public int getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public LiveAnchorViewParams() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, so the Parcel constructor must call super(in)
        // before it reads anything declared here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.anchorName);
        dest.writeString(this.motto);
        dest.writeInt(this.followStatus);
        dest.writeString(this.headImgUrl);
        dest.writeInt(this.roomId);
    }

    protected LiveAnchorViewParams(Parcel in) {
        super(in);
        // Reads mirror the writes exactly: string, string, int, string, int. Reordering either
        // side shifts every later value.
        this.anchorName = in.readString();
        this.motto = in.readString();
        this.followStatus = in.readInt();
        this.headImgUrl = in.readString();
        this.roomId = in.readInt();
    }

    public static final Parcelable.Creator<LiveAnchorViewParams> CREATOR = new Parcelable.Creator<LiveAnchorViewParams>() {
        @Override
        public LiveAnchorViewParams createFromParcel(Parcel source) {
            return new LiveAnchorViewParams(source);
        }

        @Override
        public LiveAnchorViewParams[] newArray(int size) {
            return new LiveAnchorViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }
}
