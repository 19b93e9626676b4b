/*
 * Passes a bridge message to the callback's login handler only when its "userLogin" field reads
 * "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 登录处理
 * </pre>
 */
public class UserLoginProcessor extends JsProcessor {

    public UserLoginProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String result = jsonObject.optString("userLogin");
        // A missing key yields an empty string from optString, so only an explicit "1" triggers
        // login handling.
        if ("1".equals(result)) {
            getJsCallBack().process4UserLogin(jsonObject);
        }
    }

}
