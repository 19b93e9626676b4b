/*
 * Finds the top-category row's name label and its RelativeLayout container in the item view,
 * assigns them to the holder and returns an unbinder that sets both back to null. A missing id or
 * a view of the wrong class makes the lookup fail, with the quoted field name in the message.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class AdapterTopCate$TopCateViewHolder$$ViewBinder<T extends AdapterTopCate.TopCateViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.tvCategoriesFirstList, "field 'tvTopCateName'");
    target.tvTopCateName = finder.castView(view, R.id.tvCategoriesFirstList, "field 'tvTopCateName'");
    view = finder.findRequiredView(source, R.id.rlCategoriesFirstList, "field 'rlTopCateContainer'");
    target.rlTopCateContainer = finder.castView(view, R.id.rlCategoriesFirstList, "field 'rlTopCateContainer'");
    return unbinder;
  }

  /**
   * Every bind creates a fresh unbinder through this method.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterTopCate.TopCateViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Only the first unbind clears the fields; target becomes null afterwards, so a repeat call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTopCateName = null;
      target.rlTopCateContainer = null;
    }
  }
}
