package com.selritix.jollychic.ui.other.setting.language.model;

/**
 * A language row of the language screen: its id and the name shown.
 */
public class SettingLanguageModel {

    private int languageId;
    private String languageName;

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }
}
