/*
 * Describes one push notification setting, with a title, an integer switch flag and a category id.
 * It also holds its child settings and a link back to its parent, so the tree can be walked both
 * ways. As a Parcelable it writes and reads its fields in the same fixed order.
 */
package com.selritix.jollychic.ui.account.notification.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class PushSettingsModel extends BaseParcelableModel {
    /**
     * Category whose children PushSettingsListMapper inserts into the top-level list directly
     * after it.
     */
    public static final int CAT_ID_COMMUNITY_MESSAGE = 1004;
    public static final Creator<PushSettingsModel> CREATOR = new Creator<PushSettingsModel>() {
        @Override
        public PushSettingsModel createFromParcel(Parcel source) {
            return new PushSettingsModel(source);
        }

        @Override
        public PushSettingsModel[] newArray(int size) {
            return new PushSettingsModel[size];
        }
    };
    private String title;
    private int switchFlag;
    private int catId;
    //------logic param------
    private ArrayList<PushSettingsModel> subSettingList;
    /**
     * Set by PushSettingsMapper's list transform to the model whose sub list holds this one. It
     * stays null for top-level items.
     */
    private PushSettingsModel parent;

    public PushSettingsModel() {
    }

    public PushSettingsModel getParent() {
        return parent;
    }

    public void setParent(PushSettingsModel parent) {
        this.parent = parent;
    }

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

    public ArrayList<PushSettingsModel> getSubSettingList() {
        return subSettingList;
    }

    public void setSubSettingList(ArrayList<PushSettingsModel> subSettingList) {
        this.subSettingList = subSettingList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.switchFlag);
        dest.writeInt(this.catId);
        dest.writeTypedList(this.subSettingList);
        dest.writeParcelable(this.parent, flags);
    }

    /**
     * Must read title, switch flag, category id, child list and parent in the order writeToParcel
     * writes them. Children are rebuilt through CREATOR, and the parent through this class's
     * loader.
     */
    protected PushSettingsModel(Parcel in) {
        this.title = in.readString();
        this.switchFlag = in.readInt();
        this.catId = in.readInt();
        this.subSettingList = in.createTypedArrayList(PushSettingsModel.CREATOR);
        this.parent = in.readParcelable(PushSettingsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
