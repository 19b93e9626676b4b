/*
 * Looks up the five views of a coupon goods cell by id into an AdapterCartCouponGoods.ViewHolder
 * and releases them on unbind. unbind nulls the target first, so a second call throws instead of
 * clearing twice.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCartCouponGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCartCouponGoods.ViewHolder target;

  @UiThread
  public AdapterCartCouponGoods$ViewHolder_ViewBinding(AdapterCartCouponGoods.ViewHolder target, View source) {
    this.target = target;

    // Each view is required; a missing id or a view of another class makes
    // Utils.findRequiredViewAsType throw during construction.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_coupon_goods, "field 'ivGoods'", ImageView.class);
    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_coupon_select_state, "field 'ivSelectState'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvPrice'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_coupon_qty, "field 'tvQty'", TextView.class);
    target.tvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special_goods, "field 'tvSpecial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the holder reachable for the clearing writes below.
    AdapterCartCouponGoods.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.ivSelectState = null;
    target.tvPrice = null;
    target.tvQty = null;
    target.tvSpecial = null;
  }
}
