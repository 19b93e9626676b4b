/*
 * Carries one flag in the view parameters of the live list: whether the list is shown as the
 * follow page. It is parcelled after the base class fields, so the write and read orders must
 * match.
 */
package com.selritix.jollychic.ui.account.live.list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class LiveListViewParams extends BaseViewParamsModel {

    public static final Parcelable.Creator<LiveListViewParams> CREATOR = new Parcelable.Creator<LiveListViewParams>() {
        @Override
        public LiveListViewParams createFromParcel(Parcel in) {
            return new LiveListViewParams(in);
        }

        @Override
        public LiveListViewParams[] newArray(int size) {
            return new LiveListViewParams[size];
        }
    };

    private boolean isFollowPage;

    public boolean isFollowPage() {
        return isFollowPage;
    }

    public void setFollowPage(boolean followPage) {
        isFollowPage = followPage;
    }

    public LiveListViewParams() {

    }

    /**
     * The no-argument constructor leaves the flag false; this one sets it directly.
     */
    public LiveListViewParams(boolean followPage) {
        isFollowPage = followPage;
    }

    protected LiveListViewParams(Parcel in) {
        super(in);
        // Parcel has no boolean method used here, so the flag travels as one byte; any nonzero
        // byte reads back as true.
        this.isFollowPage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes 1 for true and 0 for false, the counterpart of the read in the Parcel
        // constructor.
        dest.writeByte(this.isFollowPage ? (byte) 1 : (byte) 0);
    }
}
