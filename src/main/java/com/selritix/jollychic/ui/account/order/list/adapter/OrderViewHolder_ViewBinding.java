/*
 * Binds the eight views of one order row onto the holder and nulls them again on unbind. The views
 * run from the order time and status labels to the goods RecyclerView, the custom order button
 * view and the delay compensation label.
 */
package com.selritix.jollychic.ui.account.order.list.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.order.OrderButtonView;

public final class OrderViewHolder_ViewBinding implements Unbinder {
  private OrderViewHolder target;

  @UiThread
  public OrderViewHolder_ViewBinding(OrderViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, the call throws with the quoted field
    // name in its message. A renamed holder field or layout id must therefore be matched here.
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods_list, "field 'rvGoods'", RecyclerView.class);
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvPackageNum = Utils.findRequiredViewAsType(source, R.id.tv_order_list_package_num, "field 'tvPackageNum'", TextView.class);
    target.obvOrderList = Utils.findRequiredViewAsType(source, R.id.obv_order_list, "field 'obvOrderList'", OrderButtonView.class);
    target.tvCompensateDelay = Utils.findRequiredViewAsType(source, R.id.tv_compensate_delay, "field 'tvCompensateDelay'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind throws rather than acting on a
    // holder that was already released.
    this.target = null;

    target.tvOrderTime = null;
    target.tvOrderStatus = null;
    target.rvGoods = null;
    target.tvShowAll = null;
    target.tvCount = null;
    target.tvPackageNum = null;
    target.obvOrderList = null;
    target.tvCompensateDelay = null;
  }
}
