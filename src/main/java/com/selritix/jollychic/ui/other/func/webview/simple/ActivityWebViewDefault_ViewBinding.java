/*
 * Binds the web view field of ActivityWebViewDefault to the view with id wv_trending and clears it
 * again on unbind.
 */
package com.selritix.jollychic.ui.other.func.webview.simple;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class ActivityWebViewDefault_ViewBinding implements Unbinder {

    private ActivityWebViewDefault target;

    @UiThread
    public ActivityWebViewDefault_ViewBinding(ActivityWebViewDefault target) {
        // With no explicit root, the window's decor view is searched, so the content layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityWebViewDefault_ViewBinding(ActivityWebViewDefault target, View source) {
        this.target = target;

        target.wvContentView = Utils.findRequiredViewAsType(source, R.id.wv_trending, "field 'wvContentView'", BaseWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityWebViewDefault target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wvContentView = null;
    }
}
