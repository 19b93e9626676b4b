/*
 * Binds seven views of one store coupon row to the holder's fields: the container, the price,
 * usage-limit and time labels, the get-coupon label, the disabled image and the background. Every
 * lookup is required, so the layout must hold each id with the matching view type. unbind drops
 * this binding's reference to the holder and refuses a second call.
 */
package com.selritix.jollychic.ui.sale.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of one store coupon row (missing from the first commit; written from the
 * holder's fields).
 */
public final class AdapterStoreCoupon$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreCoupon.ViewHolder target;

  @UiThread
  public AdapterStoreCoupon$ViewHolder_ViewBinding(AdapterStoreCoupon.ViewHolder target, View source) {
    this.target = target;

    target.rlShopCoupon = Utils.findRequiredViewAsType(source, R.id.rl_shop_coupon, "field 'rlShopCoupon'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // tvUseLimit takes its view from tv_price_limit. The field name and the id differ, so search
    // the layout for that id, not the field name.
    target.tvUseLimit = Utils.findRequiredViewAsType(source, R.id.tv_price_limit, "field 'tvUseLimit'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tv_get_coupon, "field 'tvGetCoupon'", TextView.class);
    target.ivCouponDisable = Utils.findRequiredViewAsType(source, R.id.iv_coupon_disable, "field 'ivCouponDisable'", ImageView.class);
    // ivBackground comes from iv_group_background and must be an ImageView.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_group_background, "field 'ivBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second unbind because the reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
