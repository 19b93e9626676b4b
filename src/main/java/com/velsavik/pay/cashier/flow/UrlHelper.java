/*
 * On devices below Android 5.0 (API 21), swaps host prefixes in a URL; otherwise returns it
 * unchanged.
 */
package com.velsavik.pay.cashier.flow;

import android.os.Build;

public class UrlHelper {
    //Android 5.0 以下改用 wallet 域名
    public static String toCompatibleUrl(String url) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // "common-beta." does not contain "common.", so the two replacements never overlap.
            url = url.replace("common.", "wallet.");
            url = url.replace("common-beta.", "wallet-beta.");
        }
        return url;
    }
}
