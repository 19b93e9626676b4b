/*
 * Hands the page JSON to process4Coupon only when goToBonus equals "1"; otherwise, including when
 * the key is absent and optString returns an empty string, it does nothing.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

/**
 * desc   : bonus
 */

public class BonusProcessor extends JsProcessor {
    public BonusProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String data = jsonObject.optString("goToBonus");
        if("1".equals(data)){
            getJsCallBack().process4Coupon(jsonObject);
        }
    }
}
