/*
 * ButterKnife binding class that looks up the five views of OrderButtonView by resource id and
 * stores them in its package-visible fields. The one-argument constructor uses the view itself as
 * the search root; unbind nulls those fields and can run only once per instance.
 */
package com.selritix.jollychic.ui.widget.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OrderButtonView_ViewBinding implements Unbinder {
  private OrderButtonView target;

  @UiThread
  public OrderButtonView_ViewBinding(OrderButtonView target) {
    this(target, target);
  }

  @UiThread
  public OrderButtonView_ViewBinding(OrderButtonView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, so binding fails at construction rather than later.
    target.llOrderButtonContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_btn_container, "field 'llOrderButtonContainer'", LinearLayout.class);
    target.btnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btnLeft'", Button.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.btnReview = Utils.findRequiredViewAsType(source, R.id.btn_review, "field 'btnReview'", Button.class);
    target.btnRefund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btnRefund'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderButtonView target = this.target;
    // A second unbind call reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderButtonContainer = null;
    target.btnLeft = null;
    target.btnRight = null;
    target.btnReview = null;
    target.btnRefund = null;
  }
}
