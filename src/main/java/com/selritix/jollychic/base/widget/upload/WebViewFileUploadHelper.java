package com.selritix.jollychic.base.widget.upload;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selritix.jollychic.ui.widget.webview.WebViewFileUploadCallback;

/**
 * Lets a page's web view upload a file: it opens the file chooser for the page and answers the
 * web view with the file picked (or nothing when the user backed out).
 */
public class WebViewFileUploadHelper implements WebViewFileUploadCallback {

    @NonNull
    private final Activity activity;
    @Nullable
    private ValueCallback valueCallback;
    private int requestCode = -1;

    public WebViewFileUploadHelper(@NonNull Activity activity) {
        this.activity = activity;
    }

    @Override
    public void setWebViewFileUploadValueCallback(ValueCallback valueCallback) {
        this.valueCallback = valueCallback;
    }

    @Override
    public void showChoiceFileDialog(Intent chooser, int requestCode) {
        this.requestCode = requestCode;
        activity.startActivityForResult(chooser, requestCode);
    }

    /**
     * The chooser's result: the web view gets the file's URI, or null when nothing was picked.
     */
    @SuppressWarnings("unchecked")
    public void onReceiveFile(int requestCode, int resultCode, @Nullable Intent data) {
        if (valueCallback == null) {
            return;
        }
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        try {
            // Newer web views take Uri[], older ones a single Uri.
            valueCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        } catch (ClassCastException e) {
            valueCallback.onReceiveValue(uri);
        }
        valueCallback = null;
        this.requestCode = -1;
    }
}
