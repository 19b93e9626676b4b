/*
 * Binds the fee name and fee value TextViews of a payment fee row into the holder, and clears them
 * on unbind. bind finds each required view by id, casts it and stores it on the target. The
 * returned InnerUnbinder nulls both fields and then drops the target, so unbind can be called once
 * only.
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

public class AdapterPaymentBalanceRecycler$OrderDetailFeeViewHolder$$ViewBinder<T extends AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is handed back only after both required lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_payment_native_item_name, "field 'tvItemName'");
    target.tvItemName = finder.castView(view, R.id.tv_payment_native_item_name, "field 'tvItemName'");
    view = finder.findRequiredView(source, R.id.tv_payment_native_item_value, "field 'tvItemValue'");
    target.tvItemValue = finder.castView(view, R.id.tv_payment_native_item_value, "field 'tvItemValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A cleared target means unbind already ran; a second call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the two fields that bind set.
     */
    protected void unbind(T target) {
      target.tvItemName = null;
      target.tvItemValue = null;
    }
  }
}
