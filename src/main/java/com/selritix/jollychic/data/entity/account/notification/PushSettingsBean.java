package com.selritix.jollychic.data.entity.account.notification;

import java.util.ArrayList;

/**
 * One push setting of the push settings list: its title, whether it is on (switchFlag 1), its
 * category and the settings grouped under it.
 */
public class PushSettingsBean {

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
}
