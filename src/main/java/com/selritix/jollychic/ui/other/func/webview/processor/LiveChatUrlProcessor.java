/*
 * Hands the page JSON to processLiveChat only when getLivechatUrl equals "1"; other values, and a
 * missing key that optString reads as an empty string, are ignored.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class LiveChatUrlProcessor extends JsProcessor {
    public LiveChatUrlProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String data = jsonObject.optString("getLivechatUrl");
        if ("1".equals(data)){
            getJsCallBack().processLiveChat(jsonObject);
        }
    }
}
