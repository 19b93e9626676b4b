/*
 * Extends BaseWebView with a horizontal progress bar drawn over the page, a JavaScript bridge
 * named "jsCallback" and clients that forward page events to an optional WebViewCallback. init
 * runs after BaseWebView's settings, so values set here override them. When the device is offline
 * at page start, or when a load of mLoadUrl fails, a bundled 404 page is loaded through
 * loadUrl4Err. The back key walks web history while isInterceptGoBack is true.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.selritix.android.libs.common.other.MainThreadExecutor;
import com.selritix.android.libs.common.tool.NetworkUtil;

/**
 * Webview with loading progress bar
 *
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewWithProgressBar extends BaseWebView {

    private ProgressBar progressbar;
    private WebViewCallback callback;
    private JavaScriptInterfaceCallBack mJavaScriptInterfaceCallBack;

    /**
     * When true, the back key navigates web history whenever any exists.
     */
    private boolean isInterceptGoBack = true;

    public WebViewWithProgressBar(Context context) {
        super(context);
        init(context);
    }

    public WebViewWithProgressBar(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    public void loadUrl4Err(String url){
    	super.loadUrl(url);
    }

    public void initCallback(WebViewCallback callback) {
        this.callback = callback;
    }
    
    public void resetBarLayoutParams(int height){
        // AbsoluteLayout parameters pin the bar at 0,0 across the full width; height is in pixels.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
    }

    /**
     * init progress bar, settings and clients
     */
    private void init(Context context) {
        addProgressBar2View();
        initSettings();
        initClient(context);
    }

    /**
     * addProgressBar to webview
     */
    private void addProgressBar2View() {
        progressbar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        // Default bar height is 15 pixels.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 15, 0, 0));
        addView(progressbar);
    }

    /**
     * init webview settings
     */
    private void initSettings() {
        mJavaScriptInterfaceCallBack = new JavaScriptInterfaceCallBack();

        WebSettings webSetting = getSettings();
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes doRefreshPage to page script as jsCallback.doRefreshPage().
        addJavascriptInterface(mJavaScriptInterfaceCallBack, "jsCallback");

        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setBlockNetworkImage(false);

        // The wide viewport and overview mode are enabled only above API 18.
        if (Build.VERSION.SDK_INT > 18) {
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
        }
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
    }

    /**
     * init webviewclient and webchromeclient
     */
    private void initClient(final Context ctx) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (null != callback) {
                    // The callback is only informed and cannot cancel the load; the URL always
                    // loads through view.loadUrl, and returning true keeps the WebView from also
                    // loading it.
                    callback.shouldOverrideUrlLoading(view, url);
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Need internet connection
                if (NetworkUtil.isNetworkAvailable(ctx)) {
                    // Reached only with a network. Offline, the bundled 404 page loads instead,
                    // unless that page is the one starting now, which keeps it from reloading
                    // itself endlessly.
                    if (null != callback) {
                        callback.onPageStartedCallback(view, url);
                    }
				} else {
					// 非来自错误地址 则加载错误网络页
					if (!"file:///android_asset/page/page_404.html".equals(url)) {
						((WebViewWithProgressBar) view).loadUrl4Err("file:///android_asset/page/page_404.html");
					}
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (null != callback) {
                    callback.onPageFinishedCallback(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            	if(null != callback){
            		callback.onReceivedErrorCallback(view,failingUrl);
                    // When the callback claims an unsupported-scheme error, the view steps back if
                    // it can, and both the 404 fallback and super are skipped.
                    if(errorCode == ERROR_UNSUPPORTED_SCHEME && callback.onReceivedUnsupportedScheme(view, failingUrl)){
                        if(view.canGoBack()) {
                            view.goBack();
                        }
                        return;
					}
            	}
                // Only a failing URL equal to mLoadUrl swaps in the 404 page.
                if (failingUrl.equals(mLoadUrl)) {
                    ((WebViewWithProgressBar) view).loadUrl4Err("file:///android_asset/page/page_404.html");
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
             }
        });
        setWebChromeClient(createWebChromeClient());
    }

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                showProgress(progress);
                super.onProgressChanged(view, progress);
            }
        };
    }

    /**
     * show progress
     */
    private void showProgress(int progress) {
        // A value of 100 or more hides the bar; lower values show it again and set the progress,
        // so each new load brings the bar back.
        if (progress >= 100) {
            progressbar.setVisibility(View.GONE);
        } else {
            if (progressbar.getVisibility() == View.GONE) {
                progressbar.setVisibility(View.VISIBLE);
            }
            progressbar.setProgress(progress);
        }
    }

    /**
     * Intercept back press key
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isInterceptGoBack) {
            // Only a back key with history to return to is consumed; every other key goes to
            // super.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && canGoBack()) {
                goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean isInterceptGoBack() {
        return isInterceptGoBack;
    }

    public void setInterceptGoBack(boolean isInterceptGoBack) {
        this.isInterceptGoBack = isInterceptGoBack;
    }

    /**
     * Js callback
     *
     */
    final class JavaScriptInterfaceCallBack {

        @JavascriptInterface
        public void doRefreshPage() {
            // JavascriptInterface methods run off the main thread, so the reload of mLoadUrl is
            // posted to the main thread and routed through BaseWebView.loadUrl.
            MainThreadExecutor.getInstance().execute(() -> loadUrl(mLoadUrl));

        }

    }

    /**
     * Every method is a no-op by default, so subclasses override only what they need;
     * onReceivedUnsupportedScheme returns false, which lets error handling continue normally.
     */
    public static abstract class WebViewCallback {

    	public void onPageStartedCallback(WebView view, String url) {
		}

    	public void onPageFinishedCallback(WebView view, String url) {
		}

		public void onReceivedErrorCallback(WebView view, String url) {
		}

		public void shouldOverrideUrlLoading(WebView view, String url){
		}

        public boolean onReceivedUnsupportedScheme(WebView view, String url) { return false; }

    }

}
