/*
 * Holds the string keys for request parameters that are not tied to one endpoint, such as device,
 * currency, country, language and app details.
 */
package com.selritix.jollychic.base.net.other;

/**
 * <p>
 * 网络请求中 非接口特有 的 Key 常量
 */
public interface RequestKeyConst {

    String KEY_DEVICE_ID = "deviceId";
    String KEY_CURRENCY = "currency";
    String KEY_COUNTRY_CODE = "countryCode";
    String KEY_LANG = "lang";
    String KEY_APP_CHANNEL = "appChannel";
    String KEY_APP_VERSION_NAME = "appVersion";
    String KEY_APP_TYPE_ID = "appTypeId";
    String KEY_TERMINAL_TYPE = "terminalType";
    String KEY_COOKIE_ID = "cookieId";

}
