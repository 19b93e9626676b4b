/*
 * Binds the five views of an order-goods row into the holder's fields, and clears them again on
 * unbind. bind looks up each required view by resource id in the source, casts it to the field's
 * type and stores it on the target. It then returns an InnerUnbinder that holds that target.
 * Calling unbind on that object nulls the same five fields and drops its reference, so a second
 * call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

/**
 * 自动生成：ButterKnife类
 */

public class AdapterOrderGoods$ViewHolder$$ViewBinder<T extends AdapterOrderGoods.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. It is returned only once all five required views
    // have been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is used only for the error message that ButterKnife raises when a
    // required view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.niv_item_my_order_goods, "field 'nivGoodsImg'");
    target.nivGoodsImg = finder.castView(view, R.id.niv_item_my_order_goods, "field 'nivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_item_my_order_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_item_my_order_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_item_my_order_goods_sku, "field 'llSku'");
    target.llSku = finder.castView(view, R.id.ll_item_my_order_goods_sku, "field 'llSku'");
    view = finder.findRequiredView(source, R.id.tv_item_my_order_goods_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_item_my_order_goods_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_item_my_order_goods_price, "field 'tvNumMoney'");
    target.tvNumMoney = finder.castView(view, R.id.tv_item_my_order_goods_price, "field 'tvNumMoney'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterOrderGoods.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Because target is set to null after clearing, unbind works once only; the null check turns
      // a repeated call into an exception instead of a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable hook that nulls exactly the fields that bind set, releasing the row's views.
     */
    protected void unbind(T target) {
      target.nivGoodsImg = null;
      target.tvGoodsName = null;
      target.llSku = null;
      target.tvNum = null;
      target.tvNumMoney = null;
    }
  }
}
