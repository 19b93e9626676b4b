/*
 * Assigns the six quantity views of ItemQtyHolder from the row's view tree, as ButterKnife.bind
 * does for that holder, and nulls them on unbind. Each lookup throws if its id is missing or the
 * view has another type, so the layout must contain all six.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ItemQtyHolder_ViewBinding implements Unbinder {
  private ItemQtyHolder target;

  @UiThread
  public ItemQtyHolder_ViewBinding(ItemQtyHolder target, View source) {
    this.target = target;

    target.tvQtyHint = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_qty_hint, "field 'tvQtyHint'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_item_edit_return_goods_qty, "field 'tvQty'", TextView.class);
    // llNum is the stepper container that the read-only path hides.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_refund_num, "field 'llNum'", LinearLayout.class);
    target.tvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_number_increase, "field 'tvIncrease'", TextView.class);
    target.tvDecrease = Utils.findRequiredViewAsType(source, R.id.tv_number_decrease, "field 'tvDecrease'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_number_count, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemQtyHolder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQtyHint = null;
    target.tvQty = null;
    target.llNum = null;
    target.tvIncrease = null;
    target.tvDecrease = null;
    target.tvNum = null;
  }
}
