/*
 * Looks up the two required text views of the wish-list header row inside a source view, casts
 * them and stores them in the holder's fields. It then returns an unbinder that later clears those
 * same fields. bind must run before unbind, and the unbinder keeps the holder only until its first
 * unbind call.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterNoHistory$WishGoodsHeadViewHolder$$ViewBinder<T extends AdapterNoHistory.WishGoodsHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvEmptyContent'");
    target.tvEmptyContent = finder.castView(view, R.id.tvContent, "field 'tvEmptyContent'");
    view = finder.findRequiredView(source, R.id.tvGoShopping, "field 'tvGoShoppingOrGoLogin'");
    target.tvGoShoppingOrGoLogin = finder.castView(view, R.id.tvGoShopping, "field 'tvGoShoppingOrGoLogin'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound holder so unbind can null its view fields; a second unbind throws
   * IllegalStateException because target is already null by then.
   */
  protected static class InnerUnbinder<T extends AdapterNoHistory.WishGoodsHeadViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.tvEmptyContent = null;
      target.tvGoShoppingOrGoLogin = null;
    }
  }
}
