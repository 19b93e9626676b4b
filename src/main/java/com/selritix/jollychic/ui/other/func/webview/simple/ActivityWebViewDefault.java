/*
 * Shows a routed web page in a generic protocol web view screen. The parent class drives loading
 * through the params and the presenter. This class supplies the layout, the bound BaseWebView, the
 * presenter and its own sub-view. The title bar's left button goes back with a result.
 */
package com.selritix.jollychic.ui.other.func.webview.simple;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ActivityProtocolWebView;
import com.selritix.jollychic.ui.other.func.webview.base.protocol.ProtocolWebViewContract;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

/**
 * <pre>
 *     desc   : 默认的WebView页面
 * </pre>
 */
@Route(path = ActivityWebViewDefault.TARGET, extras = 3)
public class ActivityWebViewDefault
        extends ActivityProtocolWebView<WebViewParams, ProtocolWebViewContract.SubPresent, ProtocolWebViewContract.SubView>
        implements ProtocolWebViewContract.SubView {

    public static final String TARGET = "/app/ui/other/func/webview/simple/ActivityWebViewDefault";

    private static final String TAG = "Jollychic:" + ActivityWebViewDefault.class.getSimpleName();

    @BindView(R.id.wv_trending)
    BaseWebView wvContentView;

    @Override
    public IBasePresenter<WebViewParams, ProtocolWebViewContract.SubPresent, ProtocolWebViewContract.SubView> createPresenter() {
        // The presenter gets this activity as its view, so its callbacks reach the SubView methods
        // implemented here.
        return new ActivityWebViewDefaultPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void initVariable(@NonNull Bundle parameters) {
        super.initVariable(parameters);
    }

    @NonNull
    @Override
    public BaseWebView getWebView() {
        // Only set after view binding; before that, and after unbind, this returns null despite
        // @NonNull.
        return wvContentView;
    }

    @Override
    public void onViewClick(View v) {
        // Only the title bar's left button is handled; other clicks are ignored.
        if (v.getId() == R.id.m_base_rl_title_left) {
            getNavi().goBackWithResult();
        }
    }

    @Override
    public ProtocolWebViewContract.SubView getSub() {
        // The activity is its own SubView, matching the generic parameter used by the presenter.
        return this;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_web_view_default;
    }

    @ViewCode
    @Override
    public int getViewCode() {
        // Fixed code reported through @ViewCode; the scan page uses 20025, this one 20027.
        return 20027;
    }

}
