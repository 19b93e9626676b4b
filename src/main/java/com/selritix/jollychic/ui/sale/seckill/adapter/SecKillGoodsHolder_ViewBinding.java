/*
 * Binds the views of a seckill goods row onto a SecKillGoodsHolder and clears them on unbind.
 * Unlike the other bindings here, this class is not final and its unbind carries @CallSuper, so a
 * subclass binding can extend it. The subclass constructor calls this one first, and its unbind
 * must call this one.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SecKillGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Private to this class, so a subclass binding keeps its own typed reference to the same holder,
   * and each level checks and clears only its own reference.
   */
  private SecKillGoodsHolder target;

  @UiThread
  public SecKillGoodsHolder_ViewBinding(SecKillGoodsHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    target.tvOnlyLeft = Utils.findRequiredViewAsType(source, R.id.tv_only_left, "field 'tvOnlyLeft'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvPromotePrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_promote_price, "field 'tvPromotePrice'", TextView.class);
    target.clContainer = Utils.findRequiredViewAsType(source, R.id.cl_goods_container, "field 'clContainer'", ConstraintLayout.class);
    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButton'", TextView.class);
    target.ivSoldOut = Utils.findRequiredViewAsType(source, R.id.iv_sold_out, "field 'ivSoldOut'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this point the binding is spent, and any further unbind on it throws.
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsStock = null;
    target.tvOnlyLeft = null;
    target.tvShopPrice = null;
    target.tvPromotePrice = null;
    target.clContainer = null;
    target.tvButton = null;
    target.ivSoldOut = null;
  }
}
