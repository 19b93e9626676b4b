/*
 * Binds the eight views of a goods tile in the two-and-a-half slide by finding each one by id in
 * the item view and storing it in the holder. The views are the container, image, promote price,
 * shop price, name, label and two discount views. unbind nulls every field and drops the holder
 * reference, so it may succeed only once.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsSlide4TwoAndHalf$GoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsSlide4TwoAndHalf.GoodsViewHolder target;

  @UiThread
  public AdapterGoodsSlide4TwoAndHalf$GoodsViewHolder_ViewBinding(
      AdapterGoodsSlide4TwoAndHalf.GoodsViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the stated type, and the quoted text
    // names the field in the error raised otherwise.
    target.clEditGoods = Utils.findRequiredViewAsType(source, R.id.cl_edtion_goods_slide, "field 'clEditGoods'", ConstraintLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_slide_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price_shop, "field 'tvShopPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_bpg_label, "field 'tvLabel'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price_off, "field 'tvOff'", TextView.class);
    target.tvOffNew = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price_off_new, "field 'tvOffNew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSlide4TwoAndHalf.GoodsViewHolder target = this.target;
    // The reference is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clEditGoods = null;
    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
    target.tvShopPrice = null;
    target.tvGoodsName = null;
    target.tvLabel = null;
    target.tvOff = null;
    target.tvOffNew = null;
  }
}
