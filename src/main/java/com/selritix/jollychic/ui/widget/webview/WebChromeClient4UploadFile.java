/*
 * WebChromeClient that answers a page's file input by asking a host callback to show a system file
 * picker. The older openFileChooser hook and onShowFileChooser both end in showChoiceFileDialog.
 * That method stores the page's ValueCallback in the host, then launches an ACTION_GET_CONTENT
 * chooser with request code 3000.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 支持上传文件的WebChromeClient
 */
public class WebChromeClient4UploadFile extends WebChromeClient {
    private WebViewFileUploadCallback mCallback;
    //=========================================init=========================================
    public WebChromeClient4UploadFile(WebViewFileUploadCallback callback) {
        mCallback = callback;
    }
    //=========================================public method=========================================

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Has no @Override because it is a hidden hook that older WebView versions look up by
        // name; acceptType is passed through as given.
        showChoiceFileDialog(uploadMsg, acceptType);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        final String acceptType = getAcceptType(fileChooserParams);
        showChoiceFileDialog(filePathCallback, acceptType);
        // Returning true tells WebView that this client will invoke filePathCallback itself.
        return true;
    }
    //=========================================private method=========================================

    @SuppressLint("NewApi")
    private String getAcceptType(FileChooserParams fileChooserParams) {
        // Falls back to any type when the page lists no accept types; only the first listed type
        // is used.
        String acceptType = "*/*";
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                && fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }
        return acceptType;
    }

    private void showChoiceFileDialog(ValueCallback uploadMessage, String acceptType) {
        // With no host callback, this returns without showing a picker or invoking the page's
        // callback.
        if (mCallback != null) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            // An empty accept type, possible from the older hook, defaults to images.
            i.setType(TextUtils.isEmpty(acceptType) ? "image/*" : acceptType);
            mCallback.setWebViewFileUploadValueCallback(uploadMessage);
            // 3000 is the request code the host sees with the picker result.
            mCallback.showChoiceFileDialog(Intent.createChooser(i, "File Chooser"), 3000);
        }
    }

}
