package com.selritix.jollychic.base.widget.upload;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;

/**
 * A WebChromeClient that lets the page upload a file: the web view's file chooser requests go
 * through {@link #showUploadFileDialog}, which the page may override (e.g. to ask for the storage
 * permission first) before the helper shows the chooser.
 */
public class WebChromeClient4UploadFile extends WebChromeClient {

    /** Request code of the file chooser; the helper answers the web view when its result comes. */
    public static final int REQUEST_CODE_CHOOSE_FILE = 3000;

    @Nullable
    private final WebViewFileUploadHelper mUploadHelper;

    public WebChromeClient4UploadFile(@Nullable WebViewFileUploadHelper uploadHelper) {
        mUploadHelper = uploadHelper;
    }

    /** Older web views call this hidden method. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        showUploadFileDialog(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        String acceptType = "*/*";
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null
                && fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }
        showUploadFileDialog(filePathCallback, acceptType);
        return true;
    }

    /**
     * Shows the file chooser; the helper keeps uploadMsg (a ValueCallback of Uri or Uri[]) and
     * answers it with the file picked.
     */
    public void showUploadFileDialog(ValueCallback uploadMsg, String acceptType) {
        if (mUploadHelper == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "image/*" : acceptType);
        mUploadHelper.setWebViewFileUploadValueCallback(uploadMsg);
        mUploadHelper.showChoiceFileDialog(Intent.createChooser(intent, "File Chooser"), REQUEST_CODE_CHOOSE_FILE);
    }
}
