package com.selritix.jollychic.data.entity.other.setting;

/**
 * One language the app can be switched to, as the language list answer sends it.
 */
public class SettingLanguageBean {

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
