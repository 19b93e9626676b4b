/*
 * Finds the goods image view by id and stores it in AdapterInvalidCouponGoods.ViewHolder.ivGoods,
 * throwing if the layout lacks it or it is not an ImageView. unbind clears the field.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterInvalidCouponGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInvalidCouponGoods.ViewHolder target;

  @UiThread
  public AdapterInvalidCouponGoods$ViewHolder_ViewBinding(
      AdapterInvalidCouponGoods.ViewHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_coupon_goods, "field 'ivGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterInvalidCouponGoods.ViewHolder target = this.target;
    // Only the first unbind call succeeds. Any later call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
  }
}
