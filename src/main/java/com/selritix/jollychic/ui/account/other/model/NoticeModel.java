/*
 * Holds one notice, a url, an int type, a title and an icon URL, and moves them through a Parcel.
 * The Parcel constructor reads the base fields and then url, type, title and iconURL in the order
 * that writeToParcel writes them. The two lists must stay in step, or values land in the wrong
 * field.
 */
package com.selritix.jollychic.ui.account.other.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The notice the app works with.
 */
public class NoticeModel extends BaseParcelableModel {

    private String url;
    /**
     * An int that stays 0 until set; nothing here gives its values a meaning.
     */
    private int type;
    private String title;
    private String iconURL;

    public NoticeModel() {
    }

    protected NoticeModel(Parcel in) {
        super(in);
        this.url = in.readString();
        // type is the only int in the layout, and it sits between the url and the title in both
        // methods.
        this.type = in.readInt();
        this.title = in.readString();
        this.iconURL = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.iconURL);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    /**
     * Android rebuilds notices from a Parcel through CREATOR and the protected constructor, and
     * uses newArray for arrays of them.
     */
    public static final Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
        @Override
        public NoticeModel createFromParcel(Parcel source) {
            return new NoticeModel(source);
        }

        @Override
        public NoticeModel[] newArray(int size) {
            return new NoticeModel[size];
        }
    };
}
