/*
 * Keeps the app's current exchange-rate model in memory and reads or writes the stored rate list
 * through an ExchangeRateConfig created on first use. On first access the current model comes from
 * matching the currency stored in ServerConfigPrefs against the saved list, or from the app
 * config's default when nothing matches. The changeAndSaveCurrency overloads replace the in-memory
 * model with a copy of a matched entry and keep it unchanged when nothing matches. Lookups by
 * symbol or by currency return the current model for an empty or equal argument, otherwise they
 * search the saved list. Arab-region currencies are also classified here, together with the
 * language setting.
 */
package com.selritix.jollychic.base.manager.currency;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.logic.entity.currency.ExchangeRateModel;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.List;

public class ExchangeRateManager {

    private static ExchangeRateManager mInstance;
    /**
     * Null until first read or first successful switch. It is read and written only inside methods
     * that synchronize on this instance.
     */
    private ExchangeRateModel mCurrentExchangeRateModel;
    private ExchangeRateConfig mExchangeRateConfig;

    private ExchangeRateManager() {

    }

    public static synchronized ExchangeRateManager getInstance() {
        if (mInstance == null) {
            mInstance = new ExchangeRateManager();
        }
        return mInstance;
    }

    /**
     * 获取当前默认的币种 symbol
     *
     * @return $ €
     */
    public String getCurrentSymbol() {
        return getExchangeRateOrCreateIfNull().getSymbol();
    }

    /**
     * 获取当前默认的币种
     *
     * @return USD、EUR。。。
     */
    public String getCurrentCurrency() {
        return getExchangeRateOrCreateIfNull().getCurrency();
    }

    @NonNull
    public synchronized ExchangeRateModel getExchangeRateOrCreateIfNull() {
        if (mCurrentExchangeRateModel == null) {
            mCurrentExchangeRateModel = createCurrentExchangeRateModel();
        }
        return mCurrentExchangeRateModel;
    }

    /**
     * 切换当前币种，使用传入的币种列表里匹配本地币种的数据
     *
     * @param exchangeRateModelList 币种列表
     */
    public synchronized void changeAndSaveCurrency(List<ExchangeRateModel> exchangeRateModelList) {
        // Matches the currency stored in ServerConfigPrefs within the given list. The list itself
        // is not persisted here, and a null or empty list changes nothing.
        if (CollectionUtil.isNotEmpty(exchangeRateModelList)) {
            changeAndSaveCurrency(queryExchangeRateFromList(getCurrencyFromLocal(), exchangeRateModelList));
        }
    }

    /**
     * 切换当前币种，使用本地币种列表里匹配该币种的数据
     *
     * @param currency 币种
     */
    public synchronized void changeAndSaveCurrency(String currency) {
        // Searches the saved list, so an unknown currency or a missing saved list leaves the
        // current model unchanged.
        List<ExchangeRateModel> exchangeRateModelList = getConfigOrCreateIfNull().getExchangeRateList();
        changeAndSaveCurrency(queryExchangeRateFromList(currency, exchangeRateModelList));
    }

    private synchronized void changeAndSaveCurrency(@Nullable ExchangeRateModel exchangeRateModel) {
        if (exchangeRateModel != null) {
            // Stores a fresh copy of the seven copied fields, so later changes to the list entry
            // do not reach the current model.
            mCurrentExchangeRateModel = cloneModel(exchangeRateModel);
        }
    }

    /**
     * 保存所有币种数据到本地
     *
     * @param exchangeRateModelList 所有币种
     */
    public synchronized void saveExchangeRateList(List<ExchangeRateModel> exchangeRateModelList) {
        // The boolean result is dropped, and an empty list leaves the stored one unchanged.
        getConfigOrCreateIfNull().saveExchangeRateList(exchangeRateModelList);
    }

    /**
     * 获取本地保存的匹配该 symbol 的币种数据
     *
     * @param symbol $ €
     * @return Model
     */
    @Nullable
    ExchangeRateModel getExchangeRateModelBySymbol(String symbol) {
        synchronized (this) {
            // An empty symbol, or one equal to the current symbol ignoring case, returns the
            // current model itself. Otherwise the first saved entry with that symbol is returned,
            // or null when there is none.
            if (!TextUtils.isEmpty(symbol) && !symbol.equalsIgnoreCase(getExchangeRateOrCreateIfNull().getSymbol())) {
                // Each call parses the stored JSON again, so the result is a newly parsed entry,
                // not the current model.
                List<ExchangeRateModel> exchangeRateModelList = getLocalExchangeRateList();
                if (CollectionUtil.isNotEmpty(exchangeRateModelList)) {
                    for (int index = 0; index < exchangeRateModelList.size(); index++) {
                        ExchangeRateModel exchangeRateModel = exchangeRateModelList.get(index);
                        if (symbol.equalsIgnoreCase(exchangeRateModel.getSymbol())) {
                            return exchangeRateModel;
                        }
                    }
                }
                return null;
            }
            return getExchangeRateOrCreateIfNull();
        }
    }

    /**
     * 获取本地保存的匹配该币种的数据
     *
     * @param currency USD EUR
     * @return Model
     */
    @Nullable
    ExchangeRateModel getExchangeRateByCurrency(String currency) {
        synchronized (this) {
            // Same rule as the symbol lookup: "usd" while USD is current returns the current model
            // without reading storage.
            if (!TextUtils.isEmpty(currency) && !currency.equalsIgnoreCase(getExchangeRateOrCreateIfNull().getCurrency())) {
                List<ExchangeRateModel> exchangeRateModelList = getLocalExchangeRateList();
                if (CollectionUtil.isNotEmpty(exchangeRateModelList)) {
                    for (int index = 0; index < exchangeRateModelList.size(); index++) {
                        ExchangeRateModel exchangeRateModel = exchangeRateModelList.get(index);
                        if (currency.equalsIgnoreCase(exchangeRateModel.getCurrency())) {
                            return exchangeRateModel;
                        }
                    }
                }
                return null;
            }
            return getExchangeRateOrCreateIfNull();
        }
    }

    /**
     * 获取保存在本地的币种列表
     *
     * @return List<ExchangeRateModel>
     */
    @Nullable
    public synchronized List<ExchangeRateModel> getLocalExchangeRateList() {
        return getConfigOrCreateIfNull().getExchangeRateList();
    }

    /**
     * 当前币种是否是阿拉伯地区币种
     */
    public boolean isCurrentArabCurrency() {
        return isArabCurrency(getExchangeRateOrCreateIfNull());
    }

    boolean isArabCurrency(@NonNull ExchangeRateModel exchangeRateModel) {
        return isArabCurrency(exchangeRateModel.getCurrency());
    }

    /**
     * 该币种是否是阿拉伯地区币种（需同时为阿拉伯语言，irt 除外）
     */
    boolean isArabCurrency(@Nullable String currency) {
        // Null or empty input is never treated as an Arab currency.
        if (StringUtils.isEmpty(currency)) {
            return false;
        }
        String currencyLowerCase = currency.toLowerCase();
        boolean isArabCurrency = "sar".equals(currencyLowerCase)
            || "qar".equals(currencyLowerCase)
            || "kwd".equals(currencyLowerCase)
            || "aed".equals(currencyLowerCase)
            || "bhd".equals(currencyLowerCase)
            || "irt".equals(currencyLowerCase)
            || "jod".equals(currencyLowerCase)
            || "omr".equals(currencyLowerCase);
        // Example: "SAR" with a non-Arab language gives false, while "IRT" gives true whatever the
        // language, because of the next line.
        isArabCurrency = isArabCurrency && LanguageManager.getInstance().isLanguageArab();
        isArabCurrency = isArabCurrency || ("irt".equals(currencyLowerCase));
        return isArabCurrency;
    }

    @NonNull
    public String getUSDCurrency() {
        return "USD";
    }

    @NonNull
    public String getUSDSymbol() {
        return "$";
    }

    @NonNull
    private ExchangeRateModel createCurrentExchangeRateModel() {
        List<ExchangeRateModel> exchangeRateModelList = getConfigOrCreateIfNull().getExchangeRateList();
        ExchangeRateModel exchangeRateModel = queryExchangeRateFromList(getCurrencyFromLocal(), exchangeRateModelList);
        // The default is used when no currency is stored, no list is saved, or the list has no
        // matching entry.
        return exchangeRateModel != null ? exchangeRateModel : ToolAppExt.getConfig().createDefaultExchangeRate();
    }

    @Nullable
    private String getCurrencyFromLocal() {
        String currency = ServerConfigPrefs.getInstance().getCurrency();
        // An empty stored currency becomes null, which makes queryExchangeRateFromList return null
        // at once.
        return TextUtils.isEmpty(currency) ? null : currency;
    }

    @Nullable
    private ExchangeRateModel queryExchangeRateFromList(String currency, List<ExchangeRateModel> exchangeRateModelList) {
        if (currency == null || exchangeRateModelList == null) {
            return null;
        }
        for (ExchangeRateModel exchangeRateModelTemp : exchangeRateModelList) {
            // Null entries and entries without a currency are skipped; the first case-insensitive
            // match wins.
            String currencyTemp = exchangeRateModelTemp == null ? null : exchangeRateModelTemp.getCurrency();
            if (currencyTemp != null && currency.equalsIgnoreCase(currencyTemp)) {
                return exchangeRateModelTemp;
            }
        }
        return null;
    }

    @NonNull
    private ExchangeRateConfig getConfigOrCreateIfNull() {
        // Created once per manager, so the key removal in its constructor also runs once.
        if (mExchangeRateConfig == null) {
            mExchangeRateConfig = new ExchangeRateConfig();
        }
        return mExchangeRateConfig;
    }

    @NonNull
    private ExchangeRateModel cloneModel(@NonNull ExchangeRateModel exchangeRateModel) {
        ExchangeRateModel modelNewTemp = new ExchangeRateModel();
        modelNewTemp.setRate(exchangeRateModel.getRate());
        modelNewTemp.setSymbol(exchangeRateModel.getSymbol());
        modelNewTemp.setName(exchangeRateModel.getName());
        modelNewTemp.setIconUrl(exchangeRateModel.getIconUrl());
        modelNewTemp.setCurrency(exchangeRateModel.getCurrency());
        modelNewTemp.setPosition(exchangeRateModel.getPosition());
        modelNewTemp.setBlank(exchangeRateModel.getBlank());
        return modelNewTemp;
    }

}
