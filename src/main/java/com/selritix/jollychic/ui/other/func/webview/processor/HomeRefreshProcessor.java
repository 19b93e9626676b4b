/*
 * Calls jump2HomeWithRefresh, without passing the JSON, when homeRefresh is "1"; the
 * case-insensitive compare changes nothing for a digit, and an absent field is ignored.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class HomeRefreshProcessor extends JsProcessor {
    public HomeRefreshProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String imagCart = jsonObject.optString("homeRefresh");
        if ("1".equalsIgnoreCase(imagCart)) {
            getJsCallBack().jump2HomeWithRefresh();
        }
    }
}
