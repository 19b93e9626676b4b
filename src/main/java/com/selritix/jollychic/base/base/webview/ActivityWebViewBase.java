/*
 * Base activity that reads display options from query parameters of its launch URL, configures a
 * WebView and its clients, and hands the URL to its sub presenter. With BaseWebViewPresenter as
 * that sub presenter, the URL comes back through doWebViewLoad. initVariable fills the fields that
 * initView, showHeader and bindData read, so it must run before them. The same query string
 * decides whether a loading indicator, the title bar and the status bar are shown, and which
 * colors they get. Load errors and pages that finish while offline are replaced by a bundled 404
 * page.
 */
package com.selritix.jollychic.base.base.webview;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.annimon.stream.Optional;
import com.selritix.android.libs.common.other.OptionalValue;
import com.selritix.android.libs.common.tool.ConvertUtils;
import com.selritix.android.libs.common.tool.NetworkUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.tool.ToolWebView;

/**
 * WebView activity base class (derived from {@link ActivityAnalyticsBase}).
 *
 * 1、webview loading.
 * 2、WebView destroy.
 */
public abstract class ActivityWebViewBase<TParams extends WebViewParams, TSubPresenter extends BaseWebViewContract.SubPresenter
        , TSubView extends BaseWebViewContract.SubView> extends ActivityAnalyticsBase<TParams, TSubPresenter, TSubView>
        implements BaseWebViewContract.SubView {

    private boolean mNeedLoading;

    private WebView mWebView;

    private String mTitleName;
    private String mOriginalUrl;
    private boolean isHideBar;

// -------------------------------------------------------------------------------------------------------------- //

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {

        mOriginalUrl = getViewParams().getUrl();
        // True only when the "loading" value is exactly "1": "?loading=1" gives true, while
        // "?loading=true" or no parameter gives false.
        mNeedLoading = String.valueOf(1).equals(ToolWebView.getQueryByKey(mOriginalUrl, "loading"));

        String isNeedShow = ToolWebView.getQueryByKey(mOriginalUrl, "barStatus");
        // A missing or empty barStatus keeps the bar shown. Otherwise the bar is hidden when the
        // value converts to a non-zero int: "barStatus=1" hides it and "barStatus=0" shows it.
        isHideBar = !TextUtils.isEmpty(isNeedShow) && (ConvertUtils.toInt((Object) isNeedShow) != 0);
    }

// -------------------------------------------------------------------------------------------------------------- //

    @Override
    public boolean isShowStatusBar() {
        // The status bar follows the same flag as the title bar, so both are hidden or shown
        // together.
        return !isHideBar;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {

        // Cached here because doWebViewLoad loads into this field, so it must be set before the
        // presenter delivers a URL.
        mWebView = getWebView();
        LanguageManager.getInstance().changeLanguageConfigById(this);

        initWebView(mWebView);
        initClient(mWebView);

        // Uses the flag parsed in initVariable to show or hide the global loading indicator.
        showOrHideLoadingBar(mNeedLoading);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {

        // When the bar is visible, fill the title and colors and return. Otherwise only hide the
        // title container, if the layout has one.
        if (!isHideBar) {

            setTitleBarContent(mOriginalUrl);
            setTitleBarAndStatusBarColor(mOriginalUrl);
            return;
        }

        Optional.<View>ofNullable(findViewById(R.id.m_base_tb_title_container)).ifPresent(view -> ViewUtils.hide(view));
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {

        // Passes the unmodified launch URL. BaseWebViewPresenter rewrites it and then calls
        // doWebViewLoad on this view.
        getPre().getSub().processLoadUrl(mOriginalUrl);
    }

// -------------------------------------------------------------------------------------------------------------- //

    @Override
    protected void onDestroyBefore() {
        // Tears down the WebView from getWebView before the rest of destruction runs.
        ToolWebView.destroyWebView(getWebView());
    }

// -------------------------------------------------------------------------------------------------------------- //

    @Override
    public void doWebViewLoad(String url) {

        // A null or empty URL is ignored, so no blank page is loaded.
        if (!TextUtils.isEmpty(url)) {

            mWebView.loadUrl(url);
        }
    }

    public String getTitleName() {
        return mTitleName;
    }

    public boolean isNeedShowLoading() {
        return mNeedLoading;
    }

    protected void showOrHideLoadingBar(boolean isShow) {

        if (isShow) {

            getMsgBox().showGLoading();

        } else {

            getMsgBox().hideGLoading();
        }
    }

// -------------------------------------------------------------------------------------------------------------- //

    protected void initWebView(WebView webView) {

        if (webView != null) {

            WebSettings webSettings = webView.getSettings();

            // Single-column layout narrows content to fit the screen width.
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

            int ver = Build.VERSION.SDK_INT;
            // Enabled only when SDK_INT is above JELLY_BEAN_MR2, that is, from KITKAT on.
            if (ver > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webSettings.setUseWideViewPort(true);
            }

            // Remote content debugging is turned on only in a debug environment, and only on
            // KITKAT or later, where the static method exists.
            if (ToolAppExt.getEnvHome().isDebugEnv() && ver >= Build.VERSION_CODES.KITKAT) {

                WebView.setWebContentsDebuggingEnabled(true);
            }

            // DOM storage and database storage are enabled so pages that rely on web storage can
            // run.
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
        }
    }

    protected void initClient(WebView webView) {

        if (webView != null) {

            webView.setWebViewClient(mWebViewClient);
            webView.setWebChromeClient(mWebChromeClient);
        }
    }

    /**
     * Empty hook called at the end of setTitleBarContent, letting subclasses add menu items after
     * the title is set.
     */
    protected void setTitleBarRightMenu() {}

    private void setTitleBarContent(String url) {

        // Only the value 1 shows a close icon. Any other value, including a missing parameter,
        // shows the back arrow.
        final int isBackClose = ConvertUtils.toInt((Object) ToolWebView.getQueryByKey(url, "isBackImageClose"));

        ToolTitleBar.showTitleCustomLeft(this, new ToolTitleBar.PerformTitleBar() {
            @Override
            public void onCallbackMenu(View view) {
                findView(R.id.m_base_tv_title_left).setBackgroundResource(
                        1 == isBackClose ? R.drawable.m_base_btn_close_black
                        : R.drawable.m_base_btn_back_md);
                // The activity itself is the click listener for the left button.
                view.setOnClickListener(ActivityWebViewBase.this);
            }
        });

        // Stored so getTitleName can return the same text that is shown in the center of the title
        // bar.
        mTitleName = setWebViewTitle();

        ToolTitleBar.showCenterButton(this, mTitleName);
        setTitleBarRightMenu();
    }

    /**
     * The argument is the launch URL. Both colors come from its headerColor parameter and differ
     * only in their defaults: with no parameter, the title bar is #ffffff and the status bar is
     * #333333; with one, both use that color.
     */
    private void setTitleBarAndStatusBarColor(String headerColor) {

        String color = ToolWebView.getQueryByKey(headerColor, "headerColor");
        int titleBarColor = ToolViewExt.parseColorHasDefault(color, "#ffffff");

        headerColor = ToolWebView.getQueryByKey(headerColor, "headerColor");
        int statusBarColor = ToolViewExt.parseColorHasDefault(headerColor, "#333333");

        // Colors are applied only when no skin style is active, so an active skin keeps its own
        // bar styling.
        if (!SkinManager.getInstance().isStyleActive()) {

            ColorDrawable titleBarDrawable = new ColorDrawable(titleBarColor);
            ColorDrawable statusBarDrawable = new ColorDrawable(statusBarColor);

            ToolTitleBar.setTitleBarBg(this, titleBarDrawable);

            View headerContainer = findViewById(R.id.m_base_tb_title_container);

            // Removes the toolbar shadow on Lollipop or later, so the colored bar has no elevation
            // edge.
            if (headerContainer instanceof Toolbar && ToolAppExt.isLollipopOrLater()) {
                headerContainer.setElevation(0);
            }

            OptionalValue.<View>of(getWindow().getDecorView().findViewById(R.id.m_base_status_bar))
                    .ifPresent(new OptionalValue.PerformOptional<View>() {
                        @Override
                        public void onCallback(View value) {
                            value.setBackground(statusBarDrawable);
                        }
                    });
        }
    }

// -------------------------------------------------------------------------------------------------------------- //

    private WebViewClient mWebViewClient = new WebViewClient() {

        // Always returns true, so the WebView never navigates on its own. A URL is loaded in this
        // view only while the activity is active and the URL does not contain the watched video
        // path; otherwise the navigation is dropped.
        @Override
        public boolean shouldOverrideUrlLoading (WebView view, String url) {

            if (isActive() && !url.contains("www.youtube.com/watch")) {

                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            super.onReceivedError(view, errorCode, description, failingUrl);

            // Reacts only when the failing URL equals the original launch URL, so errors from
            // other resources or links leave the page as it is.
            if (isActive() && failingUrl.equals(mOriginalUrl)){

                getMsgBox().hideLoading();
                view.loadUrl("file:///android_asset/page/page_404.html");
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // When a page finishes while the device has no network, the bundled 404 page is shown
            // instead. The check against the 404 URL stops that page's own finish from loading it
            // again.
            if (isActive() && !NetworkUtil.isNetworkAvailable(getActivityCtx())) {

                if (!TextUtils.equals(url, "file:///android_asset/page/page_404.html")){

                    getMsgBox().hideLoading();
                    view.loadUrl("file:///android_asset/page/page_404.html");
                }
            }

            super.onPageFinished(view, url);
        }
    };

    /**
     * Supplied by the subclass; it is read in initView and again at destruction, so it should
     * return the same instance both times.
     */
    @NonNull
    public abstract WebView getWebView();
    /**
     * Returns the title text; despite its name it is read, not set, by setTitleBarContent.
     */
    public abstract String setWebViewTitle();

    /**
     * Only ever clears image blocking, and only once progress reaches 100; it never turns blocking
     * on.
     */
    private void showProgress(WebView view, int progress) {

        if (view != null && progress >= 100) {

            view.getSettings().setBlockNetworkImage(false);
        }
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int progress) {

            showProgress(view, progress);
            super.onProgressChanged(view, progress);
        }
    };
}
