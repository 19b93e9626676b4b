/*
 * Wraps one int group id in a Parcelable so it can travel in a Parcel; the id is its only state,
 * written and read as one int.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TitleSelectRecordModel implements Parcelable {
    private int groupId;

    /**
     * No validation: zero or negative ids are stored as given.
     */
    public TitleSelectRecordModel(int groupId) {
        this.groupId = groupId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
    }

    protected TitleSelectRecordModel(Parcel in) {
        // Reads back the single int writeToParcel wrote; any added field needs the same order on
        // both sides.
        this.groupId = in.readInt();
    }

    public static final Creator<TitleSelectRecordModel> CREATOR = new Creator<TitleSelectRecordModel>() {
        @Override
        public TitleSelectRecordModel createFromParcel(Parcel source) {
            return new TitleSelectRecordModel(source);
        }

        @Override
        public TitleSelectRecordModel[] newArray(int size) {
            return new TitleSelectRecordModel[size];
        }
    };
}
