package com.selritix.jollychic.data.entity.other.setting;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * Answer of the language list call: the languages beside the common envelope fields.
 */
public class SettingLanguageListBean extends BaseRemoteBean {

    private List<SettingLanguageBean> languageList;

    public List<SettingLanguageBean> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<SettingLanguageBean> languageList) {
        this.languageList = languageList;
    }
}
