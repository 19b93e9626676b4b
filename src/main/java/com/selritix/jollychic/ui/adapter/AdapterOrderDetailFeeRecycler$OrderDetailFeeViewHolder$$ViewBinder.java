/*
 * Binds the fee name and fee value text views of an order fee row into a holder by layout id, and
 * returns an unbinder that clears them again. Both ids are required, so binding fails with the
 * quoted field name if the row layout lacks either one.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterOrderDetailFeeRecycler$OrderDetailFeeViewHolder$$ViewBinder<T extends AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is followed by castView, which converts the found view to the field's declared
    // type, TextView here.
    view = finder.findRequiredView(source, R.id.tv_order_detail_fee_name, "field 'tvFeeName'");
    target.tvFeeName = finder.castView(view, R.id.tv_order_detail_fee_name, "field 'tvFeeName'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_fee_value, "field 'tvFeeValue'");
    target.tvFeeValue = finder.castView(view, R.id.tv_order_detail_fee_value, "field 'tvFeeValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind; the first call nulls target, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvFeeName = null;
      target.tvFeeValue = null;
    }
  }
}
