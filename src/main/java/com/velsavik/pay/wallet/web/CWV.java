/*
 * Hosts wallet web pages in a WebView with JavaScript on, no caching and a cookie carrying the
 * session token, and lets those pages talk back through a bridge object named "webviewInstance".
 * Bridge calls arrive on the WebView's JavaScript thread and are only turned into Messages for
 * messageHandler, which parses their JSON on its own thread and either hands code and data to a
 * registered ResultCallback or acts itself by loading a URL, going back or calling a page function
 * with the token. Each page start shows a loading dialog and arms a 25-second timeout that
 * onPageFinished cancels; a timeout and every load error end in showError. Several paths cast the
 * view's context to an Activity, so it must be hosted in one.
 */
package com.velsavik.pay.wallet.web;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velsavik.pay.wallet.R;
import com.velsavik.pay.wallet.binding.ActivityHelper;
import com.velsavik.pay.cashier.flow.LoadingDialog;
import com.velsavik.pay.wallet.binding.MessageHelper;
import com.velsavik.pay.wallet.binding.WalletSession;

public class CWV extends WebView {

    /**
     * Created without a Looper, so it runs on the looper of the thread that constructs the view.
     * what 1 carries callNative JSON and what 2 carries setTitle JSON.
     */
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                JSONObject j = JSON.parseObject(String.valueOf(msg.obj));
                int c = j.getIntValue("code");
                JSONObject data = j.getJSONObject("data");
                // A registered callback takes every bridge result and the built-in handling below
                // is skipped. Without one: code 0 loads data.url, code 1 with no "fun" and url
                // "back" steps back in history or else forwards the back press to the hosting
                // activity, code 1 with a "fun" calls that page function with the token, and any
                // other code does nothing.
                if (null != callback) {
                    callback.onResult(c, data);
                } else {
                    String url = data.getString("url");
                    if (TextUtils.isEmpty(url)) {
                        url = "";
                    }
                    if (c == 0) {
                        loadUrl(url);
                    } else if (c == 2) {
                        // code 2 needs no action here
                    } else if (c == 1) {
                        String fun = j.getString("fun");
                        if (TextUtils.isEmpty(fun)) {
                            if ("back".equals(url)) {
                                if (canGoBack()) {
                                    goBack();
                                } else {
                                    ((AppCompatActivity) getContext()).onBackPressed();
                                }
                            }
                        } else {
                            callJs(fun, WalletSession.getInstance().getToken());
                        }
                    }
                }
            } else if (msg.what == 2) {
                JSONObject j = JSON.parseObject(String.valueOf(msg.obj));
                final String title = j.getString("title");
                ActivityHelper.setTitleBar((AppCompatActivity) getContext(), true, title);
            }
        }
    };

    public CWV(Context context) {
        super(context);
        initSettings();
    }

    public CWV(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public CWV(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    /**
     * Set through setWbCall; while non-null it receives every callNative result.
     */
    private ResultCallback callback;
    /**
     * Created lazily in onPageStarted and reused across page loads; set back to null only after a
     * timeout.
     */
    private Dialog loadingDialog = null;
    /**
     * Reached only through onTimeout. The dialog is dismissed only while the context is a live
     * Activity, but the reference is cleared either way so the next page start builds a fresh one.
     */
    private Handler dialogHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null != loadingDialog && null != getContext()) {
                if (getContext() instanceof Activity && !((Activity)getContext()).isFinishing()) {
                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }

            showError();
            dialogHandler.removeCallbacks(timeoutRunnable);
        }
    };

    /**
     * Posted with a 25000 ms delay in onPageStarted and removed in onPageFinished, so it runs only
     * when a page has not finished in time.
     */
    private Runnable timeoutRunnable = () -> onTimeout();

    private void onTimeout() {
        // Switches to a message so the error handling runs inside dialogHandler; its handler does
        // not check the what value.
        final Message m = dialogHandler.obtainMessage(2);
        dialogHandler.sendMessage(m);
    }


    public void setWbCall(ResultCallback call) {
        callback = call;
    }

    /**
     * Called from every constructor, so each instance gets the same settings, clients and bridge
     * however it is inflated.
     */
    private void initSettings() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDefaultTextEncodingName("utf-8");
        setWebViewClient(new WebClient());
        setWebChromeClient(new ChromeClient());
        addJavascriptInterface(new JsBridge(), "webviewInstance");
    }

    /**
     * Writes "t=<token>" for the URL's host before each load. A URL with no host, such as
     * "javascript:cb('x')", returns early without setting a cookie. Before API 21 the write is
     * pushed with CookieSyncManager, from 21 on with flush.
     */
    private void syncCookie(String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }

        cookieManager.setCookie(host, "t=" + WalletSession.getInstance().getToken());
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.getInstance().sync();
        } else {
            cookieManager.flush();
        }
    }

    /**
     * Builds a javascript: URL that calls fun with args as one single-quoted string. For example,
     * fun "onToken" with token "abc" gives "javascript:onToken('abc')". It is posted so the call
     * runs on the view's UI thread.
     */
    private void callJs(String fun, String args) {
        final String evaluateUrl = String.format("javascript:%s('%s')", fun, args);
        post(() -> evaluate(evaluateUrl));
    }

    /**
     * From KitKat the script runs through evaluateJavascript and its result is discarded. Earlier
     * versions load it as a URL, which passes through the loadUrl override, where syncCookie
     * returns early because a javascript: URL has no host.
     */
    private void evaluate(String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            evaluateJavascript(script, s -> ignoreResult(s));
        } else {
            loadUrl(script);
        }
    }

    /**
     * Every load, including those issued by messageHandler, refreshes the token cookie first.
     */
    @Override
    public void loadUrl(String url) {
        syncCookie(url);
        super.loadUrl(url);
    }

    @Override
    public void postUrl(String url, byte[] postData) {
        syncCookie(url);
        super.postUrl(url, postData);
    }

    private static void ignoreResult(String s) {
    }

    /**
     * Its annotated methods run on the WebView's JavaScript thread, so they only post messages and
     * leave view work to messageHandler.
     */
    class JsBridge {

        @JavascriptInterface
        public void callNative(String args) {
            final Message m = Message.obtain();
            m.what = 1;
            m.obj = args;
            messageHandler.sendMessage(m);
        }

        @JavascriptInterface
        public void setTitle(int type, String title) {
            final Message m = Message.obtain();
            m.what = 2;
            JSONObject json = new JSONObject();
            // String.valueOf turns a null title into the text "null".
            json.put("title", String.valueOf(title));
            json.put("type", type);
            m.obj = json.toJSONString();
            messageHandler.sendMessage(m);
        }
    }

    /**
     * Present only to install a WebChromeClient; progress updates are ignored.
     */
    class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }
    }

    /**
     * All three error callbacks, including SSL errors after the default handling, end in
     * showError.
     */
    public class WebClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            showError();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            showError();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            showError();
        }

        /**
         * The dialog is shown only if it is not already showing and the Activity is not finishing.
         * Each start posts another timeout, and removeCallbacks in onPageFinished clears all
         * pending posts of that runnable.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (null == loadingDialog) {
                loadingDialog = LoadingDialog.create(getContext());
            }

            if (!((Activity) getContext()).isFinishing() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }

            dialogHandler.postDelayed(timeoutRunnable, 25000);
        }

        /**
         * The dialog is dismissed but its reference is kept for the next page start, and the
         * pending timeout is cancelled.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (loadingDialog != null) {
                if (!((Activity) getContext()).isFinishing() && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            dialogHandler.removeCallbacks(timeoutRunnable);
        }
    }


    /**
     * Dismisses any visible loading dialog, hides the page with INVISIBLE so it keeps its layout
     * space, and shows an error toast from a string resource.
     */
    private void showError() {
        if (null != loadingDialog && !((Activity) getContext()).isFinishing() && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        this.setVisibility(View.INVISIBLE);
        MessageHelper.showToast(getContext(), R.string.jpw_d_61);
    }

    /**
     * Receives the numeric "code" and the "data" object from each callNative call while
     * registered.
     */
    public interface ResultCallback {
        void onResult(int code, JSONObject data);
    }
}
