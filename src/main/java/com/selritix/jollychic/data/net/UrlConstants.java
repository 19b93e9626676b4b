package com.selritix.jollychic.data.net;

import com.selritix.jollychic.base.net.http.AppHost;

/**
 * Server pages the app opens in its web view, on the H5 host of base/net/http/AppHost (like the
 * page URLs of NetUrls, this class must not be loaded before the application has set the hosts).
 */
public final class UrlConstants {

    private UrlConstants() {
    }

    /** The coupon rules page (my coupons, help menu). */
    public static final String WEBVIEW_URL_COUPON = AppHost.h5("/help/couponRules.html");
}
