/*
 * Calls processRemindStatus with the page's callback name, but only when remindStatus is "1" and
 * callback is non-empty.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class RemindStatusProcessor extends JsProcessor {
    public RemindStatusProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String callBack = jsonObject.optString("callback");
        String remindStatus = jsonObject.optString("remindStatus");

        // Both checks are needed: {"remindStatus":"1"} alone yields an empty callback from
        // optString, so the call is skipped.
        if ("1".equals(remindStatus) && StringUtils.isNotEmpty(callBack)){
            getJsCallBack().processRemindStatus(callBack);
        }
    }
}
