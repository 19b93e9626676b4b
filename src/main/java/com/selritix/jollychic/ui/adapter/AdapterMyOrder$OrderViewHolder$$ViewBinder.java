/*
 * Looks up the seven views of an order-list row in the given source and stores them in an
 * OrderViewHolder, returning an Unbinder that nulls all seven again. bind builds the unbinder
 * through createUnbinder before assigning any field. The unbinder refuses a second unbind by
 * checking whether its target was already cleared.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ListViewHeight;

public class AdapterMyOrder$OrderViewHolder$$ViewBinder<T extends AdapterMyOrder.OrderViewHolder> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // Each findRequiredView throws when the id is absent, and castView fails if the found view
    // does not match the field's type, such as ListViewHeight for lvGoods; the quoted name appears
    // in those errors.
    view = finder.findRequiredView(source, R.id.tvOrderTime, "field 'tvOrderTime'");
    target.tvOrderTime = finder.castView(view, R.id.tvOrderTime, "field 'tvOrderTime'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.lvGoodsList, "field 'lvGoods'");
    target.lvGoods = finder.castView(view, R.id.lvGoodsList, "field 'lvGoods'");
    view = finder.findRequiredView(source, R.id.tvShowAll, "field 'tvShowAll'");
    target.tvShowAll = finder.castView(view, R.id.tvShowAll, "field 'tvShowAll'");
    view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tvBtnPay, "field 'tvBtnPay'");
    target.tvBtnPay = finder.castView(view, R.id.tvBtnPay, "field 'tvBtnPay'");
    view = finder.findRequiredView(source, R.id.tv_order_cancel, "field 'tvBtnCancel'");
    target.tvBtnCancel = finder.castView(view, R.id.tv_order_cancel, "field 'tvBtnCancel'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends AdapterMyOrder.OrderViewHolder>
      implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbind(T) makes a repeated call throw instead of nulling fields on a
      // released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same seven fields bind assigned, dropping the holder's view references.
     */
    protected void unbind(T target) {
      target.tvOrderTime = null;
      target.tvOrderStatus = null;
      target.lvGoods = null;
      target.tvShowAll = null;
      target.tvCount = null;
      target.tvBtnPay = null;
      target.tvBtnCancel = null;
    }
  }
}
