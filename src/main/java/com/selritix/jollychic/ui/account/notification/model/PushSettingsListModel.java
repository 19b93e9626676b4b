package com.selritix.jollychic.ui.account.notification.model;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * The push settings list as the notification settings screen shows it (sub settings of the
 * community category already placed after it).
 */
public class PushSettingsListModel extends BaseRemoteModel {

    private ArrayList<PushSettingsModel> settingList;

    public ArrayList<PushSettingsModel> getSettingList() {
        return settingList;
    }

    public void setSettingList(ArrayList<PushSettingsModel> settingList) {
        this.settingList = settingList;
    }
}
