package com.selritix.jollychic.data.entity.account.notification;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * Answer of the push settings list call: the settings beside the common envelope fields.
 */
public class PushSettingsListBean extends BaseRemoteBean {

    private ArrayList<PushSettingsBean> settingList;

    public ArrayList<PushSettingsBean> getSettingList() {
        return settingList;
    }

    public void setSettingList(ArrayList<PushSettingsBean> settingList) {
        this.settingList = settingList;
    }
}
