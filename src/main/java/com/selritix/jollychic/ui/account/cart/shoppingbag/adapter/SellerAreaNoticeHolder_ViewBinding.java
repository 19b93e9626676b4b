/*
 * Connects four views of the area-notice layout to the fields of a SellerAreaNoticeHolder and
 * clears them again on unbind.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SellerAreaNoticeHolder_ViewBinding implements Unbinder {
  private SellerAreaNoticeHolder target;

  @UiThread
  public SellerAreaNoticeHolder_ViewBinding(SellerAreaNoticeHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source, so the layout must hold all four views;
    // the quoted text names the field in that error.
    target.vAreaNotice = Utils.findRequiredView(source, R.id.rl_cart_area_notice, "field 'vAreaNotice'");
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_enter, "field 'tvEnter'", TextView.class);
    target.tvFreeShipping = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping_text, "field 'tvFreeShipping'", TextView.class);
    target.vFreeGuide = Utils.findRequiredView(source, R.id.iv_free_shipping_guide, "field 'vFreeGuide'");
  }

  @Override
  public void unbind() {
    SellerAreaNoticeHolder target = this.target;
    // A second unbind throws because target is cleared by the first; nulling the fields stops the
    // holder from referencing the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAreaNotice = null;
    target.tvEnter = null;
    target.tvFreeShipping = null;
    target.vFreeGuide = null;
  }
}
