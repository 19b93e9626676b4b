package com.selritix.jollychic.ui.widget.webview;

import android.content.Intent;
import android.webkit.ValueCallback;

/**
 * The page that lets a web view pick a file to upload: it keeps the web view's callback and
 * shows the file chooser.
 */
public interface WebViewFileUploadCallback {

    /**
     * The web view's callback, to answer with the file picked (ValueCallback of Uri or Uri[]).
     */
    void setWebViewFileUploadValueCallback(ValueCallback valueCallback);

    void showChoiceFileDialog(Intent chooser, int requestCode);
}
