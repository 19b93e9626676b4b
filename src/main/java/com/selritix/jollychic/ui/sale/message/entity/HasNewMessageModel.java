package com.selritix.jollychic.ui.sale.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class HasNewMessageModel extends BaseRemoteModel {

    private int hasNewMessage;

    public int getHasNewMessage() {
        return hasNewMessage;
    }

    public void setHasNewMessage(int hasNewMessage) {
        this.hasNewMessage = hasNewMessage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.hasNewMessage);
    }

    public HasNewMessageModel() {
    }

    protected HasNewMessageModel(Parcel in) {
        super(in);
        this.hasNewMessage = in.readInt();
    }

    public static final Parcelable.Creator<HasNewMessageModel> CREATOR
            = new Parcelable.Creator<HasNewMessageModel>() {

        @Override
        public HasNewMessageModel createFromParcel(Parcel source) {
            return new HasNewMessageModel(source);
        }

        @Override
        public HasNewMessageModel[] newArray(int size) {
            return new HasNewMessageModel[size];
        }
    };
}
