/*
 * Passes a bridge message to the callback's topic handler only when its "goTopic" field reads "1".
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 跳转专题
 * </pre>
 */
public class TopicProcessor extends JsProcessor {

    public TopicProcessor(JSCallBack jsCallBack) {
        super(jsCallBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String result = jsonObject.optString("goTopic");
        // A missing key yields an empty string from optString, so the message is ignored instead
        // of throwing.
        if ("1".equals(result)) {
            getJsCallBack().process4Topic(jsonObject);
        }
    }

}
