/*
 * Persists the exchange-rate list as one JSON array string in a SharedPreferences file, using
 * fastjson in both directions. A stored string that fails to parse is replaced with an empty one,
 * so later reads return null instead of failing again. Construction also removes one other key
 * from the file.
 */
package com.selritix.jollychic.base.manager.currency;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.preference.BaseSharedPreferences;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.logic.entity.currency.ExchangeRateModel;

import java.util.List;

public class ExchangeRateConfig extends BaseSharedPreferences {

    /* 保存Exchange Rate Json Array的Key*/
    private static final String KEY_EXCHANGE_RATE_JSON_ARRAY = "exchange_rate_json_array";

    private static final String SP_FILE_NAME = "ExchangeRateConfig.dat";

    ExchangeRateConfig() {
        super(ApplicationBase.getInstance(), SP_FILE_NAME, 0);
        // Runs on every construction. ExchangeRateManager creates one instance lazily and keeps
        // it.
        removeKeys("user_checked_currency");
    }

    @Nullable
    public List<ExchangeRateModel> getExchangeRateList() {
        String strList = get(KEY_EXCHANGE_RATE_JSON_ARRAY, null);
        if (TextUtils.isEmpty(strList)) {
            return null;
        }
        try {
            return JSON.parseArray(strList, ExchangeRateModel.class);
        } catch (Exception e) {
            // Clears the unreadable value so it is not parsed again on every call.
            save(KEY_EXCHANGE_RATE_JSON_ARRAY, "");
            LogUtil.logException(ExchangeRateConfig.class, "getExchangeRateList()", e);
            return null;
        }
    }

    /**
     * A null or empty list is not written and returns false, leaving any previously stored list in
     * place.
     */
    public boolean saveExchangeRateList(List<ExchangeRateModel> exchangeRateModelList) {
        if (CollectionUtil.isNotEmpty(exchangeRateModelList)) {
            save(KEY_EXCHANGE_RATE_JSON_ARRAY, JSONObject.toJSON(exchangeRateModelList).toString());
            return true;
        }
        return false;
    }

    private String get(@NonNull String key, String defaultValue) {
        return super.getString(key, defaultValue);
    }

    /**
     * Each save sets the value and commits it straight away, so nothing waits for a separate
     * flush.
     */
    private void save(@NonNull String key, String value) {
        setString(key, value);
        commit();
    }

}
