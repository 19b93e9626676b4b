// Stand-in for the blueware (OneAPM) agent's web view monitor: it handles no URL, so the app
// loads every one, and it measures nothing.
package com.blueware.agent.android.util.performance;

public final class OneapmWebViewClientApiImpl implements OneapmWebViewClientApi {

    private OneapmWebViewClientApiImpl() {
    }

    public static OneapmWebViewClientApi newApi(WebViewAdapter webView) {
        return new OneapmWebViewClientApiImpl();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebViewAdapter webView, String url) {
        return false;
    }

    @Override
    public void onPageFinished(WebViewAdapter webView, String url) {
    }
}
