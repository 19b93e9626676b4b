/*
 * Binds the five TextViews of a payment-result row into the holder and clears them again on
 * unbind. bind finds each required view by id in the source, casts it and assigns it to the
 * target, then returns an InnerUnbinder holding that target. unbind nulls the same five fields and
 * forgets the target, so it can run only once.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

/**
 * 自动生成：ButterKnife类
 */

public class AdapterOrderPayResult$ViewHolder$$ViewBinder<T extends AdapterOrderPayResult.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before the lookups, but it is returned only if every required view is
    // found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_pay_result_seller, "field 'tvSeller'");
    target.tvSeller = finder.castView(view, R.id.tv_item_pay_result_seller, "field 'tvSeller'");
    view = finder.findRequiredView(source, R.id.tv_pay_result_address_arrow, "field 'addressArrow'");
    target.addressArrow = finder.castView(view, R.id.tv_pay_result_address_arrow, "field 'addressArrow'");
    view = finder.findRequiredView(source, R.id.tv_item_pay_result_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_item_pay_result_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_item_pay_result_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_item_pay_result_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_item_pay_result_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_item_pay_result_total, "field 'tvTotal'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterOrderPayResult.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once the target has been cleared below, a second unbind call fails here with an exception
      // instead of passing unnoticed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvSeller = null;
      target.addressArrow = null;
      target.tvOrderNo = null;
      target.tvCount = null;
      target.tvTotal = null;
    }
  }
}
