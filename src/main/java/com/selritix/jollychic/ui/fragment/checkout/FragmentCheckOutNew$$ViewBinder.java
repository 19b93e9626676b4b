/*
 * Binds the checkout list, goods count, pay amount and submit views from the source into the
 * target fragment's fields, and returns an unbinder that clears those same fields exactly once.
 */
package com.selritix.jollychic.ui.fragment.checkout;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentCheckOutNew$$ViewBinder<T extends com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder comes from createUnbinder, which is protected so a subclass can supply its own
    // InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView requires the view to exist in the source; the quoted field name labels the
    // error, and castView then casts it to the field's type.
    target.lvCheckout = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_checkout, "field 'lvCheckout'"), R.id.lv_checkout, "field 'lvCheckout'");
    target.tvOrderGoodsCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'"), R.id.tv_order_goods_count, "field 'tvOrderGoodsCount'");
    target.tvOrderPayAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_pay_amount, "field 'tvOrderPayAmount'"), R.id.tv_order_pay_amount, "field 'tvOrderPayAmount'");
    target.tvSubmit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'"), R.id.tv_submit, "field 'tvSubmit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.selritix.jollychic.ui.fragment.checkout.FragmentCheckOutNew> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the four fields that bind set, so the fragment no longer holds those views.
     */
    protected void unbind(T target) {
      target.lvCheckout = null;
      target.tvOrderGoodsCount = null;
      target.tvOrderPayAmount = null;
      target.tvSubmit = null;
    }
  }
}
