// Stand-in for the blueware (OneAPM) agent's WebViewAdapterFactory: wraps a web view for the
// monitor.
package com.blueware.agent.android.util.performance;

import android.webkit.WebView;

public final class WebViewAdapterFactory {
    private WebViewAdapterFactory() {
    }

    public static WebViewAdapter newWebViewAdapter(WebView webView) {
        return new WebViewAdapter(webView);
    }
}
