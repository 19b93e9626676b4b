/*
 * Connects the seller title row and the area-notice block of a SellerHeadHolder to its fields, and
 * nulls them on unbind.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SellerHeadHolder_ViewBinding implements Unbinder {
  private SellerHeadHolder target;

  @UiThread
  public SellerHeadHolder_ViewBinding(SellerHeadHolder target, View source) {
    this.target = target;

    target.layoutTitle = Utils.findRequiredView(source, R.id.rl_seller_title, "field 'layoutTitle'");
    // Uses the same rl_cart_area_notice id as the vAreaNotice field of SellerAreaNoticeHolder;
    // each lookup throws if the view is absent.
    target.layoutAreaNotice = Utils.findRequiredView(source, R.id.rl_cart_area_notice, "field 'layoutAreaNotice'");
  }

  @Override
  public void unbind() {
    SellerHeadHolder target = this.target;
    // Unbinding twice throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutTitle = null;
    target.layoutAreaNotice = null;
  }
}
