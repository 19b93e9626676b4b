/*
 * Binds the trending item's single NetworkImageView into the holder's nivImg field and returns an
 * unbinder that clears it.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class AdapterTrending$TrendingViewHolder$$ViewBinder<T extends AdapterTrending.TrendingViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    // The lookup fails, naming field 'nivImg', if the item layout has no view with this id or that
    // view is not a NetworkImageView.
    view = finder.findRequiredView(source, R.id.niv_item_trending_content, "field 'nivImg'");
    target.nivImg = finder.castView(view, R.id.niv_item_trending_content, "field 'nivImg'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass can supply its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterTrending.TrendingViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one nulls target after clearing the field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nivImg = null;
    }
  }
}
