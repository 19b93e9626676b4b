/*
 * Base for page-message handlers: each subclass gets the parsed JSON in processJs and acts through
 * the JSCallBack fixed at construction, which has no setter.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

public abstract class JsProcessor {
    private JSCallBack mCallBack;

    public JsProcessor(JSCallBack callBack) {
        mCallBack = callBack;
    }

    public JSCallBack getJsCallBack() {
        return mCallBack;
    }

    public abstract void processJs(@NonNull JSONObject jsonObject);
}
