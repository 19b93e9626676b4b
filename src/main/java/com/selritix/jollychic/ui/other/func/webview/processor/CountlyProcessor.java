/*
 * Passes the page JSON to process4Countly only when the countly field is exactly "1"; an absent
 * field reads as an empty string through optString and is ignored.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class CountlyProcessor extends JsProcessor {
    public CountlyProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String data = jsonObject.optString("countly");

        if("1".equals(data)){
            getJsCallBack().process4Countly(jsonObject);
        }
    }
}
