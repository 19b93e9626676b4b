/*
 * Forwards every page message straight to processCopyText without checking any field, so reading
 * the text is left to the callback.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public class CopyProcessor extends JsProcessor {
    public CopyProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        getJsCallBack().processCopyText(jsonObject);
    }
}
