/*
 * Carries one campaign filter of a search result (id, type, name, a checked flag and a tag image
 * URL) and implements Parcelable directly rather than through a base bean. writeToParcel and the
 * Parcel constructor list the same five fields in the same order, and CREATOR rebuilds an instance
 * from a Parcel.
 */
package com.selritix.jollychic.data.entity.sale.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * describe: the campaign (big sale) filter of a search result, checked 1 when it is applied
 * (活动相关信息)
 */

public class ActiveInfoBean implements Parcelable {
    private int id;
    private int type;
    private String name;
    /**
     * checked is an int rather than a boolean, so it is parcelled with writeInt and readInt like
     * the other numbers.
     */
    private int checked;
    private String tagImageUrl;

    public ActiveInfoBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChecked() {
        return checked;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public void setTagImageUrl(String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }

    /**
     * Returning 0 declares that the parcelled form holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeInt(this.checked);
        dest.writeString(this.tagImageUrl);
    }

    /**
     * There is no super(in) call because no base class state exists, so the stream starts directly
     * at id. The reads follow writeToParcel: int, int, string, int, string.
     */
    protected ActiveInfoBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.checked = in.readInt();
        this.tagImageUrl = in.readString();
    }

    public static final Parcelable.Creator<ActiveInfoBean> CREATOR = new Parcelable.Creator<ActiveInfoBean>() {
        @Override
        public ActiveInfoBean createFromParcel(Parcel source) {
            return new ActiveInfoBean(source);
        }

        @Override
        public ActiveInfoBean[] newArray(int size) {
            return new ActiveInfoBean[size];
        }
    };
}
