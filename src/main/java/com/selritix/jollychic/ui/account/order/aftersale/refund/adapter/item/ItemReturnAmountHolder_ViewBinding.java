/*
 * Looks up the amount container and its text view in source and assigns them to the holder's
 * public fields; unbind later clears those fields and drops the target. A second unbind throws
 * IllegalStateException.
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

public class ItemReturnAmountHolder_ViewBinding implements Unbinder {
  private ItemReturnAmountHolder target;

  @UiThread
  public ItemReturnAmountHolder_ViewBinding(ItemReturnAmountHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain both ids.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_goods_amount_container, "field 'llContainer'", LinearLayout.class);
    target.tvAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_amount_desc, "field 'tvAmountDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemReturnAmountHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvAmountDesc = null;
  }
}
