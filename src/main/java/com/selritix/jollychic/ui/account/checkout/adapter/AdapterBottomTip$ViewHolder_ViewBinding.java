/*
 * Binds the tip TextView of an AdapterBottomTip row to its holder and nulls it in unbind. The
 * lookup throws if the layout lacks tv_shipment_bottom_tip or if that view is not a TextView.
 * unbind throws if it is called twice.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterBottomTip$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBottomTip.ViewHolder target;

  @UiThread
  public AdapterBottomTip$ViewHolder_ViewBinding(AdapterBottomTip.ViewHolder target, View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_shipment_bottom_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBottomTip.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
