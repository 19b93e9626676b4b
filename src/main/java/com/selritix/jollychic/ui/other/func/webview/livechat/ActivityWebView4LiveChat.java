/*
 * Shows a live chat web page in a WebView and connects it to a presenter that loads the start URL.
 * The page calls back through a JavaScript bridge named "jollychicTheme". Each bridge call is
 * posted to the main-thread handler and is dropped if the activity is no longer active. A call can
 * then close the screen, open an image gallery, ask the presenter for the chat link, or hide the
 * progress bar. A back press goes to the page's own handler once a non-error page has finished
 * loading, and otherwise goes straight to processBack. A file upload needs storage permission, so
 * a pending chooser request is held until onPermissionsGranted replays it.
 */
package com.selritix.jollychic.ui.other.func.webview.livechat;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.base.widget.upload.WebChromeClient4UploadFile;
import com.selritix.jollychic.ui.goods.bigimage.model.PicGalleryViewParams;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.webview.model.LiveChatImgParamsModel;
import com.selritix.jollychic.ui.widget.webview.AndroidWebViewInputWorkaround;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Description 统一Web Page，加载指定地址的页面。
 */


@Route(path = ActivityWebView4LiveChat.TARGET)
public class ActivityWebView4LiveChat extends ActivityAnalyticsBase<WebViewParams, LiveChatContract.SubPresent, LiveChatContract.SubView>
        implements LiveChatContract.SubView {

    public static final String TARGET = "/app/ui/other/func/webview/livechat/ActivityWebView4LiveChat";
    private static final String TAG = "Jollychic:" + ActivityWebView4LiveChat.class.getSimpleName();

    /**
     * Bridge methods are not called on the main thread, so they use this handler to move their
     * work onto the main thread, where the handler was created.
     */
    private Handler mHandler = new Handler();
    /**
     * Set by onPageFinished and never cleared. With mIsLoadErrorPage, it decides whether a back
     * press is handed to the page script.
     */
    private boolean mIsLoadFinish;
    /**
     * Set after a load error swaps in the local 404 page. From then on, back presses skip the page
     * script and close the screen directly.
     */
    private boolean mIsLoadErrorPage;
    private RunJavaScript mRunJavaScript;
    /**
     * Kept as a field so onPermissionsGranted can reopen the upload dialog on the same client.
     */
    private WebChromeClient mWebChromeClient;

    @BindView(R.id.wv_live_chat)
    BaseWebView wvContentView;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;

    /**
     * File chooser callback held while storage permission is requested. It is cleared once the
     * dialog has been shown again.
     */
    private ValueCallback uploadMessage;
    private String acceptType;

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        LanguageManager.getInstance().changeLanguageConfigById(this);
        // Hands the route params to the presenter, which reads their URL later in bindData.
        getPre().getSub().initVariable(getViewParams());
        mRunJavaScript = new RunJavaScript();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registered before the first load so the page script can reach the bridge object under
        // the name "jollychicTheme".
        wvContentView.addJavascriptInterface(mRunJavaScript, "jollychicTheme");
        initWebSettings();
        AndroidWebViewInputWorkaround.assistActivity(this);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        String title = getViewParams().getTitle();
        // An empty or missing title falls back to the live_chat string resource.
        ToolTitleBar.showCenterButton((IBaseView) this, TextUtils.isEmpty(title) ? (Object) R.string.live_chat : (Object) title);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Starts the first page load through the presenter.
        getPre().getSub().bindData(savedInstanceState);
    }

    @Override
    protected void onDestroyAfter() {
        if (wvContentView != null) {
            wvContentView.removeAllViews();
            wvContentView.destroy();
        }
        mHandler = null;
    }

    @Override
    public IBasePresenter<WebViewParams, LiveChatContract.SubPresent, LiveChatContract.SubView> createPresenter() {
        return new LiveChatPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.m_base_rl_title_left) {
            doBack();
        }
    }

    @NonNull
    @Override
    public IMsgBox getMsgBox() {
        // Created lazily on first use. Its loading indicator is the inline progress bar.
        if (mMsgIndicator == null) {
            mMsgIndicator = new DefaultMsgBox(this) {
                @Override
                public void hideLoading() {
                    ViewUtils.hide(pbLoading);
                }

                @Override
                public void showLoading() {
                    ViewUtils.show(pbLoading);
                }
            };
        }
        return mMsgIndicator;
    }

    @Override
    public void onKeyBack() {
        doBack();
    }

    @Override
    public void loadUrl(String url) {
        wvContentView.loadUrl(url);
    }


    @Override
    public void showToast(String text) {
        CustomToast.showToast(text);
    }

    @Override
    public BaseWebView getWebView() {
        return wvContentView;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_live_chat;
    }

    @Override
    public LiveChatContract.SubView getSub() {
        return this;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 1 matches the code passed when the permission was requested in
        // showUploadFileDialog. Only a grant of read storage permission resumes a pending upload.
        if (requestCode == 1 && perms.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (uploadMessage != null) {
                if (mWebChromeClient instanceof WebChromeClient4UploadFile) {
                    ((WebChromeClient4UploadFile) mWebChromeClient).showUploadFileDialog(uploadMessage, acceptType);
                    // Cleared so a later grant does not open the chooser a second time.
                    uploadMessage = null;
                }
            }
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "LiveChat";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20028;
    }

    /**
     * 页面加载完成且不是错误页时执行后退javascript代码，否则直接处理后退事件
     */
    private void doBack() {
        if (mIsLoadFinish && !mIsLoadErrorPage) {
            // Passes the JSON {"type":"back"} to the page as a single-quoted string. The page
            // decides whether to leave.
            getWebView().loadUrl("javascript:window.jolly_livechat.baseModal('" + getBackParams() + "')");
        } else {
            processBack();
        }
    }

    private String getBackParams() {
        // Produces {"type":"back"}, which doBack embeds in the javascript: URL.
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", "back");
        return JSON.toJSONString(map);
    }

    private void initWebSettings() {
        // Both clients must be set before the presenter loads the first URL, or that load's events
        // are missed.
        wvContentView.setWebViewClient(mWebViewClient);
        mWebChromeClient = createWebChromeClient();
        wvContentView.setWebChromeClient(mWebChromeClient);
    }

    private void jumpToBigPic(String params) {
        // The page sends JSON with a pic list and an index. If parsing yields null, no gallery is
        // opened.
        LiveChatImgParamsModel imgParam = JSONObject.parseObject(params, LiveChatImgParamsModel.class);
        if (imgParam != null) {
            PicGalleryViewParams viewParams = new PicGalleryViewParams(imgParam.getPics(), imgParam.getIndex());
            getNavi().go("/app/ui/goods/bigimage/ActivityPicGallery", viewParams);
        }
    }

    private void processLiveChatBack() {
        processBack();
    }

    private void showProgress(WebView view, int i) {
        if (view != null) {
            // At 100 or more, network images are unblocked. Lower values leave the setting
            // unchanged.
            if (i >= 100) {
                view.getSettings().setBlockNetworkImage(false);
            }
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!isActive()) {
                // Returning true cancels the navigation, so nothing loads once the screen is
                // inactive.
                return true;
            }
            // YouTube watch links are swallowed: they are not loaded, and returning true stops the
            // WebView from handling them. Every other URL is reloaded in this same view.
            if (!url.contains("www.youtube.com/watch")) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //标记webView已加载完成
            mIsLoadFinish = true;
        }

        @Override
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(webView, request, error);
            // The local asset page replaces the failed content. Setting the flag afterwards makes
            // later back presses call processBack directly.
            webView.loadUrl("file:///android_asset/page/page_404.html");
            mIsLoadErrorPage = true;
        }
    };

    private WebChromeClient createWebChromeClient() {
        return new WebChromeClient4UploadFile(getWebViewUploadHelper()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                showProgress(view, newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void showUploadFileDialog(ValueCallback uploadMessage, String acceptType) {
                // If permission is already held, the chooser opens at once. Otherwise the request
                // is made and the callback is stored for onPermissionsGranted.
                if (EasyPermissions.hasPermissions(ActivityWebView4LiveChat.this.getActivityCtx(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    super.showUploadFileDialog(uploadMessage, acceptType);
                } else {
                    // Request code 1 is the code onPermissionsGranted checks for.
                    EasyPermissions.requestPermissions(BusinessUtils.createPermissionRequest(ActivityWebView4LiveChat.this, R.string.rationale_ask_storage_permission,
                            R.string.ok, R.string.cancel, 1, Manifest.permission.READ_EXTERNAL_STORAGE));
                    // Stored on the activity, not on this client, because the permission result
                    // arrives at the activity.
                    ActivityWebView4LiveChat.this.uploadMessage = uploadMessage;
                    ActivityWebView4LiveChat.this.acceptType = acceptType;
                }
            }
        };
    }

    /**
     * Page script calls these methods, for example jollychicTheme.liveChatBack(...). Each method
     * defers to the main thread and ignores calls that arrive after the activity is inactive.
     */
    private class RunJavaScript {
        @JavascriptInterface
        public void liveChatBack(final String params) {
            mHandler.post(() -> {
                if (!isActive()) {
                    return;
                }
                processLiveChatBack();
            });
        }

        @JavascriptInterface
        public void liveChatPicZoom(final String params) {
            mHandler.post(() -> {
                if (!isActive()) {
                    return;
                }
                jumpToBigPic(params);
            });
        }

        @JavascriptInterface
        public void getLivechatUrl() {
            mHandler.post(() -> {
                if (!isActive()) {
                    return;
                }
                // The presenter fetches the link and answers the page through
                // window.jolly_livechat.getLivechatUrl.
                getPre().getSub().requestLiveChatUrl();
            });
        }

        @JavascriptInterface
        public void hideLoading() {
            mHandler.post(() -> {
                if (!isActive()) {
                    return;
                }
                // Lets the page hide the progress bar that the presenter showed for a URL with
                // loading=1.
                getMsgBox().hideLoading();
            });
        }
    }
}
