/*
 * Wraps the AppsFlyer SDK. It starts the SDK once, reads install attribution a single time, and
 * sends shopping events with a fixed currency. The first getInstance call creates the singleton,
 * and that in turn initialises the SDK with the application and a conversion listener. When
 * install data arrives, the listener checks a one-time flag in UserConfig. A non-organic install
 * gets a default deep link and a source parameter, and the link is handed to DeepLinkJumper and
 * saved as the deferred deep link. An organic install reports a fixed source string to
 * BiMediaSourceManager instead. Each track method builds a key/value map and calls trackEvent.
 */
package com.selritix.jollychic.ui.other.func.bi.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.selritix.android.libs.common.tool.UrlBase64Utils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.analytics.countly.BiMediaSourceManager;
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.other.func.bi.deeplink.DeepLinkJumper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerManager {
    /**
     * Created lazily on first use with no locking, so the first call is expected on one thread.
     */
    private static AppsFlyerManager instance;
    private String contentType = "product";

    /**
     * Creating the singleton starts the SDK, so event tracking has to go through getInstance,
     * which makes sure init has run.
     */
    private AppsFlyerManager() {
        initTracker(ApplicationBase.getInstance());
    }

    public static AppsFlyerManager getInstance() {
        if (instance == null) {
            instance = new AppsFlyerManager();
        }
        return instance;
    }

    /**
     * A null activity is ignored, so callers need not check it.
     */
    public void startTracking(Activity activity) {
        if (activity != null) {
            AppsFlyerLib.getInstance().sendDeepLinkData(activity);
        }
    }

    private AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
        @Override
        public void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            if (!UserConfig.getInstance().isAnalysisAfInstallData()) {
                return;
            }
            // A non-organic install that is not already a deferred link gets a deep link and a
            // source; everything else, empty data included, goes to the organic path.
            if (isNonOrganic(conversionData)) {
                appendAfDp(conversionData);
                trackCpiInstall(conversionData);
            } else {
                trackOrganic(conversionData);
            }
            //only analyse the install conversion data once.
            UserConfig.getInstance().setAnalysisAfInstallData(false).commit();
        }

        private boolean isNonOrganic(Map<String, String> conversionData) {
            if (conversionData == null || conversionData.isEmpty()) {
                return false;
            }
            // The SDK status is compared ignoring case, so "non-organic" also matches.
            if (!"Non-Organic".equalsIgnoreCase(conversionData.get("af_status"))) {
                return false;
            }
            // When UserConfig already marks a deferred link, the install is handled as organic
            // here.
            return !UserConfig.getInstance().isDeferredLink();
        }

        private void trackOrganic(Map<String, String> conversionData) {
            if (conversionData == null) {
                return;
            }
            //only Organic needs this
            if ("organic".equalsIgnoreCase(conversionData.get("af_status"))) {
                // The source is reported on the use-case executor rather than on the listener
                // callback's thread.
                UseCaseExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        BiMediaSourceManager.onSourceReceived("Organic|CPI|(unkown)|(not set)|(not set)|");
                    }
                });
            }
        }

        private void appendAfDp(@NonNull Map<String, String> conversionData) {
            String afDp = getAfDp(conversionData);
            // af_dp is kept only if it contains the getEnvHome().getBaseUrl() value; otherwise it is
            // replaced by that value followed by "home".
            if (TextUtils.isEmpty(afDp) || !afDp.contains(ToolAppExt.getEnvHome().getBaseUrl())) {
                // This runs before trackCpiInstall, so af_dp is never empty when the deep link is
                // built.
                conversionData.put(getAfDpKey(), ToolAppExt.getEnvHome().getBaseUrl() + "home");
            }
        }

        private String getAfDp(@NonNull Map<String, String> conversionData) {
            return conversionData.get(getAfDpKey());
        }

        private void trackCpiInstall(@NonNull Map<String, String> conversionData) {
            // Adds the campaign source to the af_dp link before it is followed.
            final String deepLink = appendCvParam(conversionData, getAfDp(conversionData));
            DeepLinkJumper deepLinkJumper = new DeepLinkJumper();
            // DeepLinkJumper calls back with the final link, and that link is stored as the
            // deferred deep link.
            deepLinkJumper.jumpWhenReady(deepLink, new com.annimon.stream.function.Consumer<String>() {
                @Override
                public void accept(String deepLink) {
                    saveCpiSource(deepLink);
                }
            });
        }

        private static void saveCpiSource(String deepLink) {
            UserConfig.getInstance().setDeferredDeepLink(deepLink).commit();
        }

        @NonNull
        private String appendCvParam(@NonNull Map<String, String> conversionData, @NonNull String deepLink) {
            // A link that already has "zy_cv" after its first character is returned unchanged.
            if (deepLink.indexOf("zy_cv") > 0) {
                return deepLink;
            }
            String mediaSource = getMediaSource(conversionData);
            if (TextUtils.isEmpty(mediaSource)) {
                // With no usable media source or agency, the link is returned without a source
                // parameter.
                return deepLink;
            }
            String cvParam = "zy_af_cv";
            // For media_source "fb" and campaign "spring" the value is "fb|CPI|spring|(not
            // set)|(not set)|". A missing campaign shows up as the text "null", because Java
            // string concatenation turns a null into that word.
            String cvValue = mediaSource + "|CPI|" + conversionData.get("campaign") + "|(not set)|(not set)|";
            // The separator depends on whether a query already exists. For "home?a=1" it becomes
            // "home?a=1&zy_af_cv=…", and for "home" it becomes "home?zy_af_cv=…".
            deepLink += deepLink.indexOf("?") > 0 ? "&" : "?";
            deepLink += cvParam + "=" + UrlBase64Utils.urlEncode(cvValue);
            return deepLink;
        }

        private String getMediaSource(@NonNull Map<String, String> conversionData) {
            // Values that are empty or read "null" (ignoring case and spaces) count as missing, so
            // agency is the fallback and null means neither field is usable.
            String mediaSource = conversionData.get("media_source");
            if (!TextUtils.isEmpty(mediaSource) && !"null".equalsIgnoreCase(mediaSource.trim())) {
                return mediaSource;
            }

            String agency = conversionData.get("agency");
            if (!TextUtils.isEmpty(agency) && !"null".equalsIgnoreCase(agency.trim())) {
                return agency;
            }
            return null;
        }

        @NonNull
        private String getAfDpKey() {
            return "af_dp";
        }

        @Override
        public void onInstallConversionFailure(String errorMessage) {
            //nothing to do
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> attributionData) {
            //nothing to do
        }

        @Override
        public void onAttributionFailure(String errorMessage) {
            //nothing to do
        }
    };

    private void initTracker(Application application) {
        if (application == null) {
            return;
        }
        String airId = ToolAppExt.getEnvHome().getAppsFlyerKey();
        // The listener is passed to init and also registered again at the end of this method.
        AppsFlyerLib.getInstance().init(airId, conversionListener, application);
        AppsFlyerLib.getInstance().startTracking(application, airId);
        // The customer user id is the cookie id and the Countly session id joined by "|", as read
        // when the singleton is created.
        AppsFlyerLib.getInstance().setCustomerUserId(CookieManager.getInstance().getCookieId() + "|" + CountlyManager.getInstance().getSessionId());
        // SDK debug logging is on only in non-release environments.
        AppsFlyerLib.getInstance().setDebugLog(!ToolAppExt.getEnvHome().isRelease());
        AppsFlyerLib.getInstance().registerConversionListener(application, conversionListener);
    }

    public void trackOpen(Context context) {
        AppsFlyerLib.getInstance().trackEvent(context, "OpenBI",null);
    }

    public void trackRegistration(Context context, String userId) {
        // Keys and values are paired by position, so both lists must be the same length and in the
        // same order.
        Map<String, Object> param = buildParams(asStringArray("userId"), asObjectArray(userId));
        AppsFlyerLib.getInstance().trackEvent(context, "af_complete_registration", param);
    }

    public void trackLogin(Context context, String userId) {
        Map<String, Object> param = buildParams(asStringArray("userId"), asObjectArray(userId));
        AppsFlyerLib.getInstance().trackEvent(context, "af_login", param);
    }

    public void trackAddToCart(Context context, int number, double price, int sku) {
        // The sku is sent as a string, while price and quantity keep their numeric types.
        Map<String, Object> param = buildParams(asStringArray("af_content_id", "af_price", "af_quantity", "af_currency", "af_content_type"), asObjectArray(String.valueOf(sku), price, number, getCurrency(), contentType));
        AppsFlyerLib.getInstance().trackEvent(context, "af_add_to_cart", param);
    }

    public void trackViewCart(Context context, List<ShoppingGoodModel> dataList) {
        Map<String, Object> param = buildGoodsParams(dataList);
        // buildGoodsParams never returns null, so these puts are always valid, even for a null
        // list.
        param.put("af_currency", getCurrency());
        param.put("af_content_type", contentType);
        AppsFlyerLib.getInstance().trackEvent(context, "af_view_cart", param);
    }

    public void trackPurchase(Context context, List<ShoppingGoodModel> dataList, String orderNo, double orderRealTotalPrice) {
        Map<String, Object> param = buildGoodsParams(dataList);
        param.put("af_currency", getCurrency());
        param.put("af_receipt_id", orderNo);
        param.put("af_revenue", orderRealTotalPrice);
        param.put("af_content_type", contentType);
        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", param);
    }


    public void trackContentList(Context context, String[] array) {
        Map<String, Object> param = new HashMap<>();
        // The id array goes in as a single value rather than being split into separate keys.
        param.put("af_content_id", array);
        param.put("af_currency", getCurrency());
        AppsFlyerLib.getInstance().trackEvent(context, "af_content_list", param);
    }

    public void trackContentView(Context context, double price, int sku) {
        Map<String, Object> param = buildParams(asStringArray("af_price", "af_content_id", "af_content_type", "af_currency"), asObjectArray(price, String.valueOf(sku), contentType, getCurrency()));
        AppsFlyerLib.getInstance().trackEvent(context, "af_content_view", param);
    }

    /**
     * Returns null when either array is null or their lengths differ, and that null map is then
     * passed to trackEvent.
     */
    private Map<String, Object> buildParams(String[] keys, Object[] values) {
        if (keys == null || values == null || keys.length != values.length) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }


    private Map<String, Object> buildGoodsParams(List<ShoppingGoodModel> dataList) {
        Map<String, Object> map = new HashMap<>();
        if (dataList == null) {
            return map;
        }
        // Three parallel arrays with the same index for each good, so the SDK can match id, price
        // and quantity.
        String[] skuArr = new String[dataList.size()];
        double[] priceArr = new double[dataList.size()];
        int[] qtyArr = new int[dataList.size()];
        for (int i = 0; i < dataList.size(); i++) {
            ShoppingGoodModel good = dataList.get(i);
            skuArr[i] = String.valueOf(good.getGoodsId());
            priceArr[i] = getGoodsPrice(good);
            qtyArr[i] = good.getGoodsNumber();
        }
        map.put("af_content_id", skuArr);
        map.put("af_price", priceArr);
        map.put("af_quantity", qtyArr);
        return map;
    }

    private double getGoodsPrice(ShoppingGoodModel good) {
        if (good == null) {
            return 0d;
        }
        // Uses the first positive price in this order: flash sale, then promotion, then shop
        // price. For flash 0, promote 9.9 and shop 12 the result is 9.9.
        if (Double.compare(good.getFlashSalePrice(), 0d) == 1) {
            return good.getFlashSalePrice();
        } else if (Double.compare(good.getPromotePrice(), 0d) == 1) {
            return good.getPromotePrice();
        }
        return good.getShopPrice();
    }


    /**
     * The varargs helpers return the argument array itself, which keeps call sites short.
     */
    private String[] asStringArray(String... args) {
        return args;
    }

    private Object[] asObjectArray(Object... args) {
        return args;
    }

    /**
     * Always "USD", whatever the user's region.
     */
    public String getCurrency() {
        return "USD";
    }
}
