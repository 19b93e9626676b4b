/*
 * Persists currency data in the ExchangeRateConfig.dat preferences file under two keys. One holds
 * the full rate list as a JSON array string, the other the code of the currency the user picked.
 * Reads return null when nothing is stored or parsing fails. Writes go through save, which sets
 * the value and then calls apply, and the ToolPreferences helper is created on first use.
 */
package com.selritix.jollychic.common.manager.currency;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.data.cache.file.ToolPreferences;
import com.selritix.jollychic.presentation.helper.OrderPricePHelper;
import com.selritix.jollychic.presentation.model.parce.ExchangeRateModel;

import java.util.List;

/**
 * 标题：Sharedpreferences 配置
 * <p>
 * 功能：存储汇率，当前汇率
 * <p>
 */
class ExchangeRateConfig {

	private static final String SP_FILE_NAME = "ExchangeRateConfig.dat";

	private static final String KEY_EXCHANGE_RATE_JSON_ARRAY = "exchange_rate_json_array";
	private static final String KEY_USER_CHECKED_CURRENCY = "user_checked_currency";

	private ToolPreferences mSharedPreferences;

	/**
	 * @return 从本地获取的汇率列表。
	 * 没有数据或解析失败的时候，会返回null
	 */
	@Nullable
	List<ExchangeRateModel> getExchangeRateList(Context ctx) {
		String exchangeRateListJsonArray = get(ctx, KEY_EXCHANGE_RATE_JSON_ARRAY, null);
		if (TextUtils.isEmpty(exchangeRateListJsonArray)) {
			return null;
		}

		if (TextUtils.isEmpty(exchangeRateListJsonArray)) {
			return null;
		}

		try {
			return JSON.parseArray(exchangeRateListJsonArray, ExchangeRateModel.class);
		} catch (Exception ex) {
			// A stored string that fails to parse is overwritten with an empty one, so the next
			// read stops at the emptiness check and returns null.
			save(ctx, KEY_EXCHANGE_RATE_JSON_ARRAY, "");
			ToolException.printStackTrace(OrderPricePHelper.class, "getExchangeRateList()", ex);
		}

		return null;
	}

	/**
	 * @return 成功是true,失败false
	 */
	boolean saveExchangeRateList(Context ctx, final List<ExchangeRateModel> exchangeRateList) {
		boolean isSaved = false;
		// A null or empty list is not stored and returns false, which leaves the previously saved
		// list in place.
		if (ToolList.isNotEmpty(exchangeRateList)) {
			String jsonArrStr = JSONObject.toJSON(exchangeRateList).toString();
			save(ctx, KEY_EXCHANGE_RATE_JSON_ARRAY, jsonArrStr);
			isSaved = true;
		}

		return isSaved;
	}

	/**
	 * @return 返回null代表没有数据
	 */
	String getUserCheckedCurrency(Context ctx) {
		return get(ctx, KEY_USER_CHECKED_CURRENCY, null);
	}

	/**
	 * @return 成功是true,失败false
	 */
	boolean saveUserCheckedCurrency(Context ctx, ExchangeRateModel exchangeRateModel) {
		boolean isSaved = false;
		// Only the currency code is kept; symbol and rate are looked up again in the saved list
		// when the current currency is rebuilt.
		if (exchangeRateModel != null && !TextUtils.isEmpty(exchangeRateModel.getCurrency())) {
			save(ctx, KEY_USER_CHECKED_CURRENCY, exchangeRateModel.getCurrency());
			isSaved = true;
		}

		return isSaved;
	}

	private String get(Context ctx, @NonNull String key, String defaultValue) {
		return getSharedPreferencesOrCreateIfNull().getString(ctx, SP_FILE_NAME, key, defaultValue);
	}

	private void save(Context ctx, @NonNull String key, String value) {
		ToolPreferences sharedPreferences = getSharedPreferencesOrCreateIfNull();
		sharedPreferences.setString(ctx, SP_FILE_NAME, key, value);
		sharedPreferences.apply();
	}

	@NonNull
	private ToolPreferences getSharedPreferencesOrCreateIfNull() {
		if (mSharedPreferences == null) {
			mSharedPreferences = new ToolPreferences();
		}

		return mSharedPreferences;
	}

}
