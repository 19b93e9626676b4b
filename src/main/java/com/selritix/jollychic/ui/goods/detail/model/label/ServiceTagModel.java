/*
 * Holds a service tag's icon, title, content and link strings and carries them through a Parcel;
 * the base class writes first, then the four strings in a fixed order that the Parcel constructor
 * repeats.
 */
package com.selritix.jollychic.ui.goods.detail.model.label;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * The service tag the app works with.
 */
public class ServiceTagModel extends BaseParcelableModel {

    private String icon;
    private String title;
    private String content;
    private String link;

    public ServiceTagModel() {
    }

    /**
     * All four fields are strings, so reading them out of write order would not throw but would
     * swap values, for example putting the link text into title.
     */
    protected ServiceTagModel(Parcel in) {
        super(in);
        this.icon = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.icon);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.link);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Lets the framework rebuild a tag through the protected constructor and create
     * ServiceTagModel arrays.
     */
    public static final Creator<ServiceTagModel> CREATOR = new Creator<ServiceTagModel>() {
        @Override
        public ServiceTagModel createFromParcel(Parcel source) {
            return new ServiceTagModel(source);
        }

        @Override
        public ServiceTagModel[] newArray(int size) {
            return new ServiceTagModel[size];
        }
    };
}
