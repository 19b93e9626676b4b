/*
 * Forwards every page message unchanged to process4NaqelUrl without reading any field, so all
 * checks happen in the callback.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class NaqelProcessor extends JsProcessor {
    public NaqelProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        getJsCallBack().process4NaqelUrl(jsonObject);
    }
}
