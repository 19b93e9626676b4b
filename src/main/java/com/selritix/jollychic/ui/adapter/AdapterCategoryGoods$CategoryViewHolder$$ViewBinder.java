/*
 * Binds the goods image, price text and wish text of a category goods cell to the
 * CategoryViewHolder fields by resource id and cast, with the image as a NetworkImageView. The
 * returned InnerUnbinder nulls the three fields on its first unbind and throws
 * IllegalStateException on any later call.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterCategoryGoods$CategoryViewHolder$$ViewBinder<T extends AdapterCategoryGoods.CategoryViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails if the id is missing from the inflated layout, and the quoted field name
    // is what the error reports.
    view = finder.findRequiredView(source, R.id.nivGoodsImg, "field 'nivGoodsImg'");
    target.nivGoodsImg = finder.castView(view, R.id.nivGoodsImg, "field 'nivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvWish, "field 'tvWish'");
    target.tvWish = finder.castView(view, R.id.tvWish, "field 'tvWish'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterCategoryGoods.CategoryViewHolder> implements Unbinder {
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
      target.nivGoodsImg = null;
      target.tvGoodsPrice = null;
      target.tvWish = null;
    }
  }
}
