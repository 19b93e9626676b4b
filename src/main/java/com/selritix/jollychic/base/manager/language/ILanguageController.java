/*
 * Reads and saves the app's language choice, once as a numeric id and once as a name.
 */
package com.selritix.jollychic.base.manager.language;

/**
 * <p>Description：语言配置读取、保存相关控制</p>
 */
public interface ILanguageController {
    int readLanguageId();

    String readLanguageName();

    void save(String languageName);

    void save(int languageId);
}
