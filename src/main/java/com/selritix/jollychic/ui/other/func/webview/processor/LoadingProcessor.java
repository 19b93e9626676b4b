/*
 * Triggers on "0" rather than "1": processLoading runs only when loading equals "0", while "1",
 * any other value or an absent key does nothing.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class LoadingProcessor extends JsProcessor {
    public LoadingProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String loading = jsonObject.optString("loading");
        if ("0".equals(loading)) {
            getJsCallBack().processLoading(jsonObject);
        }
    }
}
