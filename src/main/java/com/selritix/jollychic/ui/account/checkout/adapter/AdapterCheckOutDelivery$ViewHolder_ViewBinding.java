/*
 * Finds the select icon and the shipping name, time and price labels in a row view and assigns
 * them to an AdapterCheckOutDelivery.ViewHolder. unbind clears all four fields and the target
 * reference. A lookup throws if its id is missing or the view has the wrong type.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckOutDelivery$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCheckOutDelivery.ViewHolder target;

  @UiThread
  public AdapterCheckOutDelivery$ViewHolder_ViewBinding(AdapterCheckOutDelivery.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvShippingName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_name, "field 'tvShippingName'", TextView.class);
    target.tvShippingTime = Utils.findRequiredViewAsType(source, R.id.tv_shipping_time, "field 'tvShippingTime'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCheckOutDelivery.ViewHolder target = this.target;
    // Clearing the target makes unbind usable once. A repeat call throws rather than touching a
    // holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvShippingName = null;
    target.tvShippingTime = null;
    target.tvPrices = null;
  }
}
