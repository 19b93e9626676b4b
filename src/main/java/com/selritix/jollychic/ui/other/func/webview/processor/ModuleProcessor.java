/*
 * Routes page messages by their module field to the matching JS callback, and for some modules
 * reads an action field before choosing a call. optString gives an empty string for a missing key,
 * so a message without module or action matches no case and nothing is called. The webView module
 * also builds a WebViewBackModel from optional fields, using fixed defaults for any that are
 * absent.
 */
package com.selritix.jollychic.ui.other.func.webview.processor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.ui.other.func.webview.base.protocol.JSCallBack;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewBackModel;

import org.json.JSONObject;

public class ModuleProcessor extends JsProcessor {
    public ModuleProcessor(JSCallBack callBack) {
        super(callBack);
    }

    @Override
    public void processJs(@NonNull JSONObject jsonObject) {
        String module = jsonObject.optString("module");
        // Matching is exact and case-sensitive, so "WebView" or "ChangeTitle" reach the default
        // branch and are dropped.
        switch (module) {
            case "downloadImg":
                getJsCallBack().processDownloadImg(jsonObject);
                break;
            case "deliveryAddress":
                getJsCallBack().process4Address(jsonObject);
                break;
            case "webView":
                processWebView(jsonObject);
                break;
            case "changetitle":
                getJsCallBack().processChangeTitle(jsonObject);
                break;
            case "trace":
                getJsCallBack().processTraceSpm(jsonObject);
                break;
            case "selectArea":
                processSelectArea(jsonObject);
                break;
            case "2DShare":
                processStoragePermissionStatus(jsonObject);
                break;
            default:
                break;
        }
    }

    /**
     * 如果action的值为permissionStatus，则通知使用者权限状态
     */
    private void processStoragePermissionStatus(JSONObject jsonObject) {
        String action = jsonObject.optString("action");
        // Only these two action values do anything: permissionStatus passes just the callback
        // name, while applyPermission passes the whole JSON.
        if ("permissionStatus".equals(action)) {
            getJsCallBack().noticeStoragePermissionStatus(jsonObject.optString("callback"));
        } else if ("applyPermission".equals(action)) {
            getJsCallBack().requestStoragePermissions(jsonObject);
        }
    }

    /**
     * select area
     */
    private void processSelectArea(JSONObject jsonObject) {
        String action = jsonObject.optString("action");
        if ("select".equals(action)) {
            String callback = jsonObject.optString("callback");
            // Without a callback name the selection has nowhere to go, so an empty or missing
            // callback skips the call.
            if (!TextUtils.isEmpty(callback)) {
                getJsCallBack().process4SelectArea(callback);
            }
        }
    }

    private void processWebView(JSONObject jsonObject) {
        String action = jsonObject.optString("action");
        if ("backToWeb".equals(action)
                || "backToNative".equals(action)) {
            // Each field keeps its default unless its key is present; for example
            // {"action":"backToWeb","descNum":2,"isRefresh":1} gives backNum 2, type "", callback
            // "" and refresh true.
            int descNum = 0;
            if (jsonObject.has("descNum")) {
                descNum = jsonObject.optInt("descNum");
            }
            String type = "";
            if (jsonObject.has("type")) {
                type = jsonObject.optString("type");
            }
            String callBack = "";
            if (jsonObject.has("callback")) {
                callBack = jsonObject.optString("callback");
            }
            int isRefresh = 0;
            if (jsonObject.has("isRefresh")) {
                isRefresh = jsonObject.optInt("isRefresh");
            }
            // Only isRefresh equal to 1 counts as a refresh, so 2 or -1 give false.
            getJsCallBack().processWebViewBack(
                    new WebViewBackModel(descNum, action, type, isRefresh == 1, callBack));
        } else if ("openState".equals(action)) {
            getJsCallBack().process4WebViewStatus(jsonObject);
        } else if("JPRequestSDK".equals(action)){
            getJsCallBack().requestJPSDK(jsonObject);
        } else if ("JPWalletSDKBind".equals(action)) {
            getJsCallBack().gotoWalletSdkBindCard();
        }
    }
}
