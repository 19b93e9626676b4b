/*
 * Stores the delivery and shipping fee text views of SellerShippingFeeHolder in its fields and
 * nulls them on unbind. This class is final and its unbind has no @CallSuper, so no subclass can
 * extend the binding.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SellerShippingFeeHolder_ViewBinding implements Unbinder {
  private SellerShippingFeeHolder target;

  @UiThread
  public SellerShippingFeeHolder_ViewBinding(SellerShippingFeeHolder target, View source) {
    this.target = target;

    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_cart_shipping_delivery, "field 'tvDelivery'", TextView.class);
    target.tvShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_cart_shipping_fee, "field 'tvShippingFee'", TextView.class);
  }

  @Override
  public void unbind() {
    SellerShippingFeeHolder target = this.target;
    // Repeated unbind calls fail here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDelivery = null;
    target.tvShippingFee = null;
  }
}
