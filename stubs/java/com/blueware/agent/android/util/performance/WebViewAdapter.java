// Stand-in for the blueware (OneAPM) agent's web view wrapper: the web view a monitor watches.
package com.blueware.agent.android.util.performance;

import android.webkit.WebView;

public class WebViewAdapter {
    private final WebView webView;

    WebViewAdapter(WebView webView) {
        this.webView = webView;
    }
}
