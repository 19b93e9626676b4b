/*
 * Describes one setting entry that can hold child entries of its own type, forming a tree that is
 * parcelled as a whole. writeToParcel writes three scalar values and then the child list, and each
 * child is written the same way. The Parcel constructor reads the tree back recursively through
 * CREATOR.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

import java.util.ArrayList;

/**
 * <b>Description</b>: Push Settings bean class.<br>
 */

public class PushSettingsBean extends BaseParcelableBean {
    private String title;
    private int switchFlag;
    private int catId;
    private ArrayList<PushSettingsBean> subSettingList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public ArrayList<PushSettingsBean> getSubSettingList() {
        return subSettingList;
    }

    public void setSubSettingList(ArrayList<PushSettingsBean> subSettingList) {
        this.subSettingList = subSettingList;
    }

    public PushSettingsBean() {
    }

    protected PushSettingsBean(Parcel in) {
        this.title = in.readString();
        this.switchFlag = in.readInt();
        this.catId = in.readInt();
        // createTypedArrayList calls CREATOR for each child, which calls this constructor again,
        // so the tree is rebuilt depth-first. A null list written by writeTypedList reads back as
        // null, not as an empty list.
        this.subSettingList = in.createTypedArrayList(CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.switchFlag);
        dest.writeInt(this.catId);
        // Must stay after the three scalar writes, because the constructor reads the list only
        // after title, switchFlag and catId.
        dest.writeTypedList(this.subSettingList);
    }

    public static final Parcelable.Creator<PushSettingsBean> CREATOR = new Parcelable.Creator<PushSettingsBean>() {
        @Override
        public PushSettingsBean createFromParcel(Parcel source) {
            return new PushSettingsBean(source);
        }

        @Override
        public PushSettingsBean[] newArray(int size) {
            return new PushSettingsBean[size];
        }
    };
}
