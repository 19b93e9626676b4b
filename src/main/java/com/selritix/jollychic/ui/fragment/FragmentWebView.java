/*
 * Shows a web page whose url and feature code come from the edition entity serialized into the
 * arguments by getInstance, with the entity's SEO title in the title bar. initVariable must run
 * before showTitleBarView and bindData, since both read the entity or the url it sets. Calls from
 * the page's script on the "jolychicTheme" interface arrive on a WebView background thread; they
 * are reposted to the main thread and handed to processJavascriptBridge.
 */
package com.selritix.jollychic.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolTitleBar;
import com.selritix.jollychic.data.entity.serial.EdtionEntity;
import com.selritix.jollychic.ui.fragment.base.BaseFragmentForWebView;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

/**
 * A promotion / topic web page of the older screens: the page of the edition's url, titled by its
 * SEO title. The page talks to the app through the "jolychicTheme" bridge
 * (setWebViewJavascriptBridge(json)), handled by BaseFragmentForWebView.
 */
public class FragmentWebView extends BaseFragmentForWebView {

    private static final String TAG = "Jollychic:" + FragmentWebView.class.getSimpleName();
    private static final String KEY_EDTION_ENTITY = "key_edtion_entity";

    /**
     * Bound to the main looper so that bridge calls leave the WebView's background thread before
     * they touch the fragment or its views.
     */
    private final Handler mJsHandler = new Handler(Looper.getMainLooper());
    private WebViewWithProgressBar wvCommon;
    private EdtionEntity mEdtionEntity;

    public static FragmentWebView getInstance(EdtionEntity edtionEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EDTION_ENTITY, edtionEntity);
        FragmentWebView fragment = new FragmentWebView();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // A missing entity leaves mTargetUrlSt and mFeatureCode unchanged. If the url stays empty,
        // bindData loads nothing.
        mEdtionEntity = (EdtionEntity) bundle.getSerializable(KEY_EDTION_ENTITY);
        if (mEdtionEntity != null) {
            mTargetUrlSt = mEdtionEntity.getEdtionUrl();
            mFeatureCode = mEdtionEntity.getEdtionCode();
        }
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolTitleBar.showTitleDefaultLeft(mFragmentView, mainActivity.mFragmentTitleClickListener);
        // Without an entity the centre title is an empty string, so no null reaches the title bar.
        ToolTitleBar.showCenterButton(mFragmentView, ToolTitleBar.BTN_TYPE_TEXT,
                mEdtionEntity == null ? "" : mEdtionEntity.getSeoTitle(), null);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        wvCommon = (WebViewWithProgressBar) mFragmentView.findViewById(R.id.wbCommon);
        initWebView(wvCommon);
        // The page reaches the bridge as jolychicTheme.setWebViewJavascriptBridge(json).
        wvCommon.addJavascriptInterface(new JsBridge(), "jolychicTheme");
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // A null or empty url skips loading, leaving the view blank.
        if (!TextUtils.isEmpty(mTargetUrlSt)) {
            wvCommon.loadUrl(mTargetUrlSt);
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_common_webview;
    }

    @Override
    public String getTagGAScreenName() {
        return "WebView";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 17;
    }

    /** Messages of the page's script, handled on the main thread */
    private final class JsBridge {
        @JavascriptInterface
        public void setWebViewJavascriptBridge(final String json) {
            // Null or empty messages are dropped here, before the hop to the main thread.
            if (!TextUtils.isEmpty(json)) {
                mJsHandler.post(() -> processJavascriptBridge(json));
            }
        }
    }
}
