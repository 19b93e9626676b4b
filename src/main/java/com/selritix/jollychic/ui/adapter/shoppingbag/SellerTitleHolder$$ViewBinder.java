/*
 * Binds the three views of a seller-title row into a SellerTitleHolder and returns an unbinder
 * that later clears them. bind looks up each required view by id, casts it to the field's type and
 * assigns it to the target. The returned InnerUnbinder keeps the target until unbind nulls the
 * same three fields.
 */
package com.selritix.jollychic.ui.adapter.shoppingbag;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class SellerTitleHolder$$ViewBinder<T extends SellerTitleHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field in ButterKnife's failure message if the id is missing
    // from the source or the view has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.tvSellerName, "field 'tvSellerName'");
    target.tvSellerName = (TextView) finder.castView(view, R.id.tvSellerName, "field 'tvSellerName'");
    view = (View) finder.findRequiredView(source, R.id.tvShippingMsg, "field 'tvShippingMsg'");
    target.tvShippingMsg = (TextView) finder.castView(view, R.id.tvShippingMsg, "field 'tvShippingMsg'");
    view = (View) finder.findRequiredView(source, R.id.rlSellerTitle, "field 'rlSellerTitle'");
    target.rlSellerTitle = (RelativeLayout) finder.castView(view, R.id.rlSellerTitle, "field 'rlSellerTitle'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SellerTitleHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

      //解除绑定：将变量置为null
    @Override public final void unbind() {
      // The target is nulled after the first call, so a second unbind throws instead of clearing
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind assigned.
     */
    protected void unbind(T target) {
      target.tvSellerName = null;
      target.tvShippingMsg = null;
      target.rlSellerTitle = null;
    }
  }
}
