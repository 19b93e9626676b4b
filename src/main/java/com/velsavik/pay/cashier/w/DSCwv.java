/*
 * CWV for a web payment step that ends in one of two ways. If the page navigates to the return
 * URL's host, Callback2.onResult receives "S". If page script calls webviewInstance.callNative,
 * onResult receives its message. Load failures from CWV arrive through onError. Set the callback
 * and the return URL before loading.
 */
package com.velsavik.pay.cashier.w;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class DSCwv extends CWV {
    private Callback2 callback;
    private String returnUrl = "";

    public DSCwv(Context context) {
        super(context);
    }

    public DSCwv(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DSCwv(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    protected void initWebSettings() {
        super.initWebSettings();
        // Replaces the PageClient set by super while keeping its loading behaviour through
        // inheritance; this runs inside the super constructor.
        setWebViewClient(new ReturnUrlClient());
        addJavascriptInterface(new NativeBridge(), "webviewInstance");
    }

    @Override
    protected void onLoadFailed() {
        super.onLoadFailed();

        if (callback != null) {
            // No exception object is passed, so failures always arrive as null.
            callback.onError(null);
        }
    }

    public void setCallBack(Callback2 callBack) {
        this.callback = callBack;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public class ReturnUrlClient extends PageClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Uri webUri = Uri.parse(url);
            String host = webUri.getHost();
            // Matches on host only, ignoring scheme and path, and an empty return URL has no host
            // and never matches. The navigation is consumed only when a callback exists.
            if (host != null && host.equals(Uri.parse(returnUrl).getHost())) {
                if (callback != null) {
                    callback.onResult("S");
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    public interface Callback2 {
        void onError(Exception error);

        void onResult(String result);
    }

    /**
     * JavaScript interface methods run on a WebView background thread, so this callback is not
     * invoked on the UI thread.
     */
    class NativeBridge {
        @JavascriptInterface
        public void callNative(String msg) {
            if (callback != null) {
                callback.onResult(msg);
            }
        }
    }
}
