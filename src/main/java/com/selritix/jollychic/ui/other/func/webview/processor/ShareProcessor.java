/*
 * Chooses a share route from the page's share field: "1" goes to process4SystemShare, "2" to
 * process4NativeShare and "3" to process4SnapchatShare, each receiving the whole JSON.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;

import org.json.JSONObject;

/**
 * desc   : 处理分享
 */

public class ShareProcessor extends JsProcessor {
    public ShareProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        // The field is read again in each test; any value outside "1" to "3", or a missing key,
        // matches no branch and nothing is shared.
        if("1".equals(jsonObject.optString("share"))){
            //系统自带分享
            getJsCallBack().process4SystemShare(jsonObject);
        }else if("2".equals(jsonObject.optString("share"))){
            //原生能力分享
            getJsCallBack().process4NativeShare(jsonObject);
        }else if("3".equals(jsonObject.optString("share"))){
            //Snapchat分享
            getJsCallBack().process4SnapchatShare(jsonObject);
        }
    }
}
