/*
 * Holds the app's current currency in memory and resolves it from stored data on demand. The saved
 * user choice comes first, then the SettingsManager currency, each matched in the stored rate
 * list, and USD at rate 1.0 with "$" is the fallback. The changeAndSaveCurrency overloads replace
 * the in-memory model. The list and server variants pick a model and delegate to the model
 * variant, which persists the code only for a user choice. Symbol and code lookups compare
 * case-insensitively and read the list from ExchangeRateConfig on each call.
 */
package com.selritix.jollychic.common.manager.currency;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.di.GlobalInjection;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.presentation.model.mapper.ExchangeRateMapper;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;

import java.util.List;

/**
 * 标题：当前汇率
 * <p>
 * 功能：获取当前汇率，存储汇率.
 *
 * <p>注意： 如果本地没有当前汇率，返回默认的数据($)</p>
 * <p>
 */
public class ExchangeRateManager {

	private static ExchangeRateManager mInstance;

	/**
	 * Filled lazily by getExchangeRateOrCreateIfNull and replaced by changeAndSaveCurrency; null
	 * means it will be rebuilt from stored data.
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

	@NonNull
	public String getUSDSymbol() {
		return "$";
	}

	@NonNull
	public String getUSDCurrency() {
		return "USD";
	}

	public String getCurrentSymbol() {
		return getExchangeRateOrCreateIfNull().getSymbol();
	}

	public String getCurrentCurrency() {
		return getExchangeRateOrCreateIfNull().getCurrency();
	}

	/**
	 * @return 返回当前的汇率
	 */
	@NonNull
	public synchronized ExchangeRateModel getExchangeRateOrCreateIfNull() {
		if (mCurrentExchangeRateModel == null) {
			/*** 如果为null，则重新从本地获取 */
			Context applicationContext = GlobalInjection.getApplicationContext();
			mCurrentExchangeRateModel = createCurrentExchangeRateModel(applicationContext);
		}

		return mCurrentExchangeRateModel;
	}

	/**
	 * 修改当前币种，在列表中找不到本地币种时不修改
	 */
	public synchronized void changeAndSaveCurrency(List<ExchangeRateModel> exchangeRateList) {
		// An empty list changes nothing. The list itself is not stored here; saveExchangeRateList
		// does that.
		if (ToolList.isNotEmpty(exchangeRateList)) {
			Context applicationContext = GlobalInjection.getApplicationContext();
			String currency = getCurrencyFromLocal(applicationContext);
			ExchangeRateModel model = queryExchangeRateFromList(currency, exchangeRateList);

			// getCurrencyFromLocal returns the saved user choice when one exists, so this is true
			// exactly when the user had already picked. Saved "SAR" gives currency "SAR" and true,
			// while no saved choice gives the settings currency and false, so that value is never
			// saved as a user choice.
			boolean isUserCheckedCurrency = isEqualUserCheckedCurrency(applicationContext, currency);// 是否为用户选择的币种
			changeAndSaveCurrency(model, isUserCheckedCurrency);
		}
	}

	/**
	 * 默认货币设置.只保存当前货币值，不保存到本地
	 * <p>用户已选择过币种时不修改</p>
	 * @param currencyFromServer 默认服务器货币
	 */
	public synchronized void changeAndSaveCurrency(String currencyFromServer) {
		Context applicationContext = GlobalInjection.getApplicationContext();
		String userCheckedCurrency = getConfigOrCreateIfNull().getUserCheckedCurrency(applicationContext);
		// Skipped once the user has chosen a currency, so a server default never overrides it. If
		// the server code is not in the stored list, the model is null and nothing changes.
		if(TextUtils.isEmpty(userCheckedCurrency)) {
			List<ExchangeRateModel> exchangeRateList = getConfigOrCreateIfNull().getExchangeRateList(applicationContext);
			ExchangeRateModel model = queryExchangeRateFromList(currencyFromServer, exchangeRateList);
			changeAndSaveCurrency(model, false);
		}
	}

	/**
	 * 修改当前货币
	 */
	public synchronized void changeAndSaveCurrency(ExchangeRateModel exchangeRateModel, boolean isUserCheckedCurrency) {
		// A null model leaves the current currency as it is. The stored result is that of
		// cloneModel, not the object passed in.
		if (exchangeRateModel != null) {
			mCurrentExchangeRateModel = new ExchangeRateMapper().cloneModel(exchangeRateModel);

			if(isUserCheckedCurrency) {/*是否保存到本地*/
				Context applicationContext = GlobalInjection.getApplicationContext();
				getConfigOrCreateIfNull().saveUserCheckedCurrency(applicationContext, mCurrentExchangeRateModel);
			}
		}
	}

	public synchronized void saveExchangeRateList(List<ExchangeRateModel> exchangeRateList) {
		Context applicationContext = GlobalInjection.getApplicationContext();
		getConfigOrCreateIfNull().saveExchangeRateList(applicationContext, exchangeRateList);
	}

	/**
	 * 根据货币符号获取汇率，符号为空或与当前相同时返回当前汇率
	 */
	@Nullable
	synchronized ExchangeRateModel getExchangeRateModelBySymbol(String symbol) {
		// An empty symbol or a match with the current one returns the current model. Otherwise the
		// stored list is searched, and the result is null when the list is missing or empty or has
		// no match.
		if (TextUtils.isEmpty(symbol) || symbol.equalsIgnoreCase(getExchangeRateOrCreateIfNull().getSymbol())) {
			return getExchangeRateOrCreateIfNull();
		}

		List<ExchangeRateModel> exchangeRateLists = getLocalExchangeRateList();
		if (!ToolList.isNotEmpty(exchangeRateLists)) {
			return null;
		}

		final int exchangeRateListsSize = exchangeRateLists.size();
		for (int i = 0; i < exchangeRateListsSize; i++) {
			ExchangeRateModel exchangeRateModel = exchangeRateLists.get(i);
			if (symbol.equalsIgnoreCase(exchangeRateModel.getSymbol())) {
				return exchangeRateModel;
			}
		}

		return null;
	}

	/**
	 * 根据货币代码获取汇率，代码为空或与当前相同时返回当前汇率
	 */
	@Nullable
	synchronized ExchangeRateModel getExchangeRateByCurrency(String currency) {
		// Same rules as the symbol lookup, matching on currency code instead.
		if (TextUtils.isEmpty(currency) || currency.equalsIgnoreCase(getExchangeRateOrCreateIfNull().getCurrency())) {
			return getExchangeRateOrCreateIfNull();
		}

		List<ExchangeRateModel> exchangeRateLists = getLocalExchangeRateList();
		if (!ToolList.isNotEmpty(exchangeRateLists)) {
			return null;
		}

		final int exchangeRateListsSize = exchangeRateLists.size();
		for (int i = 0; i < exchangeRateListsSize; i++) {
			ExchangeRateModel exchangeRateModel = exchangeRateLists.get(i);
			if(currency.equalsIgnoreCase(exchangeRateModel.getCurrency())) {
				return exchangeRateModel;
			}
		}

		return null;
	}

	/**
	 * 获取本地保存的汇率列表
	 */
	@Nullable
	public synchronized List<ExchangeRateModel> getLocalExchangeRateList() {
		Context ctx = GlobalInjection.getApplicationContext();
		return getConfigOrCreateIfNull().getExchangeRateList(ctx);
	}

	/**
	 * 是否是阿拉伯货币
	 */
	public boolean isCurrentArabCurrency() {
		return isArabCurrency(getExchangeRateOrCreateIfNull());
	}

	/**
	 * 是否是阿拉伯货币
	 */
	boolean isArabCurrency(@NonNull ExchangeRateModel model) {
		// The currency code must not be null. Trace: "SAR" counts only when the UI language is
		// Arabic, "IRT" returns true whatever the language, and "USD" is always false.
		String currencyStrTemp = model.getCurrency().toLowerCase();
		boolean arabFlag = "sar".equals(currencyStrTemp) || "qar".equals(currencyStrTemp) || "kwd".equals(currencyStrTemp)
				|| "aed".equals(currencyStrTemp) || "bhd".equals(currencyStrTemp) || "irt".equals(currencyStrTemp);
		arabFlag = arabFlag && BusinessLanguage.isLanguageArab();

		boolean isFaCurAndFaLanguage = "irt".equals(currencyStrTemp);

		return arabFlag || isFaCurAndFaLanguage;
	}

	@NonNull
	private ExchangeRateModel createCurrentExchangeRateModel(Context ctx) {
		// If no local currency exists, the stored list is missing or has no match, the USD model
		// is used, so the result is never null.
		String currency = getCurrencyFromLocal(ctx);
		List<ExchangeRateModel> exchangeRateList = getConfigOrCreateIfNull().getExchangeRateList(ctx);
		ExchangeRateModel exchangeRateModel = queryExchangeRateFromList(currency, exchangeRateList);

		if (exchangeRateModel == null) {
			exchangeRateModel = createExchangeRateModel4USD();
		}

		return exchangeRateModel;
	}

	/**
	 * <p>1.本地sharedpreference中用户选择的币种.</p>
	 * <p>2.SettingsManager中的币种.</p>
	 * <p>都没有时返回null</p>
	 */
	@Nullable
	private String getCurrencyFromLocal(Context ctx) {
		String currency = getConfigOrCreateIfNull().getUserCheckedCurrency(ctx);
		if (TextUtils.isEmpty(currency)) {
			currency = SettingsManager.getSettingsManager(ctx).getCurrency();
			if (TextUtils.isEmpty(currency)) {
				// Empty is turned into null so that the null check in queryExchangeRateFromList
				// covers it.
				currency = null;
			}
		}

		return currency;
	}

	@Nullable
	private ExchangeRateModel queryExchangeRateFromList(String currency, List<ExchangeRateModel> currencyList) {
		if (currency == null || currencyList == null) {
			return null;
		}

		for (ExchangeRateModel model : currencyList) {
			// Entries without a currency code are skipped. The first case-insensitive match wins,
			// so among duplicates the earlier entry is used.
			if (model == null || model.getCurrency() == null) {
				continue;
			}

			if (currency.equalsIgnoreCase(model.getCurrency())) {
				return model;
			}
		}

		return null;
	}

	@NonNull
	private ExchangeRateConfig getConfigOrCreateIfNull() {
		if (mExchangeRateConfig == null) {
			mExchangeRateConfig = new ExchangeRateConfig();
		}

		return mExchangeRateConfig;
	}

	/**
	 * 判断更改是否与原来的值相等，且原来值不为null
	 *
	 */
	private boolean isEqualUserCheckedCurrency(Context ctx, String currency) {
		// Example: saved "SAR" with currency "sar" gives true; no saved choice, or an empty
		// currency, gives false.
		if (!TextUtils.isEmpty(currency)) {
			String userCheckedCurrency = getConfigOrCreateIfNull().getUserCheckedCurrency(ctx);
			if (!TextUtils.isEmpty(userCheckedCurrency)) {
				return userCheckedCurrency.equalsIgnoreCase(currency);
			}
		}

		return false;
	}

	@NonNull
	private ExchangeRateModel createExchangeRateModel4USD() {
		ExchangeRateModel exchangeRateModel = new ExchangeRateModel();
		exchangeRateModel.setCurrency(getUSDCurrency());
		exchangeRateModel.setSymbol(getUSDSymbol());
		exchangeRateModel.setRate(1.0);

		return exchangeRateModel;
	}

}
