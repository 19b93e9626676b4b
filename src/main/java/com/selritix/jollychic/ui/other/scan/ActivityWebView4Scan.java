/*
 * Shows a scanned H5 page in a WebView and lets it start the pay SDK. The page posts JSON through
 * the "jolychicTheme" bridge. Each message is moved to the UI thread and handed to the presenter.
 * The presenter checks it and calls invokeJPSDK, which stores the JS callback name and starts the
 * SDK. The SDK's result comes back through onActivityResultInner as request 2004. A successful
 * result is sent to the page by calling that callback with escaped JSON. Load errors on the first
 * URL, or any finished page while offline, switch to a bundled 404 page.
 */
package com.selritix.jollychic.ui.other.scan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.velsavik.pay.cashier.sdk.BrivaNorModel;
import com.velsavik.pay.cashier.sdk.PayResult;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.other.func.webview.model.ActivityWebViewParamsModel;
import com.selritix.jollychic.ui.pay.PaymentHelper;
import com.selritix.jollychic.ui.pay.cashier.model.PayResultModel;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

/**
 * <pre>
 *     desc   : 展示Html
 * </pre>
 */
@Route(path = "/app/ui/other/scan/ActivityWebView4Scan", extras = 3)
public class ActivityWebView4Scan extends ActivityAnalyticsBase
        implements WebViewScanContract.SubView {

    private static final String TAG = "Jollychic:" + ActivityWebView4Scan.class.getSimpleName();

    @BindView(R.id.webview)
    BaseWebView webView;

    /**
     * The URL from the params, set once in bindData; only errors on this URL show the 404 page.
     */
    private String currentUrl;
    /**
     * Name of the page's JS function to call with the pay result; set in invokeJPSDK and read in
     * handlePayResult.
     */
    private String callbackName;

    /**
     * Created with the activity, so posted bridge work runs on the main thread, as WebView calls
     * require.
     */
    private Handler handler = new Handler();

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public IBasePresenter<ActivityWebViewParamsModel, WebViewScanContract.SubPresenter, WebViewScanContract.SubView> createPresenter() {
        return new WebViewScanPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initVariable(@NonNull Bundle parameters) {
        //切换语言
        LanguageManager.getInstance().changeLanguageConfigById(getActivityCtx());
    }

    @Override
    public void showHeader(@NonNull Bundle parameters) {
        ToolTitleBar.showTitleLeft(this, this);
        // getViewParams is cast to ActivityWebViewParamsModel, matching the presenter's generic
        // type.
        ToolTitleBar.showCenterButton(this, ((ActivityWebViewParamsModel) getViewParams()).getTitle());
    }

    @Override
    public void initView(@NonNull Bundle parameters) {
        setupWebView(webView);
    }

    @Override
    public void bindData(@NonNull Bundle parameters) {
        //加载URL
        currentUrl = ((ActivityWebViewParamsModel) getViewParams()).getUrl();
        webView.loadUrl(currentUrl);
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel resultModel) {
        switch (resultModel.getRequestCode()) {
            case 2004:
                // The PayResult is read from the "DATA" extra; a null intent leaves the page
                // untouched.
                Intent intent = resultModel.getResultIntent();
                if (intent == null) {
                    break;
                }
                PayResult payResult4Activity = (PayResult) intent.getSerializableExtra("DATA");
                handlePayResult(payResult4Activity);
                break;
            default:
        }
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.m_base_rl_title_left) {
            processBack();
        }
    }

    @Override
    public void onBackPressed() {
        processBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true without calling super keeps the key from the default handling, so
            // processBack decides what back does.
            processBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public WebViewScanContract.SubView getSubView() {
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview_scan;
    }

    @Override
    public String getTagGAScreenName() {
        return "H5Page";
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20025;
    }

    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true and loads the URL itself, keeping navigation in this view;
            // YouTube watch links, and any link once the activity is inactive, load nothing.
            if (!isActive() || url.contains("www.youtube.com/watch")) {
                return true;
            }
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Later navigations don't update currentUrl, so failures on other pages keep the
            // WebView's own error display.
            if (!isActive() || !failingUrl.equals(currentUrl)) {
                return;
            }
            getMsgBox().hideLoading();
            view.loadUrl("file:///android_asset/page/page_404.html");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // While offline, any finished page is replaced by the local 404 page; skipping that
            // URL itself stops the 404 page from reloading in a loop.
            if (isActive() && !NetworkUtil.isNetworkConnected(getActivityCtx())
                    && !TextUtils.equals(url, "file:///android_asset/page/page_404.html")) {
                getMsgBox().hideLoading();
                view.loadUrl("file:///android_asset/page/page_404.html");
            }
            super.onPageFinished(view, url);
        }
    };

    /**
     * 初始化WEBVIEW
     */
    @SuppressLint("AddJavascriptInterface")
    private void setupWebView(BaseWebView webView) {
        // Before binding the field is null; setup is then skipped without error.
        if (webView == null) {
            return;
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Wide viewport is turned on only on API levels above 18.
        if (Build.VERSION.SDK_INT > 18) {
            webSettings.setUseWideViewPort(true);
        }
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setBlockNetworkImage(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);

        webSettings.setJavaScriptEnabled(true);
        //注入H5页面的js
        webView.addJavascriptInterface(new JsBridge(), "jolychicTheme");

        // Remote debugging of web contents is only enabled for debug builds on API 19 and up,
        // where the method exists.
        if (ToolAppExt.getEnvHome().isDebug() && Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
    }

    /**
     * 调用jp sdk
     */
    @Override
    public void invokeJPSDK(BrivaNorModel brivaNorDataModel, String callbackName) {
        // Stored before starting the SDK so the result, arriving later in onActivityResultInner,
        // can name the right JS function.
        this.callbackName = callbackName;
        //用JP统一接口调用SDK
        PaymentHelper.startBrivaNorSdk(this, brivaNorDataModel);
        // Hides the loading shown by the presenter before it parsed the SDK data.
        getMsgBox().hideLoading();
    }

    /**
     * 处理支付结果
     */
    private void handlePayResult(PayResult result) {
        boolean isPaySuccess = PaymentHelper.isPaySuccess(result);
        // Failed payments are not reported to the page at all.
        if (!isPaySuccess) {
            return;
        }

        result.getTradeStatus();

        PayResultModel payResultModel = new PayResultModel();
        payResultModel.setMsg(result.getMsg());
        payResultModel.setOrderNo(result.getOrderNo());
        payResultModel.setTradeNo(result.getTradeNo());
        // The page sees code 1 when the SDK code is 1 and code 2 for any other successful result.
        if (result.getCode() == 1) {
            payResultModel.setCode(1);
        } else {
            payResultModel.setCode(2);
        }
        //JP SDK支付结果回调JS接口，JSON放在单引号字符串里，需转义反斜杠和单引号
        String resultJson = JSON.toJSONString(payResultModel).replace("\\", "\\\\").replace("'", "\\'");
        // With callbackName "onPay" this loads
        // javascript:getWebViewJavascriptBridge.onPay('{...}').
        String Javascript = "javascript:getWebViewJavascriptBridge." + callbackName + "('" + resultJson + "')";
        webView.loadUrl(Javascript);
    }

    private class JsBridge {
        @JavascriptInterface
        public void setWebViewJavascriptBridge(final String data) {
            // Runs on a WebView thread; null data is dropped and the rest is posted to the main
            // thread.
            if (data != null) {
                handler.post(() -> processBridgeMessage(data));
            }
        }

        /**
         * 处理js消息
         */
        private void processBridgeMessage(String message) {
            // Messages arriving after the activity is no longer active are dropped.
            if (!isActive()) {
                return;
            }
            ((WebViewScanContract.SubPresenter) getPre().getSub()).processJavascriptBridge(message);
        }
    }

}
