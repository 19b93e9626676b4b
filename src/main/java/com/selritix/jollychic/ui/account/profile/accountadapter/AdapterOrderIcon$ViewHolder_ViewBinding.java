/*
 * Butter Knife view binding for one order-state icon cell: the constructor stores the count text,
 * the label text, the icon and the cell's ConstraintLayout on the holder, and unbind nulls those
 * four fields once.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterOrderIcon.ViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterOrderIcon$ViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderIcon.ViewHolder target;

  @UiThread
  public AdapterOrderIcon$ViewHolder_ViewBinding(AdapterOrderIcon.ViewHolder target, View source) {
    this.target = target;

    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", android.widget.TextView.class);
    target.tvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvOrderContent'", android.widget.TextView.class);
    target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", android.widget.ImageView.class);
    // llAccountOrderItem is filled from the ConstraintLayout with id cl_account_orders_item, so
    // the holder field's type has to accept a ConstraintLayout.
    target.llAccountOrderItem = Utils.findRequiredViewAsType(source, R.id.cl_account_orders_item, "field 'llAccountOrderItem'", androidx.constraintlayout.widget.ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterOrderIcon.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a second unbind hits the check above instead of running
    // again.
    this.target = null;

    target.tvOrderNum = null;
    target.tvOrderContent = null;
    target.ivOrderIcon = null;
    target.llAccountOrderItem = null;
  }
}
