/*
 * Asks the callback to refresh the order detail, passing the page JSON, only when
 * orderDetailRefresh equals "1"; a missing key reads as an empty string through optString and is
 * ignored.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class OrderRefreshProcessor extends JsProcessor {
    public OrderRefreshProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String data = jsonObject.optString("orderDetailRefresh");

        if ("1".equals(data)) {
            getJsCallBack().processRefreshOrderDetail(jsonObject);
        }
    }
}
