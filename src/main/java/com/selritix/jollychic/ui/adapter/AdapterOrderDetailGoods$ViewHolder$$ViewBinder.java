/*
 * Finds the six required views of an order-detail goods row (image, name, SKU container, quantity,
 * price and return button), casts each to its field's type and stores it in the holder. It then
 * returns an unbinder that nulls the same six fields. Lookups run in field order, and a missing id
 * stops binding with the quoted field name in the error. The unbinder works once only: a second
 * unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterOrderDetailGoods$ViewHolder$$ViewBinder<T extends AdapterOrderDetailGoods.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.niv_item_order_detail_goods, "field 'nivGoodsImg'");
    target.nivGoodsImg = finder.castView(view, R.id.niv_item_order_detail_goods, "field 'nivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_item_order_detail_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_item_order_detail_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.ll_item_order_detail_goods_sku, "field 'llSku'");
    target.llSku = finder.castView(view, R.id.ll_item_order_detail_goods_sku, "field 'llSku'");
    view = finder.findRequiredView(source, R.id.tv_item_order_detail_goods_qty, "field 'tvQty'");
    target.tvQty = finder.castView(view, R.id.tv_item_order_detail_goods_qty, "field 'tvQty'");
    // The price view is stored under tvNumMoney, which getView fills with the currency-formatted
    // amount.
    view = finder.findRequiredView(source, R.id.tv_item_order_detail_goods_price, "field 'tvNumMoney'");
    target.tvNumMoney = finder.castView(view, R.id.tv_item_order_detail_goods_price, "field 'tvNumMoney'");
    // Binding runs once, when the holder is constructed, which is before processReturnBtn changes
    // this button's id.
    view = finder.findRequiredView(source, R.id.btn_item_order_detail_return, "field 'btnReturn'");
    target.btnReturn = finder.castView(view, R.id.btn_item_order_detail_return, "field 'btnReturn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterOrderDetailGoods.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the six fields set in bind, so the two methods must list the same fields.
     */
    protected void unbind(T target) {
      target.nivGoodsImg = null;
      target.tvGoodsName = null;
      target.llSku = null;
      target.tvQty = null;
      target.tvNumMoney = null;
      target.btnReturn = null;
    }
  }
}
