/*
 * Butter Knife binding for one after-sale record list item. Its constructor finds eleven required
 * views in the item view and stores them on the holder: the item container, order number, update
 * time, order state, a nested image list, a single-goods row with its image, name, count and sku,
 * and an action button. Unbind releases all eleven. The class is final, so unlike the fragment
 * binding it has no @CallSuper hook for subclasses.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base.entity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class AfterSaleRecordsHolder_ViewBinding implements Unbinder {
  private AfterSaleRecordsHolder target;

  /**
   * Each lookup is required. The quoted field name passed with each id appears in the exception
   * thrown when that id is absent or the view has another type, which points straight at the
   * broken binding.
   */
  @UiThread
  public AfterSaleRecordsHolder_ViewBinding(AfterSaleRecordsHolder target, View source) {
    this.target = target;

    target.clItem = Utils.findRequiredViewAsType(source, R.id.cl_records_item, "field 'clItem'", ConstraintLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.rvGoodsImg = Utils.findRequiredViewAsType(source, R.id.rv_goods_img, "field 'rvGoodsImg'", RecyclerView.class);
    target.rlOrderGoods = Utils.findRequiredViewAsType(source, R.id.rl_item_my_order_goods, "field 'rlOrderGoods'", RelativeLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_order_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_num, "field 'tvGoodsNumber'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_order_sku, "field 'tvSku'", TextView.class);
    target.tvOrderButton = Utils.findRequiredViewAsType(source, R.id.tv_order_button, "field 'tvOrderButton'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the target and setting it to null before clearing the fields makes a repeated unbind
    // throw IllegalStateException instead of silently doing nothing.
    AfterSaleRecordsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clItem = null;
    target.tvOrderNumber = null;
    target.tvUpdateTime = null;
    target.tvOrderState = null;
    target.rvGoodsImg = null;
    target.rlOrderGoods = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsNumber = null;
    target.tvSku = null;
    target.tvOrderButton = null;
  }
}
