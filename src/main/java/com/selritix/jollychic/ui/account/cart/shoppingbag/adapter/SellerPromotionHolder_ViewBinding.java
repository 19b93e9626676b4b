/*
 * Assigns the four views of a SellerPromotionHolder to its fields by looking each one up by id in
 * the item view, and clears those fields again on unbind. Each lookup throws if the id is missing
 * or the view has a different type. unbind nulls every field so the holder no longer keeps the
 * views. Both methods are meant for the UI thread.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerPromotionHolder_ViewBinding implements Unbinder {
  private SellerPromotionHolder target;

  @UiThread
  public SellerPromotionHolder_ViewBinding(SellerPromotionHolder target, View source) {
    this.target = target;

    target.tvPromoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_promote_info, "field 'tvPromoteInfo'", TextView.class);
    target.rlPromote = Utils.findRequiredViewAsType(source, R.id.rl_shop_bag_promote_info, "field 'rlPromote'", RelativeLayout.class);
    target.rlRootLayout = Utils.findRequiredViewAsType(source, R.id.rl_promotion_root, "field 'rlRootLayout'", RelativeLayout.class);
    target.tvArrow = Utils.findRequiredViewAsType(source, R.id.tv_arrow_add, "field 'tvArrow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerPromotionHolder target = this.target;
    // The first unbind sets target to null, so a second call stops here and does not touch fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromoteInfo = null;
    target.rlPromote = null;
    target.rlRootLayout = null;
    target.tvArrow = null;
  }
}
