/*
 * Connects ActivityOrderDetail's three view fields to views found by id in the source view, and
 * unbind clears them again. findRequiredViewAsType fails the constructor if any id is missing or
 * has another view type. A second unbind call finds target null and throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityOrderDetail_ViewBinding implements Unbinder {
  private ActivityOrderDetail target;

  @UiThread
  public ActivityOrderDetail_ViewBinding(ActivityOrderDetail target, View source) {
    this.target = target;

    target.svOrderDetail = Utils.findRequiredViewAsType(source, R.id.sv_order_detail, "field 'svOrderDetail'", NestedScrollView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_container, "field 'llContainer'", LinearLayout.class);
    target.llOrderBottom = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_bottom, "field 'llOrderBottom'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityOrderDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call hit the check above.
    this.target = null;

    target.svOrderDetail = null;
    target.llContainer = null;
    target.llOrderBottom = null;
  }
}
