/*
 * Binds the web view field of ActivityWebView4Scan to the view with id webview and clears it on
 * unbind.
 */
package com.selritix.jollychic.ui.other.scan;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class ActivityWebView4Scan_ViewBinding implements Unbinder {

    private ActivityWebView4Scan target;

    @UiThread
    public ActivityWebView4Scan_ViewBinding(ActivityWebView4Scan target, View source) {
        this.target = target;

        // Throws if the layout has no view with that id or it is not a BaseWebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ActivityWebView4Scan target = this.target;
        // Unbinding twice throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
