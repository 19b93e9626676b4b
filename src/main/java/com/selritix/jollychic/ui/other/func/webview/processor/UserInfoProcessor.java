/*
 * Passes a bridge message to the callback's user-info handler only when its "userInfo" field reads
 * "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 用户信息处理
 * </pre>
 */
public class UserInfoProcessor extends JsProcessor {

    public UserInfoProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String result = jsonObject.optString("userInfo");
        // Any value other than "1", including a missing key (empty string from optString), is
        // ignored.
        if ("1".equals(result)) {
            getJsCallBack().processUserInfo(jsonObject);
        }
    }

}
