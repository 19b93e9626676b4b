/*
 * Looks up the empty-tip view of the coupon list's empty holder when constructed, and nulls it on
 * unbind. Unbind can run only once: after the first call target is null, so a second call throws.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterCouponEmpty.ViewHolder (the empty tip); unbind clears them and may be called only once.
 */
public final class AdapterCouponEmpty$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCouponEmpty.ViewHolder target;

  @UiThread
  public AdapterCouponEmpty$ViewHolder_ViewBinding(AdapterCouponEmpty.ViewHolder target, View source) {
    this.target = target;

    // Fails, naming the quoted field, if source has no view with this id or the view is not a
    // GlobalEmptyView.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_bonus, "field 'tvTip'", com.selritix.jollychic.base.widget.GlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    AdapterCouponEmpty.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
