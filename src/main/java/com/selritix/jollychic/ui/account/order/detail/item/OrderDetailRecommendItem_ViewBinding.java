/*
 * Connects OrderDetailRecommendItem's rvRecommendGoods field to the view with id
 * rl_order_detail_recommend under a source view, and clears it again on unbind.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OrderDetailRecommendItem_ViewBinding implements Unbinder {
  private OrderDetailRecommendItem target;

  @UiThread
  public OrderDetailRecommendItem_ViewBinding(OrderDetailRecommendItem target, View source) {
    this.target = target;

    // The required lookup throws, naming the field, when the id is missing under source or the
    // view found is not a RecyclerView.
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_recommend, "field 'rvRecommendGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailRecommendItem target = this.target;
    // A second unbind throws because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecommendGoods = null;
  }
}
