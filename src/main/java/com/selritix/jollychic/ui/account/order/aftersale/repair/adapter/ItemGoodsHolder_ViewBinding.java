/*
 * Binds an ItemGoodsHolder's image and five text fields to views by id under the item view, then
 * releases them on unbind. A binding is used for one bind followed by at most one unbind.
 */
package com.selritix.jollychic.ui.account.order.aftersale.repair.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ItemGoodsHolder_ViewBinding implements Unbinder {
  private ItemGoodsHolder target;

  @UiThread
  public ItemGoodsHolder_ViewBinding(ItemGoodsHolder target, View source) {
    this.target = target;

    // The lookups throw if an id is absent or the view has another type, so the item layout must
    // define all six ids.
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_repair_goods, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_repair_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_repair_goods_sku, "field 'tvSku'", TextView.class);
    target.tvPurchaseQty = Utils.findRequiredViewAsType(source, R.id.tv_goods_purchase_quantity, "field 'tvPurchaseQty'", TextView.class);
    target.tvRepairQty = Utils.findRequiredViewAsType(source, R.id.tv_goods_repair_quantity, "field 'tvRepairQty'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_goods_repair_type, "field 'tvType'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemGoodsHolder target = this.target;
    // Throws if unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvSku = null;
    target.tvPurchaseQty = null;
    target.tvRepairQty = null;
    target.tvType = null;
  }
}
