/*
 * Keeps one shared map of default request parameters. Fixed entries (terminal type, app version,
 * cookie id) are written when the map is built. Live entries (user id, token, currency, country
 * code, language) are re-read from the settings and managers on every getParamsMap call.
 * changeParam and changeParams go through getParamsMap, so they refresh the live entries before
 * writing. A caller's override of a live key therefore lasts only until the next getParamsMap.
 * Null values become empty strings because ConcurrentHashMap rejects nulls.
 */
package com.selritix.jollychic.data.net;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolApp;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public class DefaultRequestParams {

    public static final String KEY_REQUEST_PARAM_APP_VERSION_NAME = "appVersion";
    private static final String KEY_REQUEST_PARAM_USER_ID = "userId";
    private static final String KEY_REQUEST_PARAM_USER_TOKEN = "userToken";
    private static final String KEY_REQUEST_PARAM_COOKIE_ID = "cookieId";
    private static final String KEY_REQUEST_PARAM_CURRENCY = "currency";
    private static final String KEY_REQUEST_PARAM_COUNTRY_CODE = "countryCode";
    private static final String KEY_REQUEST_PARAM_LANG = "lang";
    private static final String KEY_REQUEST_PARAM_TERMINAL_TYPE = "terminalType";
    /**
     * Sent as the string "1" through concatenation with an empty string.
     */
    private static final byte VALUE_TERMINAL_TYPE = 1;

    private Context mApplicationCtx;
    
    /**
     * getParamsMap returns this instance itself, so callers' puts and removals change the shared
     * defaults.
     */
    private ConcurrentHashMap<String, String> mDefaultParamsMap;

    public DefaultRequestParams(Context applicationCtx) {
        this.mApplicationCtx = applicationCtx;
        this.mDefaultParamsMap = createDefaultParamsMap(applicationCtx);
    }

    @NonNull
    public ConcurrentHashMap<String, String> getParamsMap() {
        // A non-empty map only has its five live entries rewritten; fixed and caller-added entries
        // stay. An empty map, for example one a caller cleared through the returned reference, is
        // rebuilt from scratch, which drops custom entries.
        if (mDefaultParamsMap != null && !mDefaultParamsMap.isEmpty()) {
            setInstantParams(mDefaultParamsMap, mApplicationCtx);
        } else {
            mDefaultParamsMap = createDefaultParamsMap(mApplicationCtx);
        }
        return mDefaultParamsMap;
    }

    /** 批量添加或修改请求参数 */
    public void changeParams(@NonNull HashMap<String, String> newDefaultParamsMap) {
        // Each changeParam calls getParamsMap, so a map of 3 entries refreshes the live parameters
        // 3 times.
        for (String key : newDefaultParamsMap.keySet()) {
            changeParam(key, newDefaultParamsMap.get(key));
        }
    }

    /** 添加或修改请求参数 */
    public void changeParam(String key, String value) {
        // A null key is silently ignored. An empty-string key is accepted here, unlike in
        // putDefaultParam, which skips it.
        if (key != null) {
            getParamsMap().put(key, value == null ? "" : value);
        }
    }

    
    @NonNull
    private ConcurrentHashMap<String, String> createDefaultParamsMap(Context applicationCtx) {
        // The initial capacity of 8 matches the eight default keys: 3 fixed plus 5 live.
        ConcurrentHashMap<String, String> defaultParamsMap = new ConcurrentHashMap<>(8);
        setFixedParams(defaultParamsMap, applicationCtx);
        setInstantParams(defaultParamsMap, applicationCtx);
        return defaultParamsMap;
    }

    //下列为固定变量
    private void setFixedParams(ConcurrentHashMap<String, String> defaultParamsMap,
                                Context applicationCtx) {
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_TERMINAL_TYPE, VALUE_TERMINAL_TYPE + "");
        // Version and cookie id are read only once. A later cookie id change shows only if the map
        // is emptied and rebuilt.
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_APP_VERSION_NAME, ToolApp.getCurrentVerName(applicationCtx));
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_COOKIE_ID, CookieManager.getInstance().getCookieId());
    }

    //下列为可变的对象
    private void setInstantParams(@NonNull ConcurrentHashMap<String, String> defaultParamsMap,
                                  Context applicationCtx) {
        SettingsManager settingsMgr = SettingsManager.getSettingsManager(applicationCtx);
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_USER_ID, settingsMgr.getUserId());
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_USER_TOKEN, settingsMgr.getUserToken());
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_CURRENCY, ExchangeRateManager.getInstance().getCurrentCurrency());
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_COUNTRY_CODE, settingsMgr.getCountryCode());
        // Concatenation with an empty string turns the language id into its string form before
        // storing it.
        putDefaultParam(defaultParamsMap, KEY_REQUEST_PARAM_LANG, UserConfig.getInstance(applicationCtx).getAppLanguageID() + "");
    }

    /** 设置默认参数 */
    private void putDefaultParam(@NonNull ConcurrentHashMap<String, String> defaultParamsMap,
                                 String key, String value) {
        // TextUtils.isEmpty rejects both null and empty keys, so neither is ever stored.
        if (!TextUtils.isEmpty(key)) {
            defaultParamsMap.put(key, value == null ? "" : value);
        }
    }
}
