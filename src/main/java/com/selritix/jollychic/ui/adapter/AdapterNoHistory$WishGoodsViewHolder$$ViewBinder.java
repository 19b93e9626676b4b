/*
 * Wires the four required views of a recommended-goods row (image, price text, like text and card
 * container) into a holder's fields by layout id, casting each to the field's declared type. It
 * hands back an unbinder that nulls the same four fields. findRequiredView fails on a missing id
 * and puts the quoted field name in its message, so a layout lacking any of these ids cannot be
 * bound.
 */
package com.selritix.jollychic.ui.adapter;

import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterNoHistory$WishGoodsViewHolder$$ViewBinder<T extends AdapterNoHistory.WishGoodsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The layout id, not the field name, decides which view is found, so nivGoodsCol comes from
    // the view with id nivGoodsCol1.
    view = finder.findRequiredView(source, R.id.nivGoodsCol1, "field 'nivGoodsCol'");
    target.nivGoodsCol = finder.castView(view, R.id.nivGoodsCol1, "field 'nivGoodsCol'");
    view = finder.findRequiredView(source, R.id.tvGoodsPriceCol1, "field 'tvGoodsPriceCol'");
    target.tvGoodsPriceCol = finder.castView(view, R.id.tvGoodsPriceCol1, "field 'tvGoodsPriceCol'");
    view = finder.findRequiredView(source, R.id.tvWishCol1, "field 'tvWishCol'");
    target.tvWishCol = finder.castView(view, R.id.tvWishCol1, "field 'tvWishCol'");
    view = finder.findRequiredView(source, R.id.list_item_mo_history_container, "field 'llNoHistoryContainer'");
    target.llNoHistoryContainer = finder.castView(view, R.id.list_item_mo_history_container, "field 'llNoHistoryContainer'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterNoHistory.WishGoodsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after unbinding makes the unbinder single-use; any repeated call hits the
      // null check above.
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind, so a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.nivGoodsCol = null;
      target.tvGoodsPriceCol = null;
      target.tvWishCol = null;
      target.llNoHistoryContainer = null;
    }
  }
}
