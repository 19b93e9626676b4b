/*
 * Carries a live chat link string as a remote model that can be parcelled. The base class writes
 * and reads its own part first and link follows it, so both the constructor and writeToParcel must
 * keep the super call before the link field.
 */
package com.selritix.jollychic.ui.other.func.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * The live chat link the app works with.
 */
public class LiveChatLinkModel extends BaseRemoteModel {

    private String link;

    public LiveChatLinkModel() {
    }

    protected LiveChatLinkModel(Parcel in) {
        super(in);
        this.link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.link);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public static final Creator<LiveChatLinkModel> CREATOR = new Creator<LiveChatLinkModel>() {
        @Override
        public LiveChatLinkModel createFromParcel(Parcel source) {
            return new LiveChatLinkModel(source);
        }

        @Override
        public LiveChatLinkModel[] newArray(int size) {
            return new LiveChatLinkModel[size];
        }
    };
}
