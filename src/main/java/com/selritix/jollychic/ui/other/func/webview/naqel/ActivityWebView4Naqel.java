/*
 * Shows one web page in a WebView under a title bar, with the URL and title taken from the
 * NaqelWebviewParam view params. showHeader and initView rely on mUrl and mTitle, so initVariable
 * must run before them. When the page asks for geolocation, the Chrome client stores the WebView
 * callback and origin. processLocation then answers at once if fine location is granted, or asks
 * through EasyPermissions with request code 3, and the grant or denial handlers answer the stored
 * callback.
 */
package com.selritix.jollychic.ui.other.func.webview.naqel;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.presenter.IDefaultContract;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.webview.naqel.model.NaqelWebviewParam;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = ActivityWebView4Naqel.TARGET, extras = 3)
public class ActivityWebView4Naqel extends ActivityAnalyticsBase<NaqelWebviewParam
                                                    , IDefaultContract.SubPresenter,
                                                    IDefaultContract.SubView> implements IDefaultContract.SubView {

    public static final String TARGET = "/app/ui/other/func/webview/naqel/ActivityWebView4Naqel";
    private static final String TAG = "Jollychic:" + ActivityWebView4Naqel.class.getSimpleName();

    @BindView(R.id.webview)
    WebView webView;

    private String mUrl;
    private String mTitle;

    /**
     * Pending geolocation callback, kept from the latest prompt until processLocation or a
     * permission result answers it; a newer prompt replaces it.
     */
    private GeolocationPermissions.Callback callback;
    /**
     * Origin that asked for geolocation, passed back to callback.invoke together with the
     * decision.
     */
    private String mOriginUrl;

    @SuppressWarnings("deprecation")
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        LanguageManager.getInstance().changeLanguageConfigById(this);

        mUrl = getViewParams().getUrl();
        mTitle = getViewParams().getTitle();
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        ToolTitleBar.showCenterButton(this, mTitle);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        WebSettings ws = webView.getSettings();
        ws.setUseWideViewPort(true);//设置webview推荐使用的窗口。使用html 的viewport标签或者是过程度（metadata）的viewport tag
        ws.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        ws.setJavaScriptEnabled(true);
        ws.setGeolocationEnabled(true);//启用地理定位 ,是否允许h5获取定位服务
        ws.setJavaScriptCanOpenWindowsAutomatically(true);//是否允许js 打开新窗口
        ws.setAllowUniversalAccessFromFileURLs(false);//是否允许从相对URL或绝对URL的任何源访问任何源的内容
        ws.setAllowFileAccessFromFileURLs(false);//是否允许加载文件

        ws.setLoadsImagesAutomatically(true);
        ws.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //MixedContentMode 允许在不安全的渠道加载 混合web资源，部分资源需要安全的，http和https混用时需要此设置
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //设置 dom storage api 可用  LocalStorage如果想要兼容H5 的本地储存，必须得调用该方法
        ws.setDomStorageEnabled(true);
        // These three named JavaScript interfaces are removed before loadUrl, so no page loaded
        // here sees objects registered under those names.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The callback and origin go into fields because the answer may come later, from
                // onPermissionsGranted or onPermissionsDenied after the user responds.
                ActivityWebView4Naqel.this.callback = callback;
                ActivityWebView4Naqel.this.mOriginUrl = origin;
                processLocation();
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link loads in this same WebView, and returning true marks it as handled, so
                // navigation stays on this screen instead of opening another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(mUrl);
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.m_base_rl_title_left) {
            processBack();
        }
    }

    @ViewCode
    @Override
    public int getViewCode() {
        return 20029;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_webview_naqel;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "H5Page";
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if(requestCode == 3){
            // Request code 3 matches the one passed in processLocation; true, true allows
            // geolocation for mOriginUrl and asks WebView to retain that choice.
            callback.invoke(mOriginUrl, true, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if(requestCode == 3){
            // The origin is refused without retaining the choice, so the page gets no location and
            // may prompt again later.
            callback.invoke(mOriginUrl, false, false);
        }
    }

    private void processLocation() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        // With fine location already granted, the page is answered at once; otherwise the dialog
        // is shown and the answer waits for onPermissionsGranted or onPermissionsDenied, matched
        // by request code 3.
        if (EasyPermissions.hasPermissions(this, permission)) {
            callback.invoke(mOriginUrl, true, true);
        } else {
            EasyPermissions.requestPermissions(
                    BusinessUtils.createPermissionRequest(this
                            , R.string.address_map_location_permission
                            , R.string.ok, R.string.cancel
                            , 3, permission)
            );
        }
    }
}
