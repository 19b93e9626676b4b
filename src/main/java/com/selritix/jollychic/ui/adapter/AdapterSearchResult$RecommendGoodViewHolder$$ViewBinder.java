/*
 * Binds the single tvHowAbout text field of the search header holder to its view and returns an
 * unbinder that nulls the field again.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterSearchResult$RecommendGoodViewHolder$$ViewBinder<T extends AdapterSearchResult.RecommendGoodViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The lookup is required, so it fails when the inflated header has no tvHowAbout view. The
    // layout and the field must change together.
    view = finder.findRequiredView(source, R.id.tvHowAbout, "field 'tvHowAbout'");
    target.tvHowAbout = finder.castView(view, R.id.tvHowAbout, "field 'tvHowAbout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterSearchResult.RecommendGoodViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing works only once; target is null after the first call, so a repeat throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvHowAbout = null;
    }
  }
}
