/*
 * Binds the views of a home-tab goods row to the holder's fields and hands back an object that
 * clears them again. bind looks up four required views in the source by their ids and then casts
 * the image and two text views to their field types. The spacer is stored as a plain View. The
 * returned InnerUnbinder keeps the holder until unbind sets all four fields back to null, and it
 * can do that only once.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterHomeTabGoods$GoodsViewHolder$$ViewBinder<T extends AdapterHomeTabGoods.GoodsViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The last argument names the field, so a failed lookup or cast can report which binding went
    // wrong.
    view = finder.findRequiredView(source, R.id.niv_item_home_tab_img, "field 'nivImg'");
    target.nivImg = finder.castView(view, R.id.niv_item_home_tab_img, "field 'nivImg'");
    view = finder.findRequiredView(source, R.id.tv_item_home_tab_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_item_home_tab_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_home_tab_like, "field 'tvLike'");
    target.tvLike = finder.castView(view, R.id.tv_item_home_tab_like, "field 'tvLike'");
    view = finder.findRequiredView(source, R.id.v_item_home_tab_space, "field 'vSpace'");
    // No cast is needed because the field is declared as a plain View.
    target.vSpace = view;
    return unbinder;
  }

  /**
   * The holder is wrapped here so that a subclass can return its own unbinder with extra clearing.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AdapterHomeTabGoods.GoodsViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call fails, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the holder be collected and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.nivImg = null;
      target.tvPrice = null;
      target.tvLike = null;
      target.vSpace = null;
    }
  }
}
