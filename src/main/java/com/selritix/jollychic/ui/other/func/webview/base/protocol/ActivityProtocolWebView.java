/*
 * An abstract WebView activity that connects an H5 page to its sub-presenter. It exposes two
 * JavaScript bridges, installs a chrome client that asks for storage permission before a file
 * upload, and opens downloads in another app. JavaScript bridge calls arrive off the UI thread, so
 * both bridges post their work to mProtocolHandler and drop it once the activity is no longer
 * active. initVariable creates the handler and the helper, and both must exist before any bridge
 * call or title lookup. Pause and activity results are passed on to the sub-presenter as
 * webViewPause and webViewResume.
 */
package com.selritix.jollychic.ui.other.func.webview.base.protocol;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.webview.ActivityWebViewBase;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.widget.upload.WebChromeClient4UploadFile;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 类描述：处理H5协议调用的WebView类
 */

public abstract class ActivityProtocolWebView<TParams extends WebViewParams, TSubPresenter extends ProtocolWebViewContract.SubPresent, TSubView extends ProtocolWebViewContract.SubView> extends ActivityWebViewBase<TParams, TSubPresenter, TSubView> implements ProtocolWebViewContract.SubView {
    /**
     * Read from the view params in initVariable; setWebViewTitle also reads its "title" query
     * parameter as a fallback title.
     */
    protected String mUrl;
    private Handler mProtocolHandler;

    /**
     * The same instance is handed to the sub-presenter in initVariable, so the activity and the
     * presenter share one helper.
     */
    protected ProtocolWebViewHelper mHelper;
    /**
     * Built at field initialization from getWebViewUploadHelper(); onPermissionsGranted calls it
     * again to replay an upload that was waiting for permission.
     */
    private WebChromeClient4UploadFile mWebChromeClient = new WebChromeClient4UploadFile(getWebViewUploadHelper()) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            showProgress(view,newProgress);
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void showUploadFileDialog(ValueCallback uploadMsg, String acceptType) {
            // If read-storage is missing, the chooser is not opened yet: permission is requested
            // with code 1, and the callback and accept type are kept for onPermissionsGranted.
            if (EasyPermissions.hasPermissions(ActivityProtocolWebView.this, Manifest.permission.READ_EXTERNAL_STORAGE)){
               super.showUploadFileDialog(uploadMsg, acceptType);
           }else {
               PermissionRequest request = BusinessUtils.createPermissionRequest(ActivityProtocolWebView.this,R.string.rationale_ask_storage_permission,R.string.ok,R.string.cancel,1,Manifest.permission.READ_EXTERNAL_STORAGE);
               EasyPermissions.requestPermissions(request);
               mUploadMessage = uploadMsg;
               mAcceptType = acceptType;
           }

        }
    };

    /**
     * The WebView saves nothing itself; the download URL goes to whichever app handles ACTION_VIEW
     * for it.
     */
    private DownloadListener mDownLoadingListener = (url, userAgent, contentDisposition, mimetype, contentLength) -> {
        Uri uri = Uri.parse(url);
        startActivity( new Intent(Intent.ACTION_VIEW, uri));
    };
    private String mScreenName;
    /**
     * Pending upload callback, set only while the storage permission request is outstanding and
     * cleared after it is replayed.
     */
    private ValueCallback mUploadMessage;
    private String mAcceptType;

    /**
     * 初始化页面变量
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        mHelper = new ProtocolWebViewHelper();
        mProtocolHandler = new Handler();
        mUrl = getViewParams().getUrl();
        getPre().getSub().initVariable(mHelper);
    }

    /**
     * 初始化页面视图组件
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        WebView webView = getWebView();
        // Pages reach these objects as window.jsCallback and window.jolychicTheme.
        webView.addJavascriptInterface(new JavaScriptInterfaceCallBack(),"jsCallback");
        webView.addJavascriptInterface(new RunJavaScript(), "jolychicTheme");
        webView.setWebChromeClient(mWebChromeClient);
        webView.setDownloadListener(mDownLoadingListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getPre().getSub().webViewPause();
    }

    @Override
    public String getTagGAScreenName() {
        // Falls back to "H5Page" until changeScreenName supplies a non-empty name.
        return TextUtils.isEmpty(mScreenName) ? "H5Page" : mScreenName;
    }

    @Override
    protected void onActivityResultInner(@NonNull ActivityResultModel result) {
        // Every activity result, whatever its request or result code, resumes the web content
        // through the sub-presenter.
        getPre().getSub().webViewResume();
    }

    @Override
    public String setWebViewTitle() {
        String titleName = getViewParams().getTitle();
        // Title precedence: the view params title, then the URL's "title" query value, then helper
        // mapping; e.g. "?title=Check In" becomes the localized check_in string.
        if (TextUtils.isEmpty(titleName)) {
            //从跳转协议中解析需要展示的title
            titleName = BusinessDeepLinkUri.getQueryByKey(mUrl, "title");
        }
        titleName = mHelper.getMultiTitleName(getActivityCtx(), titleName);
        return titleName;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // Code 1 is used for both the upload permission here and the download permission in
        // ProtocolWebViewHelper; a grant without read-storage or without a pending upload is
        // treated as a download.
        if (requestCode == 1) {
            if (list.contains(Manifest.permission.READ_EXTERNAL_STORAGE) && mUploadMessage != null) {
                mWebChromeClient.showUploadFileDialog(mUploadMessage, mAcceptType);
                // Cleared so a later grant with code 1 does not reopen the chooser a second time.
                mUploadMessage = null;
            } else {
                getPre().getSub().doDownloadImg();
            }
        }
    }

    /**
     * 更新GA统计的Screen Name
     */
    @Override
    public void changeScreenName(String screenName) {
        mScreenName = screenName;
        // Keeps the GA screen name and the view trace name the same.
        getViewTraceModel().setViewName(screenName);
    }

    private void showProgress(WebView webView,int progress) {
        if(webView!=null) {
            // At 100 percent the page has finished loading, so network image blocking is lifted
            // and images load after the rest of the page.
            if (progress >= 100) {
                webView.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    private final class JavaScriptInterfaceCallBack {
        @JavascriptInterface
        public void doRefreshPage(){
            // Runs on the handler thread: it shows or hides the loading bar, then reloads the
            // presenter's target URL.
            mProtocolHandler.post(() -> {
               if(getOuter().isActive()) {
                   getOuter().showOrHideLoadingBar(getOuter().isNeedShowLoading());
                   getOuter().getWebView().loadUrl(((ProtocolWebViewContract.SubPresent) getOuter().getPre().getSub()).getTargetUrl());
               }
            });
        }

        private ActivityProtocolWebView getOuter(){
            return ActivityProtocolWebView.this;
        }
    }

    /**
     * 定义Java与JavaScript的桥梁
     *     字段名：jolychicTheme
     *     方法名：setWebViewJavascriptBridge
     */
    private class RunJavaScript {
        @JavascriptInterface
        public void setWebViewJavascriptBridge(final String json) {
            // An empty JSON string is dropped here and never posted.
            if (!TextUtils.isEmpty(json)) {
                mProtocolHandler.post(() -> {
                    // Calls that land after the activity stops being active are discarded instead
                    // of reaching the presenter.
                    if (getOuter().isActive()) {
                        ((ProtocolWebViewContract.SubPresent) getOuter().getPre().getSub()).processJavascriptBridge(json);
                    }
                });
            }
        }

        private ActivityProtocolWebView getOuter(){
            return ActivityProtocolWebView.this;
        }
    }

}
