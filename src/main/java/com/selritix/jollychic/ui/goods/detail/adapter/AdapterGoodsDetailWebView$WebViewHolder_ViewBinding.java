/*
 * Connects the web view holder to its layout by finding the detail web view by id on construction
 * and clearing the holder's reference on unbind; a second unbind throws.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.certificate.GoodsDetailWebView;

public class AdapterGoodsDetailWebView$WebViewHolder_ViewBinding implements Unbinder {

    private AdapterGoodsDetailWebView.WebViewHolder target;

    @UiThread
    public AdapterGoodsDetailWebView$WebViewHolder_ViewBinding(AdapterGoodsDetailWebView.WebViewHolder target,
        View source) {
        this.target = target;

        // The view must exist and be a GoodsDetailWebView, otherwise binding fails with an
        // exception naming 'wvDetail'.
        target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail,
            "field 'wvDetail'", GoodsDetailWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterGoodsDetailWebView.WebViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvDetail = null;
    }
}
