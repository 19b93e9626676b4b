/*
 * Assembles the common key-value params sent with server requests. Device and app values (terminal
 * type, app version, cookie ID, app type, channel) are read once, when the map is built. User
 * values (token, currency, country code, language, device ID) are written again on every
 * getParams() call, so they follow changes made after construction. The map lasts as long as the
 * instance and is rebuilt from scratch only when it is found null or empty.
 */
package com.selritix.jollychic.data.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolMapExt;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ly.count.android.sdk.DeviceIdStore;

/**
 * 类说明：请求中的参数类
 */
public class ServerParams {
    private Context context;
    /**
     * ConcurrentHashMap created in buildParams; getParams reuses it and updates it in place rather
     * than replacing it.
     */
    private Map<String, String> params;

    public ServerParams(Context context) {
        this.context = context;
        params = buildParams(context);
    }

    @NonNull
    public Map<String, String> getParams() {
        // A non-empty map keeps its base values as first read; only the user keys are overwritten
        // with current values.
        if (params == null || params.isEmpty()) {
            params = buildParams(context);
        } else {
            putUserParams(params);
        }
        return params;
    }

    @NonNull
    private Map<String, String> buildParams(Context context) {
        // ConcurrentHashMap rejects null keys and values, so every put made by the two helper
        // methods must avoid null.
        Map<String, String> params = new ConcurrentHashMap<>(12);
        putBaseParams(params, context);
        putUserParams(params);
        return params;
    }

    private void putBaseParams(@NonNull Map<String, String> params, Context context) {
        //终端类型
        ToolMapExt.putNotEmptyValue(params, "terminalType", ToolAppExt.getEnvHome().getTerminalType());
        //app版本号
        ToolMapExt.putNotEmptyValue(params, "appVersion", AppUtils.getVersionName(context));
        //用户cookie ID
        ToolMapExt.putNotEmptyValue(params, "cookieId", CookieManager.getInstance().getCookieId());
        //app类型
        ToolMapExt.putNotEmptyValue(params, "appTypeId", ToolAppExt.getEnvHome().getAppTypeId() + "");
        //渠道号
        ToolMapExt.putNotEmptyValue(params, "appChannel", ToolAppExt.getEnvHome().getAppChannel());
    }

    private void putUserParams(@NonNull Map<String, String> params) {
        //用户token
        UserSecurityManager.getInstance().putParams4Server(params);
        //当前货币
        ToolMapExt.putNotEmptyValue(params, "currency", ExchangeRateManager.getInstance().getCurrentCurrency());
        //国家Code
        ToolMapExt.putNotEmptyValue(params, "countryCode", getCountryCode());
        //当前语言
        ToolMapExt.putNotEmptyValue(params, "lang", LanguageManager.getInstance().getAppLanguageID() + "");
        //设备ID
        ToolMapExt.putNotEmptyValue(params, "deviceId", DeviceIdStore.getInstance().getOpenUdid(ToolAppExt.getAppContext()));
    }

    @NonNull
    private String getCountryCode() {
        // A null country code from the prefs becomes an empty string, so the @NonNull contract
        // holds.
        return ServerConfigPrefs.getInstance().getCountryCode() == null ? "" : ServerConfigPrefs.getInstance().getCountryCode();
    }
}
