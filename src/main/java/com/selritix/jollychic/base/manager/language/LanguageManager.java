/*
 * Keeps the app's current language as an id and a name, persisted through an ILanguageController,
 * and applies the matching Locale to Android resources. init must run first, since every read and
 * save goes through the controller it stores. When no language has been saved yet,
 * processLanguageConfig picks a supported language from the phone locale, applies it and saves it;
 * otherwise it looks up the saved id and applies that. changeContext4Language returns a Context
 * that carries the current language.
 */
package com.selritix.jollychic.base.manager.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.logic.entity.LanguageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <p>Description：语言管理者</p>
 */
public class LanguageManager {

    //默认语言（ID）：英语
    private static final int DEFAULT_LANGUAGE_ID_ENGLISH = 0;

    /**
     * "ar" identifies Arabic in isLanguageArab; "en" seeds the default list.
     */
    private static final String DEFAULT_LANGUAGE_CODE_EN = "en";
    private static final String DEFAULT_LANGUAGE_CODE_AR = "ar";

    /**
     * When this is null, lookups fall back to the built-in default list.
     */
    private List<LanguageModel> mSupportLanguageList;

    /**
     * The id and the name are kept separately. The id drives model lookups and
     * isExpectLanguage(int); the name drives isExpectLanguage(String) and the Arabic check.
     */
    private int mCurrentLanguageID;
    private String mCurrentLanguageName;

    /**
     * Returned by both lookups when no list entry matches.
     */
    private LanguageModel mDefaultLanguageModel;

    private Locale mPhoneLocale;

    private ILanguageController mLanguageController;

    private ArrayList<LanguageModel> mDefaultLanguageList;

    private LanguageManager() {
    }

    public static LanguageManager getInstance() {
        return SingleInstance.sLanguageManager;
    }

    public void init(@NonNull ILanguageController languageController, @NonNull LanguageModel defaultLanguageModel) {
        init(languageController, defaultLanguageModel, null);
    }

    public void init(@NonNull ILanguageController languageController,
                     @NonNull LanguageModel defaultLanguageModel,
                     List<LanguageModel> supportLanguageList) {
        mLanguageController = languageController;
        // Must come after the assignment above, because the id is read through the stored
        // controller.
        mCurrentLanguageID = getLanguage4Locale();
        mCurrentLanguageName = getLanguageController().readLanguageName();
        mDefaultLanguageModel = defaultLanguageModel;
        mSupportLanguageList = supportLanguageList;
    }

    private int getLanguage4Locale() {
        return getLanguageController().readLanguageId();
    }

    /**
     * Logs a hint when init has not yet set the controller, then returns the field unchanged.
     */
    private ILanguageController getLanguageController() {
        if (mLanguageController == null) {
            LogUtil.log("getLanguageController", "ILanguageController为空，" +
                    "是否尚未调用init()方法进行初始化？");
        }
        return mLanguageController;
    }

    //region Check Language

    public void setSupportLanguageList(List<LanguageModel> supportLanguageList) {
        mSupportLanguageList = supportLanguageList;
    }

    /**
     * Right-to-left is tied to Arabic only, judged by the saved name compared case-insensitively
     * with "ar".
     */
    public boolean isLanguageNeedRTL() {
        return isLanguageArab();
    }

    public boolean isLanguageArab() {
        return isExpectLanguage(DEFAULT_LANGUAGE_CODE_AR);
    }

    public boolean isExpectLanguage(int languageId) {
        return mCurrentLanguageID == languageId;
    }

    public boolean isExpectLanguage(String languageName) {
        return StringUtils.equalsIgnoreCase(mCurrentLanguageName, languageName);
    }

    //endregion

    //region Set Language

    public void processLanguageConfig(Context context, boolean isFirstSave) {
        // true means no language has been saved yet, so one is derived from the phone and saved.
        // false only reapplies the saved id, without saving.
        if (!isFirstSave) {
            changeLanguageConfigById(context);
        } else {
            changeLanguageConfig4First(context);
        }
    }

    /**
     * 切换语言配置(未曾保存过语言配置)
     */
    private void changeLanguageConfig4First(Context context) {
        LanguageModel languageModel = createLanguageModelByLocale(getLocale());
        updateApplicationLanguageConfiguration(context, languageModel.getLocale());
        saveLanguageConfig(languageModel);
    }

    //获取系统的locale或appLocale
    private Locale getLocale() {
        Locale systemLocale;
        //获取系统的locale
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up, the first entry of the default LocaleList is used.
            systemLocale = LocaleList.getDefault().get(0);
        } else {
            systemLocale = Locale.getDefault();
        }
        return systemLocale;
    }

    /**
     * 切换语言配置(已保存过语言配置)
     */
    public void changeLanguageConfigById(Context context) {
        // An id that is not in the list resolves to the default model.
        LanguageModel languageModel = createLanguageModelById(mCurrentLanguageID);
        updateApplicationLanguageConfiguration(context, languageModel.getLocale());
    }

    /**
     * 保存语言设置
     */
    public void saveLanguageConfig(LanguageModel languageModel) {
        // Updates both the fields and the controller's storage, for the id and for the name.
        setAppLanguageID(languageModel.getLanguageId());
        setAppLanguageName(languageModel.getLanguageName());
    }

    public void setAppLanguageID(int languageID) {
        mCurrentLanguageID = languageID;
        getLanguageController().save(languageID);
    }

    public void setAppLanguageName(@NonNull String languageName) {
        mCurrentLanguageName = languageName;
        getLanguageController().save(languageName);
    }

    /**
     * 切换本地语言，创建一个新的Context
     *
     * @param context Context
     * @param locale  Locale
     */
    private Context updateLanguageConfiguration(Context context, Locale locale) {
        // On API 17 and up, returns a new Context that carries the locale. Older versions change
        // the given context's resources in place and return the same context.
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // Also changes the JVM-wide default locale, which getLocale reads on devices below API 24.
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            changeLocaleList(locale, configuration);
            context = context.createConfigurationContext(configuration);
        } else {
            configuration.locale = locale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return context;
    }

    private void updateApplicationLanguageConfiguration(Context context, Locale locale) {
        // Works on the application context and writes the configuration back with
        // updateConfiguration on every API level, so application-wide resources switch.
        Resources resources = context.getApplicationContext().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale.setDefault(locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            configuration.setLocale(locale);
            configuration.setLayoutDirection(locale);
            changeLocaleList(locale, configuration);
        } else {
            configuration.locale = locale;
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    //endregion

    //region Language List

    @Nullable
    private List<LanguageModel> getSupportLanguageList() {
        return mSupportLanguageList;
    }

    @NonNull
    private synchronized ArrayList<LanguageModel> getDefaultLanguageListOrCreateIfEmpty() {
        // A list that is null or has been emptied is rebuilt with one English entry, id 0.
        if (CollectionUtil.isEmpty(mDefaultLanguageList)) {
            mDefaultLanguageList = new ArrayList<>(5);
            mDefaultLanguageList.add(new LanguageModel(DEFAULT_LANGUAGE_CODE_EN, null, DEFAULT_LANGUAGE_ID_ENGLISH, DEFAULT_LANGUAGE_CODE_EN));
        }
        return mDefaultLanguageList;
    }

    @NonNull
    private LanguageModel createLanguageModelByLocale(Locale phoneLocale) {
        List<LanguageModel> languageModelList = getLanguageList();
        for (LanguageModel languageModel : languageModelList) {
            // Chinese also needs the country to match. With zh_TW on the phone and a list of zh_CN
            // then zh_TW, the first entry is skipped and the second is returned. Other languages
            // match on the language code alone, and the first hit is taken.
            if (isMatchLanguage(phoneLocale, languageModel) && "zh".equals(phoneLocale.getLanguage())) {
                //兼容系统为中文的国家和地区
                if (phoneLocale.getCountry().equals(languageModel.getLocale().getCountry())) {
                    return languageModel;
                }
            } else if (isMatchLanguage(phoneLocale, languageModel)) {
                return languageModel;
            }
        }
        // A null locale, or no match, falls back to the default model.
        return mDefaultLanguageModel;
    }

    @NonNull
    public LanguageModel createLanguageModelById(int languageId) {
        List<LanguageModel> languageModelList = getLanguageList();
        for (LanguageModel languageModel : languageModelList) {
            if (languageId == languageModel.getLanguageId()) {
                return languageModel;
            }
        }
        return mDefaultLanguageModel;
    }

    @NonNull
    private List<LanguageModel> getLanguageList() {
        // The supplied list wins whenever it is set, even if it is empty, in which case both
        // lookups return the default model.
        return getSupportLanguageList() == null
                ? getDefaultLanguageListOrCreateIfEmpty()
                : getSupportLanguageList();
    }

    private boolean isMatchLanguage(Locale systemLocale, LanguageModel languageModel) {
        // Compares only the language codes, ignoring country and variant.
        return systemLocale != null
                && languageModel != null
                && systemLocale.getLanguage().equals(languageModel.getLocale().getLanguage());
    }

    //endregion

    //region Set Language

    public Context changeContext4Language(Context context) {
        // Resolves the current id on each call, so a context created after setAppLanguageID picks
        // up the new language.
        LanguageModel languageModel = createLanguageModelById(mCurrentLanguageID);
        return updateLanguageConfiguration(context, languageModel.getLocale());
    }

    private void changeLocaleList(Locale locale, Configuration configuration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and up, the process default LocaleList is replaced by a one-element list,
            // so getLocale afterwards returns this locale rather than the phone's.
            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
        }
    }
    //endregion

    //region Getter

    public int getAppLanguageID() {
        return mCurrentLanguageID;
    }

    public String getAppLanguageName() {
        return mCurrentLanguageName;
    }

    public void savePhoneLocale() {
        // Taking this snapshot before any language is applied keeps the phone's own locale
        // available; without it, getPhoneLocale reads the current default.
        mPhoneLocale = getLocale();
    }

    public Locale getPhoneLocale() {
        if (mPhoneLocale != null) {
            return mPhoneLocale;
        }
        return getLocale();
    }

    //endregion

    private static class SingleInstance {
        private static LanguageManager sLanguageManager = new LanguageManager();
    }
}
