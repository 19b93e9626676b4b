/*
 * Holds one choice of the language setting as an int id and a name, with getters and setters only.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * A language of the language setting.
 */
public class SettingLanguageEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 0 until set, as it is a primitive int.
     */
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
