/*
 * WebView that enables JavaScript, hides itself while a page loads, shows a LoadingDialog over it,
 * and treats a page not finished within 120 seconds as failed. PageClient drives the cycle:
 * onPageStarted shows the dialog and schedules showRun, and onPageFinished reveals the page and
 * cancels the timeout. Load errors or the timeout call onLoadFailed, which subclasses can extend.
 * loadState is 0 before any load, 1 once a page starts and -1 after a failure.
 */
package com.velsavik.pay.cashier.w;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velsavik.pay.cashier.flow.LoadingDialog;

/**
 * 可显示loading的WebView
 */
public class CWV extends WebView {
    public int loadState = 0;

    protected Dialog loadingDialog = null;

    /**
     * Timeout task; it posts message 2 to showHandler instead of acting itself.
     */
    private Runnable showRun = new Runnable() {
        @Override
        public void run() {
            Message message = showHandler.obtainMessage(2);
            showHandler.sendMessage(message);
        }
    };

    /**
     * Handles the timeout. It dismisses the dialog if the Activity is still alive and drops it so
     * the next page start creates a new one, then marks the load failed.
     */
    private Handler showHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (loadingDialog != null && getContext() != null) {
                if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
            onLoadFailed();
            showHandler.removeCallbacks(showRun);
        }
    };

    public CWV(Context context) {
        super(context);

        initWebSettings();
    }

    public CWV(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        initWebSettings();
    }

    public CWV(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);

        initWebSettings();
    }

    protected void initWebSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDefaultTextEncodingName("utf-8");
        setWebViewClient(new PageClient());
    }

    @Override
    public void loadUrl(String url) {
        onBeforeLoad();

        super.loadUrl(url);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        onBeforeLoad();

        super.postUrl(url, postData);
    }

    /**
     * Hook run before every loadUrl and postUrl; empty here.
     */
    protected void onBeforeLoad() {

    }

    /**
     * Keeps the page hidden after a failure; onPageFinished then leaves it hidden because
     * loadState is no longer positive.
     */
    protected void onLoadFailed() {
        loadState = -1;
        setVisibility(View.INVISIBLE);
    }

    //监听webview加载状态
    public class PageClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            onLoadFailed();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(webView, handler, error);
            onLoadFailed();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadState = 1;
            setVisibility(View.INVISIBLE);
            // The dialog is created lazily and reused across page starts until the timeout
            // discards it.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(getContext());
            }
            // The context must be an Activity, or this cast throws.
            if (!loadingDialog.isShowing() && !((Activity) getContext()).isFinishing()) {
                loadingDialog.show();
            }
            // Each page start, including redirects, queues another 120 000 ms timeout.
            // removeCallbacks in onPageFinished drops every queued one at once.
            showHandler.postDelayed(showRun, 120 * 1000);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Shows the page only when no failure was recorded since it started.
            setVisibility(loadState > 0 ? View.VISIBLE : View.INVISIBLE);
            super.onPageFinished(webView, url);

            if (loadingDialog != null && loadingDialog.isShowing()) {
                if (!((Activity) getContext()).isFinishing()) {
                    loadingDialog.dismiss();
                }
            }
            showHandler.removeCallbacks(showRun);
        }
    }
}
