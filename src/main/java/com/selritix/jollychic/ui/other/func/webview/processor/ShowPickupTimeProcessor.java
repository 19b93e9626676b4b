/*
 * Passes a JavaScript bridge message to the callback's pickup-time handler only when its
 * "showpickuptime" field reads "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 选择pickup time
 * </pre>
 */
public class ShowPickupTimeProcessor extends JsProcessor {

    public ShowPickupTimeProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String result = jsonObject.optString("showpickuptime");
        // optString gives an empty string for a missing key, so absent or other values drop the
        // message silently.
        if ("1".equals(result)) {
            getJsCallBack().getAvailablePickupTime(jsonObject);
        }
    }

}
