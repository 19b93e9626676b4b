/*
 * Routes incoming push messages and deep links to screens of the app and keeps the launcher badge
 * count. doNotification reads a bundle stored in the intent (built by createReceivedDataBundle):
 * type 1 carries a push entity, which is redirected to the not-found page when it targets another
 * user and is otherwise handled by doGcmReceivedData; types 2 and 3 carry a link string that goes
 * through createUri and analysisDeepLink. analysisDeepLink uses the URI authority as the module
 * and the first path segment as the id, then opens a browser, switches a home container tab, or
 * builds a fragment through getFragment4DeepLink. Both doJumpFragment overloads drop the jump when
 * the current fragment is not resumed. Callers should confirm the bundle with hasPushMsg before
 * doNotification and call clearGCMIntentData afterwards so the same message is not handled again.
 */
package com.selritix.jollychic.presentation.business;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.base.tool.ToolBadgeNumber;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.common.tool.ToolsMath;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.entity.serial.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.entity.serial.gcm.GcmDeepLinkEntity;
import com.selritix.jollychic.presentation.bi.ga.ToolsGA;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.selritix.jollychic.ui.activity.MainFragmentActivity;
import com.selritix.jollychic.ui.fragment.FragmentAdOriginal;
import com.selritix.jollychic.ui.fragment.FragmentFlashSale;
import com.selritix.jollychic.ui.fragment.FragmentGoodsDetailHome;
import com.selritix.jollychic.ui.fragment.FragmentHistory;
import com.selritix.jollychic.ui.fragment.FragmentMessage;
import com.selritix.jollychic.ui.fragment.FragmentMyCoupon;
import com.selritix.jollychic.ui.fragment.FragmentMyOrder;
import com.selritix.jollychic.ui.fragment.FragmentNewArrival;
import com.selritix.jollychic.ui.fragment.FragmentNewCategories;
import com.selritix.jollychic.ui.fragment.FragmentNotFound;
import com.selritix.jollychic.ui.fragment.FragmentOrderDetail;
import com.selritix.jollychic.ui.fragment.FragmentSpecialOffer;
import com.selritix.jollychic.ui.fragment.FragmentTopSale;
import com.selritix.jollychic.ui.fragment.FragmentWebView;
import com.selritix.jollychic.ui.fragment.FragmentWishlist;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.fragment.web.FragmentWebView4Display;
import com.selritix.jollychic.ui.helper.CurrentFragmentManager;
import com.selritix.jollychic.ui.helper.WebView4DisplayVHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 外部通知
 */

public class BusinessNotification {

    /**
     * Module names are matched case-insensitively against the URI authority; the five in this
     * group switch a tab of the home container in isJumToHomeContainer instead of opening a new
     * fragment.
     */
    private static final String DEEPLINK_MODULE_HOME        = "home";//首页
    private static final String DEEPLINK_MODULE_CATEGORIES  = "categories";//分类
    private static final String DEEPLINK_MODULE_TRENDING    = "trending";//趋势
    private static final String DEEPLINK_MODULE_CART        = "cart";//购物车
    private static final String DEEPLINK_MODULE_ACCOUNT     = "account";//个人中心

    /**
     * These modules are resolved to a fragment in getFragment4DeepLink; webview and edtion both go
     * through isHttpDeepLink and carry an encoded URL as their id.
     */
    private static final String DEEPLINK_MODULE_GOODS       = "goods";//商品详情
    private static final String DEEPLINK_MODULE_WEBVIEW     = "webview";//WebView
    private static final String DEEPLINK_MODULE_TOPIC       = "topic";//专题
    private static final String DEEPLINK_MODULE_NEWARRIVAL  = "newin";//New Arrivals
    private static final String DEEPLINK_MODULE_FLASHSALE   = "flashsale";//Flash Sale
    private static final String DEEPLINK_MODULE_TOPSALE     = "topsale";//热销榜
    private static final String DEEPLINK_MODULE_WISHLIST    = "wishlist";//wishlist
    private static final String DEEPLINK_MODULE_MESSAGE     = "msglist";//我的消息
    private static final String DEEPLINK_MODULE_HISTORY     = "history";//浏览记录
    private static final String DEEPLINK_MODULE_BONUS       = "bonus";//红包
    private static final String DEEPLINK_MODULE_ORDERLIST   = "orderlist";//历史订单
    private static final String DEEPLINK_MODULE_ORDER_DETAIL= "order";//订单详情
    private static final String DEEPLINK_MODULE_CATEGORY    = "category";//一级分类
    private static final String DEEPLINK_MODULE_SPECIALSALE = "specialsale";//特惠商品
    private static final String DEEPLINK_MODULE_EDTION      = "edtion";//活动页
    private static final String DEEPLINK_MODULE_LOGISTICS    = "logistics";//物流跟踪

    /**
     * When this query parameter is non-empty, createUri rewrites every '?' after the first into
     * '&' so that later parameters become readable.
     */
    private static final String DEEPLINK_AF_MARK            = "af_deeplink";//app flyer 标签

    /**
     * Query keys read from the deep link itself, or from the decoded URL for webview and edtion
     * links.
     */
    private static final String DEEPLINK_KEY_TRACE          = "tracecode";//统计code key
    private static final String DEEPLINK_KEY_TITLE          = "title";//title key
    private static final String DEEPLINK_KEY_ORDER_ID       = "orderId";//订单ID key

    /**
     * Badge count shared by the two badge methods; as a static field it lives only in process
     * memory and starts again at 0 in a new process.
     */
    private static int mBadgeNumber;


//// ============================获取Logo小标===================================

    /**
     * 增加通知数量
     */
    public static void increaseLogoBadgeNumber() {
        // The whole running count is pushed each time, e.g. three pushes after a clear show a
        // badge of 3.
        mBadgeNumber++;
        ToolBadgeNumber.setBadgeCount(mBadgeNumber);
    }

    /**
     * 清空通知数量
     */
    public static void clearLogoBadgeNumber() {
        // Resets the shared counter so that the next increase starts again from 1.
        mBadgeNumber = 0;
        ToolBadgeNumber.setBadgeCount(mBadgeNumber);
    }

//// ============================获取GCM Intent Data===================================

    /**
     * 创建GCM消息数据包
     *
     * @param messageType 消息类型：1 GCM，2 deep link，3 延迟 deep link
     * @param receivedData 消息数据
     *
     * @return 消息数据包
     */
    public static Bundle createReceivedDataBundle(byte messageType, Serializable receivedData) {
        // Type 0 means "nothing to handle", because doNotification reads the type with a default
        // of 0 and returns on it; a bundle is therefore built only for a non-zero type with a
        // payload, and null is returned otherwise.
        Bundle dataBundle = null;

        if (messageType != 0 && receivedData != null) {
            dataBundle = new Bundle();
            // These two keys must match the ones read in doNotification and removed in
            // clearGCMIntentData.
            dataBundle.putByte("key_received_data_from_visitor_bundle_data_type", messageType);
            dataBundle.putSerializable("key_received_data_from_visitor_bundle_data", receivedData);
        }

        return dataBundle;
    }

    /**
     * 处理通知
     *
     * @param context 上下文对象
     * @param currentFragment 当前fragment
     * @param intent 数据
     */
    public static void doNotification(Context context, BaseFragment currentFragment, Intent intent) {

        // The outer bundle is dereferenced without a null check, so hasPushMsg (or an equivalent
        // check) must confirm the extra exists before this call.
        Bundle receivedBundle = intent.getBundleExtra("key_received_data_from_visitor_bundle");
        // A missing type, or one removed by clearGCMIntentData, reads as 0 and ends handling,
        // which is how a cleared intent counts as already handled.
        byte receivedDataType = receivedBundle.getByte("key_received_data_from_visitor_bundle_data_type", (byte) 0);

        if (receivedDataType == 0) {
            return;
        }

        Serializable receivedDataSeri = receivedBundle.getSerializable("key_received_data_from_visitor_bundle_data");

        //FCM 信息
        if (receivedDataType == 1 && receivedDataSeri instanceof BaseGcmReciverEntity) {

            // A push addressed to a different user shows the not-found page instead of its
            // content.
            if (isJumpToNotFoundPage(context, (BaseGcmReciverEntity) receivedDataSeri)) {
                doJumpFragment(context, currentFragment, FragmentNotFound.getInstance());
            } else {
                doGcmReceivedData(context, currentFragment, (BaseGcmReciverEntity) receivedDataSeri);
            }
        } else if ((receivedDataType == 2 || receivedDataType == 3)
                && receivedDataSeri instanceof String) {//普通的跳转

            // createUri returns null for an empty or unparsable string, and analysisDeepLink then
            // returns after clearing the dsc value.
            Uri deepLink = createUri((String) receivedDataSeri);
            //延迟 deep link
            if (receivedDataType == 3) {
                // For a deferred link, the ad parameter is recorded as the access source before
                // routing, and the stored deferred link is removed so it is not replayed.
                changeBiAccessAppSource(deepLink);
                UserConfig.getInstance(context).removeKeys("app_flyer_deferred_deep_link");
            }
            analysisDeepLink(context, currentFragment, deepLink);
            // Set for both type 2 and type 3 links once routing has been attempted.
            UserConfig.getInstance(context).setDeferredLinkDone(true, true);

        }
    }

    /**
     * 消息处理完毕后，去掉intent里的数据
     *
     * @param intent 数据
     */
    public static void clearGCMIntentData(Intent intent) {
        // Only the two inner keys are removed and the outer bundle stays, so hasPushMsg still
        // returns true afterwards while doNotification reads type 0 and returns.
        if (intent == null || intent.getBundleExtra("key_received_data_from_visitor_bundle") == null) {
            return;
        }

        Bundle bundle = intent.getBundleExtra("key_received_data_from_visitor_bundle");
        bundle.remove("key_received_data_from_visitor_bundle_data_type");
        bundle.remove("key_received_data_from_visitor_bundle_data");
    }

    /**
     * 是否有push信息
     *
     * @return 是否有push信息
     */
    public static boolean hasPushMsg(Context context, BaseFragment currentFragment, Intent intent) {
        // Checks only that the outer bundle exists, not that it still holds a type or payload.
        return context != null && currentFragment != null && intent != null
                && intent.getBundleExtra("key_received_data_from_visitor_bundle") != null;
    }

    /**
     * 处理DeepLink
     *
     * @param context 上下文对象
     * @param currentFragment 当前fragment
     */
    public static void analysisDeepLink(Context context, BaseFragment currentFragment, Uri deepLink) {

        //清空 dsc 值
        LittleCubePv.changeDscValue(null);

        // The dsc value is cleared before this check, so it is reset even when the link or
        // fragment is missing.
        if (currentFragment == null || deepLink == null) {
            return;
        }

        String module = deepLink.getAuthority();
        String id = getDeepLinkIdVal(deepLink);

        // A link without an authority is ignored after the dsc reset.
        if (!TextUtils.isEmpty(module)) {

            //打开网址
            if (isOutLink(module, id)) {
                // The order matters: an outlink opens the browser first, then the home tabs are
                // tried, and only remaining modules build a fragment.
                startBrowser(context, deepLink);
            } else if (!isJumToHomeContainer(context, currentFragment, module)) {
                // An unknown module gives a null fragment, which doJumpFragment passes to
                // ToolException.throwIllegalStateExceptionError before returning.
                BaseFragment baseFragment = getFragment4DeepLink(context, deepLink, module, id);
                doJumpFragment(context, currentFragment, baseFragment);
            }
        }
    }

    /**
     * 从DeepLink分析出广告参数，并设置为访问来源
     *
     * @param deepLink deep link
     */
    public static void changeBiAccessAppSource(Uri deepLink) {
        // An empty or null result leaves the previously stored access source unchanged.
        String accessAppSourceStr = parseAdParam(deepLink);
        if (!TextUtils.isEmpty(accessAppSourceStr)) {
            LittleCubePv.changeAccessAppSource(accessAppSourceStr);
        }
    }

    /**
     * 从DeepLink分析出广告参数
     *
     * @param deepLink deep link
     *
     * @return 广告参数
     */
    private static String parseAdParam(Uri deepLink) {
        // Stays null when there is no link or when any step below throws, since the exception is
        // caught and dropped.
        String adParam = null;

        if (deepLink != null) {

            String module = deepLink.getAuthority();

            String defaultKeyStr = "zy_cv";
            // Priority: a non-empty zy_af_cv parameter is used first; for webview and edtion links
            // zy_cv is read from inside the decoded URL; otherwise zy_cv is read from the deep
            // link itself.
            String queryStr = deepLink.getQueryParameter("zy_af_cv");

            try {

                //app flyer 参数
                if (!TextUtils.isEmpty(queryStr)) {
                    adParam = ToolsEncrypt.urlDecode(queryStr);
                //http链接
                } else if (isHttpDeepLink(module)) {
                    String id = getDeepLinkIdVal(deepLink);
                    // The id is URL-decoded and then Base64-decoded into the embedded URL.
                    String url = decryptCode(id);
                    // getQueryByKey returns "" rather than null when the key is missing, which the
                    // caller treats the same as absent.
                    adParam = getQueryByKey(url, defaultKeyStr);
                //其他
                } else {
                    // Any exception thrown here ends in the empty catch block below, leaving
                    // adParam null.
                    adParam = ToolsEncrypt.urlDecode(deepLink.getQueryParameter(defaultKeyStr));
                }

            } catch (Exception e) {
            }

        }

        return adParam;
    }

    /**
     * 处理deep link：带 af_deeplink 时，多余的"?"替换为"&"
     *
     * @param deepLinkStr 原始deep link
     *
     * @return 处理后的deep link
     */
    public static Uri createUri(String deepLinkStr) {

        Uri uri = null;

        // An empty or null string gives a null URI, which analysisDeepLink treats as nothing to
        // do.
        if (TextUtils.isEmpty(deepLinkStr)) {
            return null;
        }

        try {
            // getQueryParameter throws on non-hierarchical URIs such as "mailto:x"; the catch logs
            // the exception and returns null.
            uri = Uri.parse(deepLinkStr);
            //处理链接
            if (!TextUtils.isEmpty(uri.getQueryParameter(DEEPLINK_AF_MARK))) {
                uri = formatUri(uri);
            }
        } catch (Exception e) {
            ToolException.printStackTrace(BusinessNotification.class, e);
            uri = null;
        }

        return uri;
    }

    /**
     * 获取商品详情页面
     *
     * @param gooId 商品ID
     * @param traceCode 统计code
     *
     * @return {@link FragmentGoodsDetailHome}
     */
    public static BaseFragment getGoodsDetailFragment(int gooId, String traceCode) {
        // A non-positive id, such as the "0" default from a link without a path, yields null,
        // which doJumpFragment then rejects.
        if (gooId <= 0) {
            return null;
        }
        String screenName = null;
        // The screen name of the fragment currently shown is recorded as the source, falling back
        // to "SysNotification" when there is none or it is empty.
        if (CurrentFragmentManager.getInstance().getFragment() != null) {
            screenName = CurrentFragmentManager.getInstance().getFragment().getTagGAScreenName();
        }
        if (TextUtils.isEmpty(screenName)) {
            screenName = "SysNotification";
        }

        GoodsDetailBundle builder = new GoodsDetailBundle.Builder(screenName)
                .setGoodsId(gooId)
                .setLcId(traceCode)
                .build();

        return FragmentGoodsDetailHome.getInstance(builder);
    }

    /**
     * 获取订单详情页面
     *
     * @param orderId orderId
     *
     * @return {@link FragmentOrderDetail}
     */
    public static BaseFragment getOrderDetailFragment(int orderId) {
        return FragmentOrderDetail.getInstance(orderId);
    }

    /**
     * 获取WishList页面
     *
     * @return {@link FragmentWishlist}
     */
    public static BaseFragment getWishListFragment() {
        return FragmentWishlist.getInstance(true);
    }

    /**
     * 获取webview页面
     *
     * @param seoTitle seo title
     * @param seoUrl seo url
     * @param traceCode 统计code
     *
     * @return {@link FragmentWebView}
     */
    public static BaseFragment getWebViewFragment(String seoTitle, String seoUrl, String traceCode) {
        // Wraps the URL, title and trace code in an entity initialised for web display.
        EdtionEntity edtionEntity = new EdtionEntity();
        edtionEntity.init4Web(traceCode, seoUrl, seoTitle);
        return FragmentWebView.getInstance(edtionEntity);
    }

    /**
     * 获取原生活动页面
     *
     * @param topicId 活动ID
     * @param title 活动标题
     * @param traceCode 统计code
     *
     * @return {@link FragmentAdOriginal}
     */
    public static BaseFragment getBannerOriginalFragment(int topicId, String title, String traceCode) {
        // Wraps the topic id, title and trace code in an entity initialised for a native topic
        // page.
        EdtionEntity edtionEntity = new EdtionEntity();
        edtionEntity.init4Original(topicId, title, traceCode);
        return FragmentAdOriginal.getInstance(edtionEntity);
    }

    /**
     * 一级分类页面
     *
     * @param title title
     * @param categoryId 一级分类ID
     * @param traceCode 统计code
     *
     * @return {@link FragmentNewCategories}
     */
    public static BaseFragment getCategoriesFragment(String title, String categoryId, String traceCode) {
        // An empty category id yields null; otherwise the id is converted with
        // ToolsMath.toInteger.
        return TextUtils.isEmpty(categoryId) ? null : FragmentNewCategories.getInstance(ToolsMath.toInteger(categoryId), title, traceCode);
    }

    /**
     * 跳转Fragment
     *
     * @param context context
     * @param currentFragment 当前fragment
     * @param nextFragment 目标fragment
     */
    public static void doJumpFragment(Context context, BaseFragment currentFragment, BaseFragment nextFragment) {
        // Any null argument is passed to ToolException.throwIllegalStateExceptionError, and no
        // jump happens.
        if (context == null || currentFragment == null || nextFragment == null) {
            ToolException.throwIllegalStateExceptionError(BusinessNotification.class.getSimpleName(), " -> doJumpFragment() 有值为null, ctx:" + context + ", curr:" + currentFragment+ ", next:" + nextFragment);
            return;
        }

        // The context must be a MainFragmentActivity because the cast below reads its run time.
        if (!(context instanceof MainFragmentActivity)) {
            ToolException.throwIllegalStateExceptionError(BusinessNotification.class.getSimpleName(), " -> doJumpFragment() 参数ctx不是MainFragmentActivity实例" +
                    ", currTag:" + currentFragment.getTagClassName() +", nextTag:" + nextFragment.getTagClassName());
            return;
        }

        // A jump requested while the current fragment is not resumed is dropped rather than
        // queued, and an event is sent instead; the nanosecond differences are divided by
        // 1,000,000,000 and truncated, e.g. 2,500,000,000 ns gives 2 seconds.
        if (!currentFragment.isResumed()) {
            long activityTime = (System.nanoTime() - ((MainFragmentActivity) context).getActivityRunTime()) / 1000000000;
            long appRunTime = (System.nanoTime() - ApplicationMain.APP_START_TIME) / 1000000000;
            ToolsGA.sendEvent("PageJumper", "PushCancel",
                    "AppSubTime:" + appRunTime + ",ActivitySubTime:" + activityTime);
            return;
        }

        //跳转Fragment
        currentFragment.addBackFragmentForResult(currentFragment, nextFragment);
    }

    /**
     * 跳转Fragment
     *
     * @param context context
     * @param currentFragment 当前fragment
     * @param showType 显示的fragment
     */
    public static void doJumpFragment(Context context, BaseFragment currentFragment, byte showType) {
        // Same null and context guards as the fragment overload, without a target fragment to
        // check.
        if (context == null || currentFragment == null) {
            ToolException.throwIllegalStateExceptionError(BusinessNotification.class.getSimpleName(), " -> doJumpFragment() 有值为null, ctx:" + context + ", curr:" + currentFragment+ ", showType:" + showType);
            return;
        }

        if (!(context instanceof MainFragmentActivity)) {
            ToolException.throwIllegalStateExceptionError(BusinessNotification.class.getSimpleName(), " -> doJumpFragment() 参数ctx不是MainFragmentActivity实例" +
                    ", currTag:" + currentFragment.getTagClassName() +", showType:" + showType);
            return;
        }

        // Same rule as the other overload: a non-resumed fragment drops the tab switch and only
        // the event is sent.
        if (!currentFragment.isResumed()) {
            long activityTime = (System.nanoTime() - ((MainFragmentActivity) context).getActivityRunTime()) / 1000000000;
            long appRunTime = (System.nanoTime() - ApplicationMain.APP_START_TIME) / 1000000000;
            ToolsGA.sendEvent("PageJumper", "PushCancel",
                    "AppSubTime:" + appRunTime + ",ActivitySubTime:" + activityTime);
            return;
        }

        //跳转Fragment，1 为首页
        if (1 == showType) {
            // Code 1 goes home; other codes come from isJumToHomeContainer: 2 categories, 3
            // trending, 4 cart, 5 account.
            currentFragment.changeFragmentToHome();
        } else {
            currentFragment.changeFragmentToHomeContainerTab(showType);
        }
    }

    /**
     * 获取url对应key的值
     *
     * @param url url
     * @param key key
     *
     * @return value
     */
    public static String getQueryByKey(String url, String key) {
        // Returns "" rather than null when the URL or key is empty or the URL has no '?'.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key) || !url.contains("?")) {
            return "";
        }

        // Takes everything after the first '?', so the values returned are the URL-decoded
        // parameter text.
        String str = url.substring(url.indexOf("?") + 1);

        if (TextUtils.isEmpty(str)) {
            return "";
        }

        String[] strs = str.split("&");        // 分割多个参数
        for (int i = 0; i < strs.length; i++) {// 每个参数的键和值
            String param = strs[i];
            // Matches by prefix and returns the first hit, e.g. key "title" on "a=1&title=Sale"
            // gives "Sale"; a matching parameter without '=' gives "".
            if (param.startsWith(key)) {
                return param.contains("=") ? ToolsEncrypt.urlDecode(param.substring(param.indexOf("=") + 1)) : "";
            }
        }

        return "";
    }

    /**
     * 获取DeepLink Fragment
     *
     * @param context context
     * @param deepLink deep link
     * @param module module
     * @param id id
     */
    private static BaseFragment getFragment4DeepLink(Context context, Uri deepLink, String module, String id) {

        // Stays null when no module matches, and the caller passes that null to doJumpFragment.
        BaseFragment baseFragment = null;
        if (DEEPLINK_MODULE_GOODS.equalsIgnoreCase(module)) {
            baseFragment = getGoodsDetailFragment(ToolsMath.toInteger(id), deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//商品
        } else if (DEEPLINK_MODULE_CATEGORY.equalsIgnoreCase(module)) {
            baseFragment = getCategoriesFragment(deepLink.getQueryParameter(DEEPLINK_KEY_TITLE), id, deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//分类
        } else if (DEEPLINK_MODULE_FLASHSALE.equalsIgnoreCase(module)) {
            // The id is "0" when the link has no path segment; then the list page opens at the
            // time given by the "time" query parameter.
            if (!id.equals("0")) {
                baseFragment = FragmentFlashSale.getInstance(ToolsMath.toLong(id), deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//Flash Sale 具体页
            } else {
                baseFragment = FragmentFlashSale.getInstance(ToolsMath.toLong(deepLink.getQueryParameter("time")), deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//Flash Sale 列表
            }

        } else if (isHttpDeepLink(module)) {
            // The id holds an encoded URL; after decoding, its own title and tracecode parameters
            // are read from it instead of from the deep link.
            String url = decryptCode(id);
            baseFragment = getWebViewFragment(getQueryByKey(url, DEEPLINK_KEY_TITLE), url, getQueryByKey(url, DEEPLINK_KEY_TRACE));//WEBVIEW
        } else if (DEEPLINK_MODULE_TOPIC.equalsIgnoreCase(module)) {
            baseFragment = getBannerOriginalFragment(ToolsMath.toInteger(id), deepLink.getQueryParameter(DEEPLINK_KEY_TITLE), deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//专题
        } else if (DEEPLINK_MODULE_NEWARRIVAL.equalsIgnoreCase(module)) {
            baseFragment = FragmentNewArrival.getInstance(deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//New Arrivals
        } else if (DEEPLINK_MODULE_TOPSALE.equalsIgnoreCase(module)) {
            baseFragment = FragmentTopSale.getInstance(deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//热销榜
        } else if (DEEPLINK_MODULE_WISHLIST.equalsIgnoreCase(module)) {
            baseFragment = FragmentWishlist.getInstance(deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//Wishlist
        } else if (DEEPLINK_MODULE_HISTORY.equalsIgnoreCase(module)) {
            baseFragment = FragmentHistory.getInstance(deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//浏览历史
        } else if (DEEPLINK_MODULE_BONUS.equalsIgnoreCase(module)) {
            baseFragment = FragmentMyCoupon.getInstance(deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//红包列表
        } else if (DEEPLINK_MODULE_MESSAGE.equalsIgnoreCase(module)) {
            baseFragment = FragmentMessage.getInstance(deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//消息记录
        } else if (DEEPLINK_MODULE_ORDERLIST.equalsIgnoreCase(module)) {
            baseFragment = FragmentMyOrder.getInstance(ToolsMath.toInteger(id), deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//订单列表
        } else if (DEEPLINK_MODULE_SPECIALSALE.equalsIgnoreCase(module)) {
            baseFragment = FragmentSpecialOffer.getInstance();//特惠商品
        } else if (DEEPLINK_MODULE_LOGISTICS.equalsIgnoreCase(module)) {
            // The logistics page takes its order id from the orderId query parameter, unlike the
            // order detail page, which uses the path id.
            Jump2WebViewDisplayModel webDisplayModel = new WebView4DisplayVHelper().getShippingTrackModel(context, ToolsMath.toInteger(deepLink.getQueryParameter(DEEPLINK_KEY_ORDER_ID)));
            baseFragment = FragmentWebView4Display.getInstance(webDisplayModel, deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//物流信息
        } else if (DEEPLINK_MODULE_ORDER_DETAIL.equalsIgnoreCase(module)) {
            baseFragment = FragmentOrderDetail.getInstance(ToolsMath.toInteger(id), deepLink.getQueryParameter(DEEPLINK_KEY_TRACE));//FragmentOrderDetail
        }

        return baseFragment;
    }

    /**
     * 是否跳转到首页容器的tab
     *
     * @param context context
     * @param currentFragment 当前fragment
     * @param module 跳转模块
     *
     * @return true:是的
     */
    private static boolean isJumToHomeContainer(Context context, BaseFragment currentFragment, String module) {
        // True means a tab switch was requested here, so analysisDeepLink does not build a
        // fragment as well.
        boolean isShowByHomeContainerTab = true;
        if (DEEPLINK_MODULE_ACCOUNT.equalsIgnoreCase(module)) {//个人中心

            // Tab code 5 is handled by changeFragmentToHomeContainerTab in doJumpFragment.
            doJumpFragment(context, currentFragment, (byte) 5);
        } else if (DEEPLINK_MODULE_TRENDING.equalsIgnoreCase(module)) {//趋势

            doJumpFragment(context, currentFragment, (byte) 3);
        } else if (DEEPLINK_MODULE_HOME.equalsIgnoreCase(module)) {//首页

            doJumpFragment(context, currentFragment, (byte) 1);
        } else if (DEEPLINK_MODULE_CART.equalsIgnoreCase(module)) {//购物车

            doJumpFragment(context, currentFragment, (byte) 4);
        } else if (DEEPLINK_MODULE_CATEGORIES.equalsIgnoreCase(module)) {//分类

            doJumpFragment(context, currentFragment, (byte) 2);
        } else {
            isShowByHomeContainerTab = false;
        }
        return isShowByHomeContainerTab;
    }

    /**
     * 处理GCM数据
     *
     * @param context context
     * @param currentFragment 当前fragment
     * @param receivedData GCM数据
     */
    private static void doGcmReceivedData(Context context, BaseFragment currentFragment, BaseGcmReciverEntity receivedData) {

        // Without a fragment or data there is nothing to route, so the push is silently ignored.
        if (currentFragment == null) {
            return;
        }

        if(receivedData == null) {
            return;
        }

        // A non-empty deep link JSON takes precedence; only pushes without one are handed to the
        // entity's own doPushTaskThing.
        if (!TextUtils.isEmpty(receivedData.getDeepLink())) {
            progressDeepLink4Login(context, currentFragment, receivedData);
        } else {
            receivedData.doPushTaskThing(context, currentFragment);
        }
    }

    /**
     * 普通跳转：已登录且有 login 链接时用 login，否则用 any
     *
     * @param context context
     * @param currentFragment 当前fragment
     * @param receivedData GCM 原始数据
     */
    private static void progressDeepLink4Login(Context context, BaseFragment currentFragment, BaseGcmReciverEntity receivedData) {
        try {
            // The deep link field is JSON holding a login link and an any link; any exception from
            // parsing or routing is logged and the push is left unhandled.
            GcmDeepLinkEntity deepLinkInfo = JSONObject.parseObject(receivedData.getDeepLink(), GcmDeepLinkEntity.class);

            SettingsManager settingsManager = SettingsManager.getSettingsManager(context);
            // The login link is used only when the user is logged in and it is present; e.g. a
            // logged-out user gets the any link. A null link makes createUri return null, so
            // routing stops.
            if (settingsManager.isLogin() && deepLinkInfo.getLogin() != null) {
                analysisDeepLink(context, currentFragment, createUri(deepLinkInfo.getLogin()));
            } else {
                analysisDeepLink(context, currentFragment, createUri(deepLinkInfo.getAny()));
            }
        } catch (Exception e) {
            ToolException.printStackTrace(BusinessNotification.class, e);
        }
    }

    /**
     * 是否跳转到not found页面
     *
     * @param receivedData GCM原始数据
     *
     * @return true:是
     */
    private static boolean isJumpToNotFoundPage(Context context, BaseGcmReciverEntity receivedData) {
        // A missing entity is treated as not redirected, so the caller then hands the null on to
        // doGcmReceivedData, which ignores it.
        if (receivedData == null) return false;

        //消息是发送给其他人的
        return receivedData.haveUserId() && !TextUtils.isEmpty("" + receivedData.getUserId()) && !TextUtils.equals("" + receivedData.getUserId(), SettingsManager.getSettingsManager(context).getUserId());
    }

    /**
     * 取第一段路径作为id，没有时为"0"
     */
    private static String getDeepLinkIdVal(Uri deepLink) {
        String id = "0";
        if (deepLink != null) {
            List<String> idValList = deepLink.getPathSegments();
            id = ToolList.isNotEmpty(idValList) ? idValList.get(0) : "0";
        }
        return id;
    }

    /**
     * 解密code
     *
     * @param code code
     *
     * @return 明文
     */
    private static String decryptCode(String code) {
        // An empty code yields null, which getQueryByKey treats as an empty URL and startBrowser
        // skips.
        if (TextUtils.isEmpty(code)) {
            return null;
        }

        // URL-decoding runs before Base64 decoding with DEFAULT flags, and the bytes are converted
        // to a String using the platform default charset.
        return new String(Base64.decode(ToolsEncrypt.urlDecode(code).getBytes(), Base64.DEFAULT));
    }

    /**
     * "?"只有一个，多余一个的替换为&
     *
     * @param sb 原url
     */
    private static void replaceQuestionMark(StringBuffer sb) {
        // Keeps the first '?' and replaces each later one in place, e.g. "a?b?c?d" becomes
        // "a?b&c&d"; i steps one past each match, so the scan continues after the replaced
        // character.
        int i = 0;
        int count = 0;

        while ((i = sb.indexOf("?", i)) != -1) {
            if (++count > 1) {
                sb.replace(i, i + 1, "&");
            }
            i += 1;
        }
    }

    /**
     * 保留第一个"?"，之后的"?"替换为"&"
     *
     * @param uri 待处理的uri
     *
     * @return 处理结果
     */
    private static Uri formatUri(Uri uri) {
        // The whole URI string is rewritten and parsed again; on failure the exception is logged
        // and null is returned.
        StringBuffer link = new StringBuffer(uri.toString());
        replaceQuestionMark(link);

        Uri newUri = null;

        try {
            newUri = Uri.parse(link.toString());
        } catch (Exception e) {
            ToolException.printStackTrace(BusinessNotification.class, e);
        }
        return newUri;
    }

    /**
     * 是否是http
     *
     * @param module 模块
     *
     * @return true:是
     */
    private static boolean isHttpDeepLink(String module) {
        // Both modules carry a Base64-encoded, URL-encoded target URL as their path id.
        return DEEPLINK_MODULE_WEBVIEW.equalsIgnoreCase(module) || DEEPLINK_MODULE_EDTION.equalsIgnoreCase(module);
    }

    /**
     * outlink 打开浏览器
     *
     * @param module 模块
     * @param id id
     *
     * @return true:是
     */
    private static boolean isOutLink(String module, String id) {
        // Only a link whose module is "javascriptbridge" and whose first path segment is "outlink"
        // opens the external browser.
        return "javascriptbridge".equalsIgnoreCase(module)
                && "outlink".equalsIgnoreCase(id);
    }

    /**
     * 打开浏览器
     *
     * @param context context
     * @param deepLink deeplink
     */
    private static void startBrowser(Context context, Uri deepLink) {
        // The second path segment holds the encoded target, e.g. javascriptbridge/outlink/<code>;
        // with fewer than two segments, or when decoding gives an empty URL, nothing is opened.
        List<String> idValList = deepLink.getPathSegments();

        if (idValList.size() >= 2) {
            String url = decryptCode(idValList.get(1));
            if (!TextUtils.isEmpty(url)) {
                Intent channelIntent = new Intent();
                channelIntent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                channelIntent.setData(content_url);
                context.startActivity(channelIntent);
            }
        }
    }

}
