/*
 * Passes the whole page JSON on to processBindPhone when its bindphone field equals "1"; any other
 * value, or a missing field that optString turns into an empty string, is ignored.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class BindPhoneProcessor extends JsProcessor {
    public BindPhoneProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String data = jsonObject.optString("bindphone");

        if ("1".equals(data)){
            getJsCallBack().processBindPhone(jsonObject);
        }
    }
}
