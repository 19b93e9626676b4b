/*
 * Shows the goods-detail description page in a single-row web view whose URL is the first entry of
 * the data list. Binding loads the page when the holder has not loaded yet or a reload is pending,
 * and a set load-more flag becomes a pending reload. Attaching and detaching the row registers and
 * removes the holder as a scroll navigator on the goods detail fragment. The holder also serves as
 * the status target for pause, resume and destroy. The reloadPending and paused flags live on the
 * adapter and are shared by every holder it creates.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseViewHolder;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolWebView;
import com.selritix.jollychic.ui.goods.certificate.GoodsDetailWebView;
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail;
import com.selritix.jollychic.ui.goods.detail.helper.listener.IScrollNavigator;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

import java.util.List;

/**
 * Desc: adapter for webView in goods detail
 *
 */
public class AdapterGoodsDetailWebView extends BaseAdapterGoodsDetail {
    /**
     * Set when a holder is created or load-more is requested, and cleared after the next page
     * load.
     */
    private boolean reloadPending;
    /**
     * Records that onStop paused the web view, so onResume resumes only a paused one.
     */
    private boolean paused;

    public AdapterGoodsDetailWebView(FragmentAnalyticsBase analyticsFragment, List detailImageList, int position) {
        super(analyticsFragment, detailImageList, position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.getSize(getDataList()) > 0 ? 1 : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createWebViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindWebViewHolder((WebViewHolder) holder, position);
    }

    @Override
    public void bindHolder(BaseViewHolder holder, int position) {
        bindWebViewHolder((WebViewHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        attachWebView((WebViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        detachWebView((WebViewHolder) holder);
    }

    @NonNull
    public WebViewHolder createWebViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = getInflater().inflate(R.layout.item_goods_detail_webview, parent, false);
        // Applies the selected language to the context before the holder and its web view settings
        // are created.
        LanguageManager.getInstance().changeLanguageConfigById(getContext());
        return new WebViewHolder(itemView);
    }

    public void bindWebViewHolder(WebViewHolder holder, int position) {
        super.bindHolder(holder, position);

        int listSize = CollectionUtil.getSize(getDataList());

        if (listSize > 0) {

            if (getLoadMoreEnabled()) {
                setLoadMoreEnabled(false);
                reloadPending = true;
            }

            // Stopping and loading about:blank first drops the previous page before the new URL
            // loads. A holder that already loaded and has no pending reload is left untouched on
            // rebind.
            if (reloadPending || !holder.pageLoaded) {
                holder.wvDetail.stopLoading();
                holder.wvDetail.loadUrl("about:blank");
                // Only the first data item is used, and it must be a String or the cast throws.
                String url = ToolWebView.getNativeUrlIfExist((String) getDataList().get(0));
                holder.wvDetail.loadUrl(url);
                reloadPending = false;
                holder.pageLoaded = true;
            }

            // The status dispatcher is built once, around the first holder bound with data.
            if (statusDispatcher == null) {
                statusDispatcher = new GoodsDetailStatusDispatcher(holder);
            }
        }
    }

    public void attachWebView(@NonNull WebViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // The analytics fragment must be a FragmentGoodsDetail here, or the cast throws when the
        // row attaches or detaches.
        FragmentGoodsDetail fragment = (FragmentGoodsDetail) analyticsFragment;
        fragment.addScrollNavigator(holder);
    }

    public void detachWebView(@NonNull WebViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        FragmentGoodsDetail fragment = (FragmentGoodsDetail) analyticsFragment;
        fragment.removeScrollNavigator(holder);
    }

    class WebViewHolder extends BaseViewHolder implements IGoodsDetailAdapterStatus, IScrollNavigator {

        @BindView(R.id.wv_detail)
        GoodsDetailWebView wvDetail;
        private boolean pageLoaded;

        private WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links containing a YouTube watch path are swallowed without loading; every other
                // link loads in this same web view, and returning true keeps the system from
                // handling it.
                if (url.contains("www.youtube.com/watch")) {
                    return true;
                }

                view.loadUrl(url);

                return true;
            }
        };

        public WebViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            //init webView
            setupWebView(wvDetail);
            // Marks the adapter for a reload so the new holder's first bind loads the page.
            reloadPending = true;
        }

        private void setupWebView(BaseWebView wvDetail) {
            wvDetail.setWebChromeClient(new WebChromeClient());
            wvDetail.setWebViewClient(webViewClient);
            wvDetail.setFocusable(false);
            WebSettings webSettings = wvDetail.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //支持缩放
            webSettings.setSupportZoom(true);
            //设置内置的缩放控件。若为false，则该WebView不可缩放
            webSettings.setBuiltInZoomControls(true);
            //不显示webview缩放按钮
            webSettings.setDisplayZoomControls(false);
            // From API 16 on, pages loaded from file URLs may not read other files or cross-origin
            // content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowUniversalAccessFromFileURLs(false);
                webSettings.setAllowFileAccessFromFileURLs(false);
            }

            //api19开始自适应
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                webSettings.setUseWideViewPort(true);
            }
        }

        @Override
        public int getViewPosition() {
            // A fixed slot of 2 is reported to the scroll navigator, paired with the row's current
            // top in getViewTop.
            return 2;
        }

        @Override
        public int getViewTop() {
            return getContainerView().getTop();
        }

        @Override
        public void onStop() {
            paused = true;
            wvDetail.onPause();
        }

        @Override
        public void onDestroy() {
            ToolWebView.destroyWebView(wvDetail);
        }

        @Override
        public void onResume() {
            if (paused) {
                wvDetail.onResume();
                paused = false;
            }
        }
    }

}
