/*
 * Base class for fragments that host a WebView and react to JSON messages sent by the page.
 * initWebView attaches three things: a shared WebViewClient that loads links in the same view and
 * swaps in a bundled 404 page when offline or when the target URL fails; a chrome client that
 * stops blocking network images once progress reaches 100; and a download listener that hands URLs
 * to an ACTION_VIEW intent. processJavascriptBridge parses a message, and matchAndProcessParams
 * runs only the first matching handler, such as login, SKU dialog, share, analytics, add-to-bag,
 * guide, coupon, topic or phone panel. Fields such as mCallBack, mGoodId, mSkuId, mOverRide and
 * mH5PageName carry values from a message to the request or login it triggers.
 */
package com.selritix.jollychic.ui.fragment.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.blueware.agent.android.instrumentation.webview.WebViewInstrumentation;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApi;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApiImpl;
import com.blueware.agent.android.util.performance.WebViewAdapterFactory;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.exception.ToolException;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.tool.ToolNetWork;
import com.selritix.jollychic.common.tool.ToolProgressDialog;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.common.tool.ToolsText;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.data.entity.serial.GoodsDetailBundle;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCart;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolGoods;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessWebView;
import com.selritix.jollychic.ui.fragment.FragmentAdOriginal;
import com.selritix.jollychic.ui.fragment.FragmentDialogIntegralGuide;
import com.selritix.jollychic.ui.fragment.FragmentGoodsDetailHome;
import com.selritix.jollychic.ui.fragment.FragmentMyCoupon;
import com.selritix.jollychic.ui.fragment.FragmentWebView;
import com.selritix.jollychic.ui.fragment.dialog.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;
import com.selritix.jollychic.ui.widget.webview.WebChromeClient4UploadFile;
import com.selritix.jollychic.ui.widget.webview.WebViewFileUploadCallback;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;
import com.ll.lib.log.ToolLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <dl>
 * <dd>Description:WebView Fragment基类 </dd>
 * </dl>
 */
public abstract class BaseFragmentForWebView extends BaseFragment {
    //params
    public final String PARAMS_LOADING = "loading";
    /**
     * These are keys read from the page's JSON message. matchParams treats a key as set only when
     * its value is the string "1". The handler tests loading for "0", tests guide and callus only
     * for presence, and also tests share for "2".
     */
    public final String PARAMS_USERINFO = "userInfo";
    public final String PARAMS_USERLOGIN = "userLogin";
    public final String PARAMS_SKU = "goodsSku";
    public final String PARAMS_BONUS = "goToBonus";
    public final String PARAMS_TOPIC = "goTopic";
    public final String PARAMS_SHARE = "share";
    public final String PARAMS_COUNTLY = "countly";
    public final String PARAMS_ADD_BAG = "addbag";
    public final String PARAMS_GUIDE = "guide";
    public final String PARAMS_CALL_US = "callus";
    public final String PARAMS_CALL_BACK = "callback";

    /**
     * Holds the callback name from the most recent userInfo, userLogin or addbag message.
     */
    protected String mCallBack;
    /**
     * Sent as the "lcm" value by sendCountlyEvent.
     */
    protected String mFeatureCode;
    /**
     * Set only when a native share message has dialog "0".
     */
    protected String mTopicsShareId;
    /**
     * onReceivedError shows the 404 page only when the failing URL equals this value.
     */
    protected String mTargetUrlSt;
    /**
     * An integer string parsed by requestAddToBag. do4ShoppingBag sets it to "0" when the message
     * has no overRide key.
     */
    private String mOverRide;
    /**
     * Goods id from an addbag or share message. requestAddToBag parses it as an int.
     */
    protected String mGoodId;
    /**
     * SKU id from the last addbag message, or "" when the message has none.
     */
    private String mSkuId;
    protected FragmentDialogSKU mDialogSKU;//规格dialog
    /**
     * Once true, sendCountlyEvent adds a "gid" entry. Nothing in this class sets it back to false.
     */
    protected boolean mIsGoodsShare;
    /**
     * Screen name reported by the page through a countly message. It is used as the login source
     * and is required before named events are sent.
     */
    private String mH5PageName;

    //mWebViewClient redirect.
    private WebViewClient mWebViewClient = new WebViewClient() {
        // Created lazily from the first view seen, then reused by both shouldOverrideUrlLoading
        // and onPageFinished.
        private OneapmWebViewClientApi oneapmApi;

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            if(this.oneapmApi == null){
                this.oneapmApi = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            // The URL is loaded in this same view unless the monitoring API reports that it
            // handled it.
            if (!oneapmApi.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view), url)) {
                view.loadUrl(url);
            }
            // Returning true stops the WebView from handling the URL itself, so every navigation
            // goes through the check above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            //OneAPM监控WebView
            if (this.oneapmApi == null) {
                this.oneapmApi = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            this.oneapmApi.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view), url);

            // When offline, any finished page other than the 404 page is replaced by it. The URL
            // comparison prevents a loop, since the 404 page finishing would otherwise trigger
            // another replacement.
            if (!ToolNetWork.isNetConnected(getActivity()) &&
                    !TextUtils.equals(url, "file:///android_asset/page/page_404.html")) {
                hideLoading();
                view.loadUrl("file:///android_asset/page/page_404.html");
            }

            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            //404 error
            if (failingUrl.equals(mTargetUrlSt)) {
                hideLoading();
                view.loadUrl("file:///android_asset/page/page_404.html");
            }
        }
    };

    //mDownLoadingListener.
    private DownloadListener mDownLoadingListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Nothing is downloaded inside the WebView; the URL is passed to whatever app handles
            // ACTION_VIEW for it.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    };

    //======================================init============================================
    /**
     * 初始化WebView各种客户端
     */
    protected void initWebView(BaseWebView webView) {
        //setWebViewClient
        WebViewClient slClient = mWebViewClient;
        // A BaseWebView that is not a WebView uses its own setter. A real WebView is routed
        // through WebViewInstrumentation instead.
        if (!(webView instanceof WebView)) {
            webView.setWebViewClient(slClient);
        } else {
            WebViewInstrumentation.setWebViewClient((WebView)webView, slClient);
        }

        //setWebChromeClient
        WebChromeClient chromeClient = createWebChromeClient();
        if (!(webView instanceof WebView)) {
            webView.setWebChromeClient(chromeClient);
        } else {
            WebViewInstrumentation.setWebChromeClient((WebView)webView, chromeClient);
        }

        //set DownLoadListener
        webView.setDownloadListener(mDownLoadingListener);

        //settings
        WebSettings webSetting = webView.getSettings();
        // Single-column layout is always set, but the wide viewport is enabled only on API levels
        // above 18.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT > 18) {
            webSetting.setUseWideViewPort(true);
        }
    }

    /**
     * 进入商品详情页
     */
    protected void gotoGoodsDetail(String goodsId, String lcId) {
        // goodsId is trimmed and parsed, so " 123 " opens goods 123. A non-numeric id is logged
        // and nothing is opened.
        try {
            GoodsDetailBundle bundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                    .setGoodsId(Integer.parseInt(ToolsText.trim(goodsId)))
                    .setLcId(lcId)
                    .build();

            FragmentGoodsDetailHome fragment = FragmentGoodsDetailHome.getInstance(bundle);
            addBackFragmentForResult(this, fragment);
        } catch (NumberFormatException e) {
            ToolLog.e(getClass().getSimpleName(), "Exception" + e);
        }
    }

    /**
     * 进入推广活动
     */
    protected void gotoPromotionalActivity(String adUrl, String title, String adCode) {
        // The entity is built for the web page form with the ad code, URL and title, then shown in
        // FragmentWebView.
        EdtionEntity edtionEntity = new EdtionEntity();
        edtionEntity.init4Web(adCode, adUrl, title);

        addBackFragmentForResult(this, FragmentWebView.getInstance(edtionEntity));
    }

    /**
     * 进入原创版块专题详情
     */
    protected void gotoOrgTopic(int edtionId, String title, String lcid) {
        // Same pattern as gotoPromotionalActivity, but the entity is built for an original topic
        // and shown in FragmentAdOriginal.
        EdtionEntity edtionEntity = new EdtionEntity();
        edtionEntity.init4Original(edtionId, title, lcid);

        addBackFragmentForResult(this, FragmentAdOriginal.getInstance(edtionEntity));
    }

    /**
     * 规格弹出层
     */
    protected void callSkuDialog(String goodsId, String pvId, ICallback callback) {
        // goodsId uses the same trim-and-parse rule as gotoGoodsDetail. The new dialog is kept in
        // mDialogSKU.
        try {
            mDialogSKU = FragmentDialogSKU.getInstance(Integer.parseInt(ToolsText.trim(goodsId)), pvId);
            mDialogSKU.showWithCallback(getActivity().getSupportFragmentManager(), callback, (short) 1);
        } catch (NumberFormatException e) {
            ToolLog.e(getClass().getSimpleName(), "Exception" + e);
        }
    }

    //======================================do============================================
    /**
     * 券逻辑，提供给JS的【内部】方法调用
     */
    protected void do4Coupon() {
        // Logged-in users go straight to coupons. Otherwise login is requested, and nothing
        // happens when mainActivity is null.
        if (mSettingsMgr.isLogin()) {
            gotoCoupon();
        } else if (mainActivity != null) {
            mainActivity.gotoLogin(11, 2013, getTagGAScreenName());
        }
    }

    /**
     * 添加购物车逻辑，提供给JS的【内部】方法调用
     */
    protected void processAddToBag() {
        // Same login gate as do4Coupon, with a different code passed to gotoLogin.
        if (mSettingsMgr.isLogin()) {
            requestAddToBag();
        } else if (mainActivity != null) {
            mainActivity.gotoLogin(11, 2019, getTagGAScreenName());
            ToolLog.v2Console(" --> processAddToBag(): screen name=" + getTagGAScreenName());
        }
    }

    /**
     * 请求添加购物车，提供给JS的【内部】方法调用
     */
    protected void requestAddToBag() {
        // mGoodId and mOverRide must hold integer strings, normally set by do4ShoppingBag. A
        // loading dialog is shown before the request, and the fragment's listener and
        // errorListener receive the reply.
        if (getActivity() != null) {
            //add shop_bag
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            ProtocolCart.getRequestAddShoppingBag(
                    Integer.parseInt(mGoodId), 1, "", mSkuId, 2,
                    Integer.parseInt(mOverRide), listener, errorListener);
        }
    }

    //=======================================get========================================

    /**
     * 发送给服务器的用户信息
     */
    @NonNull
    protected String getInfoString() {
        // The fields are collected into a map and serialized, for example
        // {"userId":"...","timestamp":"..."}. The timestamp is turned into a string by
        // concatenation, and key order follows HashMap, not insertion order.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mSettingsMgr.getUserId());
        map.put("userToken", mSettingsMgr.getUserToken());
        map.put("sessionId", LittleCubePv.getSessionId());
        map.put("pageViewId", getBiPvId(false));
        map.put("cookieId", CookieManager.getInstance().getCookieId());
        map.put("token", mSettingsMgr.getSafeToken());
        map.put("timestamp", mSettingsMgr.getTimestamp() + "");
        return JSON.toJSONString(map);
    }

    /**
     * 设置message信息
     */
    protected String setMessageCode(int messageCode) {
        // For example, messageCode 5 gives {"messageCode":5}.
        Map<String, Integer> hashMap = new HashMap<>();
        hashMap.put("messageCode", messageCode);

        return JSON.toJSONString(hashMap);
    }

    //=======================================process========================================
    /**
     * 处理商品详情
     */
    protected void processGoodsDetail(String responseContent) {
        if(isAdded()) {
            try {
                // The response is split on commas. "123,abc" opens goods 123 with lcId "abc",
                // while "123" opens it with a null lcId.
                String[] arrStr = responseContent.split(",");
                String lcId = null;
                if (arrStr.length > 1) {
                    lcId = arrStr[1];
                }

                gotoGoodsDetail(arrStr[0], lcId);
            } catch (Exception e) {
                ToolException.printStackTrace(getTagClassName(), "RunJavaScript -> runJs()" + " responseContent:" + responseContent, e);
            }
        }
    }

    protected void processJavascriptBridge(String responseContent) {
        // Messages are dropped once the fragment counts as deprecated. A null parse result is
        // ignored by matchAndProcessParams.
        if (!FragmentCommon.isFragmentDeprecated(this)) {
            JSONObject params = BusinessWebView.transformString(responseContent);
            matchAndProcessParams(params);
        }
    }

    /**
     * 匹配并处理参数
     */
    private void matchAndProcessParams(JSONObject params) {
        // Checks run in a fixed order, and only the first match is handled. For example,
        // {"loading":"0","share":"1"} only hides loading. Share "1" goes to system share before
        // share "2" is ever checked.
        if (params != null) {
            if (params.optString(PARAMS_LOADING).equals("0")) {
                hideLoading();
            } else if (matchParams(PARAMS_USERLOGIN, params)) {
                do4UserLogin(params);
            } else if (matchParams(PARAMS_SKU, params)) {
                do4SKU(params);
            } else if (matchParams(PARAMS_USERINFO, params)) {
                mCallBack = params.optString(PARAMS_CALL_BACK);
                do4UserInfo();
            } else if (matchParams(PARAMS_SHARE, params)) {
                do4SystemShare(params);
            } else if (matchParams(PARAMS_COUNTLY, params)) {
                do4Countly(params);
            } else if (matchParams(PARAMS_ADD_BAG, params)) {
                do4ShoppingBag(params);
            } else if (params.has(PARAMS_GUIDE)) {
                do4Guide(params);
            } else if (matchParams(PARAMS_BONUS, params)) {
                do4Coupon();
            } else if (matchParams(PARAMS_TOPIC, params)) {
                do4Topic(params);
            } else if (params.has(PARAMS_CALL_US)) {
                do4CallUs(params);
            } else if (params.optString(PARAMS_SHARE).equals("2")) {
                do4NativeShare(params);
            }
        }
    }

    /**
     * 响应H5拨打Call Us事件
     */
    private void do4CallUs(JSONObject params) {
        // The callus value is passed to the phone panel together with the current page view id.
        BusinessCommon.jumpToPhonePanel(getActivity(), getBiPvId(false), params.optString(PARAMS_CALL_US));
    }

    /**
     * 系统分享
     */
    protected void do4SystemShare(JSONObject params) {
        if(isAdded()) {
            try {
                // The url value is URL-decoded before sharing. A message without url does nothing.
                if (params.has("url")) {
                    BusinessWebView.share(getActivity(), this, ToolsEncrypt.urlDecode(params.getString("url")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToolLog.e(getTagClassName(), "share Exception : " + e);
            }
        }
    }

    /**
     * guide指引
     */
    private void do4Guide(JSONObject params) {
        // The guide is shown only for the value "checkIn" and only while the fragment is resumed.
        if (params.optString(PARAMS_GUIDE).equals("checkIn") && isResumed()) {
            showIntegralGuide();
        }
    }

    /**
     * 加入购物车
     */
    private void do4ShoppingBag(JSONObject params) {
        // All values are read only when gid is present. skuId falls back to "" through optString,
        // and overRide falls back to "0".
        if (params.has("gid")) {
            mGoodId = params.optString("gid");
            mOverRide = params.has("overRide") ? params.optString("overRide") : "0";
            mSkuId = params.optString("skuId");
            mCallBack = params.optString(PARAMS_CALL_BACK);
            processAddToBag();
        }
    }

    /**
     * 需要SKU加入购物车
     */
    private void do4SKU(JSONObject params) {
        if (params.has("goodsId")) {
            // adCode is passed as the pvId argument, or "" when it is absent. This fragment is the
            // callback.
            callSkuDialog(params.optString("goodsId"), params.has("adCode") ? params.optString("adCode") : "", this);
        }
    }

    /**
     * 跳转登录
     */
    private void do4UserLogin(JSONObject params) {
        // The callback is stored before branching, so it is available whether do4UserInfo runs now
        // or login happens first. The login source prefers the H5 page name when one is known.
        mCallBack = params.optString(PARAMS_CALL_BACK);
        if (mSettingsMgr.isLogin()) {
            do4UserInfo();
        } else if (mainActivity != null) {
            mainActivity.gotoLogin(11,
                    2013,
                    TextUtils.isEmpty(mH5PageName) ? getTagGAScreenName() : mH5PageName);
        }
    }

    /**
     * 调用系统分享
     */
    private void do4NativeShare(JSONObject params) {
        // dialog "0" only stores the topic id. Any other value marks a goods share, requests share
        // content and logs the click. mIsGoodsShare is set first so that the event includes gid.
        if (params.optString("dialog").equals("0")) {//goods topics
            mTopicsShareId = params.optString("id");
        } else {
            mIsGoodsShare = true;
            mGoodId = params.optString("id");
            requestShare(params.optString("type"), mGoodId);
            sendCountlyEvent("goodsdetail_share_click");
        }
    }

    public void requestShare(String type, String id){
        /*H5页面商品详情分享：只调接口，不开启自带分享弹框*/
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(id)) {
            ToolProgressDialog.showCustomLoading(getActivity(), true);
            ProtocolGoods.getShareContent(type, id, listener, errorListener);
        }
    }

    /**
     * 匹配参数：参数值匹配成功就返回true，否则false
     */
    private boolean matchParams(String paramsName,JSONObject jsonObject){
        // optString returns "" for a missing key, so an absent key never matches.
        return jsonObject.optString(paramsName).equals("1");
    }

    /**
     * 展示积分引导界面
     */
    private void showIntegralGuide() {
        SettingsManager settingsManager = SettingsManager.getSettingsManager(getActivity());
        // The guide is shown at most once, because the first-enter flag is cleared right after
        // showing it.
        if (settingsManager.getIsFirstEnterIntegral()){
            FragmentDialogIntegralGuide filterGuideDialog =
                    FragmentDialogIntegralGuide.getInstance(getBiPvId(false), getTagGAScreenName());
            filterGuideDialog.show(getActivity().getSupportFragmentManager(), getTagClassName());
            settingsManager.setFirstEnterIntegral(false);
        }
    }

    /**
     * 专题跳转
     */
    protected void do4Topic(JSONObject params) {
        // Missing keys give "", which matches no type below.
        String type = params.optString("type");
        String adCode = params.optString("adCode");

        // Type "1" opens an original topic with a parsed edtionId. Types "2" and "3" open a web
        // page. Every other type is ignored. Titles and URLs are URL-decoded first.
        if (type.equals("1")) {
            gotoOrgTopic(Integer.parseInt(params.optString("edtionId")), ToolsEncrypt.urlDecode(params.optString("title")), adCode);
        } else if (type.equals("3") || type.equals("2")) {//3为H5页面,2为第三方链接
            gotoPromotionalActivity(ToolsEncrypt.urlDecode(params.optString("adUrl")), ToolsEncrypt.urlDecode(params.optString("title")), adCode);
        }
    }

    /**
     * 请求UserInfo接口的回调方法
     */
    protected void do4UserInfo() {
    }

    /**
     * 跳转Coupon界面
     */
    private void gotoCoupon() {
        // The coupon screen is opened as a child that reports back to this fragment.
        FragmentMyCoupon fragmentMyCoupon = FragmentMyCoupon.getInstance();

        addBackFragmentForResult(this, fragmentMyCoupon);
    }

    /**
     * do4Countly JS交互计算方法
     */
    protected void do4Countly(JSONObject params) {
        // A screenname message records the page name and logs a view. A named event is sent only
        // after a page name is known; otherwise it is dropped.
        if (!TextUtils.isEmpty(params.optString("screenname"))) {
            mH5PageName = params.optString("screenname");
            CountlyManager.getInstance().sendViewPageName(mH5PageName);
        } else if (!TextUtils.isEmpty(params.optString("name")) && !TextUtils.isEmpty(mH5PageName)) {
            Map<String,String> paramsMap = getCountlyParamsMap(params);
            CountlyManager.getInstance().sendEvent(params.optString("name"),
                    mH5PageName, paramsMap);
        }
    }

    /**
     * 获取countly参数Map
     */
    @NonNull
    private Map<String,String> getCountlyParamsMap(JSONObject params){
        String keyStr;
        String valueStr;
        Map<String,String> paramsMap = new HashMap<>();
        // Every key is copied except countly, screenname and name. For example,
        // {"countly":"1","name":"tap","pos":"2"} yields {pos=2}.
        for (Iterator<String>iterator = params.keys(); iterator.hasNext();) {
            keyStr = iterator.next();
            //从params中剔除key为countly、screenname和name的项
            if (!PARAMS_COUNTLY.equals(keyStr) && !"screenname".equals(keyStr) && !"name".equals(keyStr)) {
                // Reset on each pass, so a key whose value getString rejects is stored with null
                // instead of the previous value.
                valueStr = null;
                try {
                    valueStr = params.getString(keyStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                paramsMap.put(keyStr, valueStr);
            }
        }
        return paramsMap;
    }

    /**
     * 发送CountlyManager事件，报文中添加商品ID
     */
    protected void sendCountlyEvent(String eventName) {
        // After a goods share, the event carries both lcm and gid. Otherwise it carries only lcm.
        if(mIsGoodsShare) {
            CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName(),
                    new String[]{"lcm", "gid"},
                    new String[]{mFeatureCode, mGoodId});
        } else {
            CountlyManager.getInstance().sendEvent(eventName, getTagGAScreenName(),
                    new String[]{"lcm"},
                    new String[]{mFeatureCode});
        }
    }

    /**
     * 创建WebChromeClient
     */
    private WebChromeClient createWebChromeClient() {
        WebChromeClient client;
        // The upload-capable client is used only when the host context implements
        // WebViewFileUploadCallback. Otherwise throwIllegalAccessError is called with a hint, and
        // a plain client is built if that returns.
        if (getContext() instanceof WebViewFileUploadCallback) {
            client = new WebChromeClient4UploadFile((WebViewFileUploadCallback) getContext()) {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    showProgress(view, newProgress);
                    super.onProgressChanged(view, newProgress);
                }
            };
        } else {
            ToolException.throwIllegalAccessError(WebViewWithProgressBar.class.getSimpleName(), " getWebChromeClient() -> 建议使用WebChromeClient4UploadFile, 支持文件上传功能!");

            client = new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    showProgress(view, newProgress);
                    super.onProgressChanged(view, newProgress);
                }
            };
        }

        return client;
    }

    /**
     * 加载完成后开启网络图片加载
     */
    private void showProgress(WebView webView, int newProgress) {
        // Network image blocking is turned off once progress reaches 100. This class never turns
        // it on.
        if (webView != null && newProgress >= 100) {
            webView.getSettings().setBlockNetworkImage(false);
        }
    }

}
