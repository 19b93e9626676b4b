/*
 * Fills the activity's web view and progress bar fields from views found by id under a root view,
 * and nulls them again on unbind. The single-argument constructor uses the window's decor view as
 * the root. A missing view or a view of the wrong type makes the required lookup fail.
 */
package com.selritix.jollychic.ui.other.func.webview.livechat;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

/**
 * Description view binding
 */


public class ActivityWebView4LiveChat_ViewBinding implements Unbinder {
    private ActivityWebView4LiveChat target;

    @UiThread
    public ActivityWebView4LiveChat_ViewBinding(ActivityWebView4LiveChat target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWebView4LiveChat_ViewBinding(ActivityWebView4LiveChat target, View source) {
        this.target = target;

        target.wvContentView = Utils.findRequiredViewAsType(source, R.id.wv_live_chat, "field 'wvContentView'", BaseWebView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityWebView4LiveChat target = this.target;
        // The target is nulled on the first unbind, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.wvContentView = null;
        target.pbLoading = null;
    }
}
