/*
 * Wraps the list of language rows in a remote model. languageList stays null until setLanguageList
 * runs, and the getter returns that same list.
 */
package com.selritix.jollychic.ui.other.setting.language.model;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * The language list answer as the language screen uses it.
 */
public class SettingLanguageListModel extends BaseRemoteModel {

    private ArrayList<SettingLanguageModel> languageList;

    public ArrayList<SettingLanguageModel> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(ArrayList<SettingLanguageModel> languageList) {
        this.languageList = languageList;
    }
}
