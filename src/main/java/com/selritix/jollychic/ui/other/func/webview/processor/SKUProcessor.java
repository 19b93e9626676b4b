/*
 * Passes the page JSON to process4SKU when goodsSku equals "1"; otherwise, including when
 * optString returns an empty string for a missing key, nothing happens.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

/**
 * desc   : SKU
 */

public class SKUProcessor extends JsProcessor {
    public SKUProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String data = jsonObject.optString("goodsSku");
        if("1".equals(data)){
            getJsCallBack().process4SKU(jsonObject);
        }
    }
}
