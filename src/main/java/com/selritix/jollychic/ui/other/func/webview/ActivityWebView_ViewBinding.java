/*
 * Connects ActivityWebView's three bound fields to their layout views and clears them again. The
 * one-argument constructor searches the activity's decor view; lookups go by id and type through
 * Utils.findRequiredViewAsType.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.BaseWebView;

public class ActivityWebView_ViewBinding implements Unbinder {
  private ActivityWebView target;

  @UiThread
  public ActivityWebView_ViewBinding(ActivityWebView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityWebView_ViewBinding(ActivityWebView target, View source) {
    this.target = target;

    target.wvWebView = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'wvWebView'", BaseWebView.class);
    target.llShareIntegral = Utils.findRequiredViewAsType(source, R.id.ll_share_integral, "field 'llShareIntegral'", LinearLayout.class);
    target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityWebView target = this.target;
    // A second unbind throws because target is cleared the first time; the fields are set to null
    // so the views are not kept after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvWebView = null;
    target.llShareIntegral = null;
    target.tvShareCoin = null;
  }
}
