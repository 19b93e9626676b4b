/*
 * Builds and reads H5 page URLs and tears down WebViews. processUrlFormat and appendDefaultParams
 * both start from the device parameter map made by addParamsForUrl and write it after a '?' or '&'
 * through createFinalUrl. Before that, processUrlFormat merges the URL's own query into the map,
 * keeping the device's values for a fixed set of keys. The other methods turn a query string into
 * a JSONObject or a single value, point an H5 URL at an unpacked local file when one exists, and
 * release a WebView.
 */
package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instruction: H5相关的工具类
 * 1、WebView的某些销毁逻辑需要执行
 * 2、获取URL中的参数
 */

public class ToolWebView {
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_FRM = "frm";
    private static final String KEY_CURRENT_TIME = "currentTime";

    public static String processUrlFormat(Context context, String url) {
        HashMap<String, String> urlParamsMap = addParamsForUrl(context);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuffer urlTarget = new StringBuffer(url);

        if (url.contains("?")) {
            // Query pairs from the URL are merged into the device map and the old query is cut off
            // after '?', so the whole query is rebuilt from the map. Example: "h/p?lang=9&a=b"
            // keeps the device lang and adds a=b.
            resetParams(url.substring(url.indexOf("?") + 1).split("&"), urlParamsMap);
            urlTarget.delete(urlTarget.indexOf("?") + 1, urlTarget.length());
        } else {
            urlTarget.append("?");
        }

        return createFinalUrl(urlTarget, urlParamsMap);
    }

    /**
     * 在url的末尾添加默认的参数
     *
     * @param context       上下文
     * @param url           原始的url
     * @return 添加后的url
     */
    public static String appendDefaultParams(Context context, String url) {
        HashMap<String, String> urlParamsMap = addParamsForUrl(context);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        StringBuffer urlTarget = new StringBuffer(url);

        // The existing query stays as written and the device parameters are added after it.
        if (url.contains("?")) {
            urlTarget.append("&");
        } else {
            urlTarget.append("?");
        }

        return createFinalUrl(urlTarget, urlParamsMap);
    }

    /**
     * 执行url的参数添加，今后要增加参数就在在这个方法添加即可
     *
     * @return 参数列表
     */
    private static HashMap<String, String> addParamsForUrl(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // The timestamp is added on every call, so two URLs built at different times differ in
        // currentTime.
        params.put(KEY_FRM, ToolAppExt.getEnvHome().getTerminalType());
        params.put("currency", ExchangeRateManager.getInstance().getCurrentCurrency());
        params.put("lang", "" + LanguageManager.getInstance().getAppLanguageID());
        params.put("appVersion", AppUtils.getVersionName(context));
        params.put(KEY_CHANNEL, ToolAppExt.getEnvHome().getChannel());
        params.put("appTypeId", "" + (int) ToolAppExt.getEnvHome().getAppTypeId());
        params.put("countryCode", ServerConfigPrefs.getInstance().getCountryCode());

        long millis = System.currentTimeMillis();
        params.put(KEY_CURRENT_TIME, String.format(Locale.US, "%d", millis));
        return params;
    }

    /**
     * 判断是否是必须使用当前设备的url的参数。
     * 如果是就需要将url的参数和用户手机中的参数替换。
     *
     * @param params                url的参数数组
     * @param urlParamsMap          最后生成的参数列表
     */
    private static void resetParams(String[] params, HashMap<String, String> urlParamsMap) {
        // Keys seen by isNecessaryParam are skipped, so the device values win for them. Any other
        // URL key, such as channel or countryCode, replaces the device value, and a key with no
        // '=' maps to "".
        if (urlParamsMap == null || params.length <= 0) {
            return;
        }
        for (String param : params) {
            String[] temp = param.split("=");
            if (isNecessaryParam(temp[0])) {
                continue;
            }
            urlParamsMap.put(temp[0], temp.length > 1 ? temp[1] : "");
        }
    }

    /**
     * 判断是否是必须使用当前设备的url的参数
     */
    private static boolean isNecessaryParam(String param) {
        return param.equals(KEY_FRM) || param.equals("currency")
                || param.equals("lang") || param.equals("appVersion");
    }

    /**
     * 根据原始的url信息和储存在HashMap里面的参数表
     * 创建最终的参数url
     *
     * @return 最终的url
     */
    private static String createFinalUrl(StringBuffer urlTarget, HashMap<String, String> urlParamsMap) {
        // Pairs come out in HashMap iteration order. Entries with an empty key, or a value that is
        // empty after trimming, are dropped. Keys are trimmed, values are written untrimmed, and
        // no URL encoding is applied here.
        if (TextUtils.isEmpty(urlTarget)) {
            return null;
        }
        if (urlParamsMap != null) {
            int nCount = 0;
            //跳过空的key和value
            for (String key : urlParamsMap.keySet()) {
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(StringUtils.trim(urlParamsMap.get(key)))) {
                    continue;
                }
                // nCount stays 0 until the first pair is written, so no '&' is put right after the
                // '?' or '&' the caller appended.
                urlTarget.append(nCount != 0 ? "&" : "");
                urlTarget.append(StringUtils.trim(key));
                urlTarget.append("=");
                urlTarget.append(urlParamsMap.get(key));
                nCount++;
            }
        }
        return urlTarget.toString();
    }

    /**
     * 将结构为 xx=xxx&xx=xxx&xx=xxx 的参数字符串转换为JSONObject
     */
    public static JSONObject transformString2Json(String parame) {
        StringBuilder stringBaffer = new StringBuilder();
        stringBaffer.append("{");
        String[] mapArr = parame.split("&");
        for (String builder : mapArr) {
            // Each pair is URL-decoded before it is split on '=', and getValueForTransformString
            // keeps everything after the first '='. Example: "a=1&b" gives {"a":"1","b":""}.
            String str = UrlBase64Utils.urlDecode(builder);
            String[] s = str.split("=");
            if (s.length > 1) {
                stringBaffer.append("\"");
                stringBaffer.append(s[0]);
                stringBaffer.append("\"");
                stringBaffer.append(":");
                String valueString = getValueForTransformString(str);
                stringBaffer.append(valueString);
                stringBaffer.append(",");
            } else {
                stringBaffer.append("\"");
                stringBaffer.append(s[0]);
                stringBaffer.append("\"");
                stringBaffer.append(":");
                stringBaffer.append("\"");
                stringBaffer.append("\"");
                stringBaffer.append(",");
            }
        }
        // Removes the trailing comma left by the last pair before closing the object.
        stringBaffer.deleteCharAt(stringBaffer.length() - 1).append("}");

        try {
            return new JSONObject(stringBaffer.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returns null when the built text is not valid JSON.
        return null;
    }

    @NonNull
    private static String getValueForTransformString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "\"\"";
        }
        String valueString = str.substring(str.indexOf("=") + 1);
        // Values that start with '{' or '[' are inserted as raw JSON; every other value is quoted
        // as a string.
        if (valueString.startsWith("{") || valueString.startsWith("[")) {
            //json 直接返回
            return valueString;
        }
        return "\"" + valueString + "\"";
    }

    /**
     * 根据H5离线包的url生成新的url
     */
    public static String getNativeUrlIfExist(String url) {
        if (!TextUtils.isEmpty(url)) {
            String s = Uri.parse(url).getPath();
            boolean isAvail = !TextUtils.isEmpty(s) && !"/".equals(s);
            // The local copy is used only when the resource package was unpacked, H5 resource
            // access is off, and the path is neither empty nor "/".
            if (UserConfig.getInstance().isResourceUnzipResult()
                    && !ServerConfigPrefs.getInstance().getH5ResourceAccess() && isAvail) {
                File file = new File(ToolSdCardFile.getFileAbsolutePath("resource/webResource", s));
                if (file.exists())
                    url = "file://" + file.getAbsolutePath() + url.substring(url.indexOf(s) + s.length());
            }
        }
        return url;
    }

    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // The WebView is detached from its parent before it is stopped and destroyed, so the
            // parent does not go on holding a destroyed view.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }
    }

    public static String getQueryByKey(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return "";
        }
        if (!url.contains("?")) {
            return "";
        }

        String query = url.substring(url.indexOf("?") + 1);
        if (TextUtils.isEmpty(query)) {
            return "";
        }
        String[] maps = query.split("&");
        for (String map : maps) {
            int tempKey = map.indexOf("=");
            // Only pairs with a non-empty key and value are checked, and the first decoded match
            // is returned. Example: for "?a=1&b=&a=2", key "a" gives "1" and key "b" gives "".
            if (tempKey > 0 && tempKey < map.length() - 1) {
                String tempKeyValue = map.substring(0, tempKey);
                String value = map.substring(tempKey + 1);
                tempKeyValue = UrlBase64Utils.urlDecode(tempKeyValue);
                value = UrlBase64Utils.urlDecode(value);
                if (tempKeyValue.equals(key)) {
                    return value;
                }
            }
        }
        return "";
    }
}
