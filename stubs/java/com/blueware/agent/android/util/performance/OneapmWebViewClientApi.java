// Stand-in for the blueware (OneAPM) agent's web view monitor API.
package com.blueware.agent.android.util.performance;

public interface OneapmWebViewClientApi {
    /** True when the monitor handled the URL itself; the app loads it otherwise. */
    boolean shouldOverrideUrlLoading(WebViewAdapter webView, String url);

    void onPageFinished(WebViewAdapter webView, String url);
}
