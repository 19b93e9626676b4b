/*
 * Looks up the seven views of one order goods row inside the given root view, assigns them to the
 * holder's fields, and nulls those same fields on unbind. Each lookup is required, so a layout
 * that lacks any of the ids makes the constructor throw, with the quoted field name in the
 * message. Unbind works once per binding object, and a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.list.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OrderGoodsViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsViewHolder target;

  @UiThread
  public OrderGoodsViewHolder_ViewBinding(OrderGoodsViewHolder target, View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_order_goods, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_order_sku, "field 'tvSku'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_order_goods_price, "field 'tvPrice'", TextView.class);
    target.btnReturn = Utils.findRequiredViewAsType(source, R.id.apply_for_refund, "field 'btnReturn'", Button.class);
    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_item_order_detail_return_guide, "field 'ivGuide'", ImageView.class);
  }

  /**
   * The class is not final and unbind is marked CallSuper, so a subclass that adds bindings must
   * call this method to clear these seven fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvSku = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.btnReturn = null;
    target.ivGuide = null;
  }
}
