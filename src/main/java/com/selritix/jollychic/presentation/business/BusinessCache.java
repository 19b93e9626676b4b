/*
 * Keeps string values in user config under a key, prefixing each stored value with the app id and
 * a fixed separator so that reads can strip the prefix and check it. saveValue writes the prefixed
 * value, getValue returns the text after the first separator, and isDeprecated flags values that
 * are empty or lack the current app id's prefix.
 */
package com.selritix.jollychic.presentation.business;

import android.text.TextUtils;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.UserConfig;

/**
 * 缓存(key-value)的工具类
 */
public class BusinessCache {

    /**
     * Stored values have the form appId + this separator + value, so the value can be cut back out
     * after the first separator and its app id checked.
     */
    private static final String CACHE_SEPARATOR_FLAG = "ZQ1T3T1QZ"; //分隔符(保证唯一的字符串，appId + 该分隔符，作为缓存记录的前缀)

    public static void saveValue(String key, String value) {
        // An empty or null value removes the key rather than storing a bare prefix.
        if (TextUtils.isEmpty(value)) {
            UserConfig.getInstance(ApplicationMain.instance).removeKeys(key);
            return;
        }
        UserConfig.getInstance(ApplicationMain.instance).saveValueByKey(key, getCachePrefix() + value);
    }

    /**
     * For example, with app id "7" and stored value "7" + separator + "abc", the separator starts
     * at index 1, so the cut starts at 1 + separator length and "abc" is returned. Values without
     * a separator, including the default, come back unchanged.
     */
    public static String getValue(String key, String defaultValue) {
        String value =  UserConfig.getInstance(ApplicationMain.instance).getValueByKey(key, defaultValue);
        if (!hasCacheSeparatorFlag(value)) {
            return value;
        }
        int prefixIndex = getCachePrefixIndex(value);
        if (prefixIndex > value.length()) {
            return value;
        }
        return new String(value.substring(prefixIndex, value.length()));
    }

    /**
     * 判断缓存的value值是否废弃
     */
    public static boolean isDeprecated(String key) {
        return isValueDeprecated(UserConfig.getInstance(ApplicationMain.instance).getValueByKey(key, ""));
    }

    /**
     * value为空或者是缓存的值不包含 appId + 分隔符，都判定为废弃
     */
    private static boolean isValueDeprecated(String value) {
        // Values saved under a different app id are deprecated, even though getValue still strips
        // their prefix.
        return TextUtils.isEmpty(value) || value.indexOf(getCachePrefix()) < 0;
    }

    //-----------------------------------------------------------------------------------//

    private static boolean hasCacheSeparatorFlag(String value) {
        // A greater-than-zero test means a separator at index 0 is not counted, so at least one
        // character of app id must come before it.
        return !TextUtils.isEmpty(value) && value.indexOf(CACHE_SEPARATOR_FLAG) > 0;
    }

    @SuppressWarnings("all")
    private static int getCachePrefixIndex(String value) {
        return TextUtils.isEmpty(value) ? -1 : value.indexOf(CACHE_SEPARATOR_FLAG) + CACHE_SEPARATOR_FLAG.length();
    }

    private static String getCachePrefix() {
        return UserConfig.getInstance(ApplicationMain.instance).getAppId() + CACHE_SEPARATOR_FLAG;
    }

}
