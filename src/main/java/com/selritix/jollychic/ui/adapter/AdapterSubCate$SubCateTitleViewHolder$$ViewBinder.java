/*
 * Fills the title row holder's title and "all" label fields from its item view and returns an
 * unbinder that nulls them again; the lookups throw if either id is missing, so the title layout
 * must contain both.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class AdapterSubCate$SubCateTitleViewHolder$$ViewBinder<T extends AdapterSubCate.SubCateTitleViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tv_home_categories_item_list_title, "field 'tvSubCateTitle'");
    target.tvSubCateTitle = finder.castView(view, R.id.tv_home_categories_item_list_title, "field 'tvSubCateTitle'");
    view = finder.findRequiredView(source, R.id.tv_home_categories_item_list_all, "field 'tvSubCateAll'");
    target.tvSubCateAll = finder.castView(view, R.id.tv_home_categories_item_list_all, "field 'tvSubCateAll'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return an unbinder that also clears the fields of a holder
   * subtype; bind always goes through this factory.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterSubCate.SubCateTitleViewHolder> implements Unbinder {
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

    /**
     * After this runs the holder's views are null, so the adapter must not bind data into that
     * holder again.
     */
    protected void unbind(T target) {
      target.tvSubCateTitle = null;
      target.tvSubCateAll = null;
    }
  }
}
