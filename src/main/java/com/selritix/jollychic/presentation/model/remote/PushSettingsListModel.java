/*
 * Holds a list of push-setting entries on the parent remote model. writeToParcel puts the parent's
 * state ahead of the list. The protected constructor, reached through CREATOR, starts with
 * super(in) so that the parent's data is consumed before the list.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 功能描述：推送设置 表单实体（列表）
 */
public class PushSettingsListModel extends BaseRemoteModel {

    /**
     * Kept as an ArrayList and stored or returned by reference through the setter and getter, with
     * no copy made.
     */
    private ArrayList<PushSettingsModel> settingList;

    public PushSettingsListModel() {
    }

    public ArrayList<PushSettingsModel> getSettingList() {
        return settingList;
    }

    public void setSettingList(ArrayList<PushSettingsModel> settingList) {
        this.settingList = settingList;
    }

    protected PushSettingsListModel(Parcel in) {
        super(in);
        in.readList(settingList, PushSettingsListModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the list length and then each entry through its own writeToParcel, or writes -1
        // when the list is null.
        dest.writeTypedList(settingList);
    }

    public static final Parcelable.Creator<PushSettingsListModel> CREATOR = new Parcelable.Creator<PushSettingsListModel>() {
        @Override
        public PushSettingsListModel createFromParcel(Parcel source) {
            return new PushSettingsListModel(source);
        }

        @Override
        public PushSettingsListModel[] newArray(int size) {
            return new PushSettingsListModel[size];
        }
    };

}
