/*
 * Connects the image and price fields of a recommendation row holder to the views with matching
 * ids in a row. It returns an unbinder that later clears those fields. bind has to run before the
 * holder's fields are used, and unbind drops the view references afterwards.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.android.volley.toolbox.NetworkImageView;
import com.selritix.jollychic.R;

public class AdapterProfileGoodsRecommendNew$RecommendHolder$$ViewBinder<T extends AdapterProfileGoodsRecommendNew.RecommendHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required and fails if the id is absent from the source. castView converts the
    // found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.nivAccountGVItem, "field 'nivAccountGVItem'");
    target.nivAccountGVItem = finder.castView(view, R.id.nivAccountGVItem, "field 'nivAccountGVItem'");
    view = finder.findRequiredView(source, R.id.tvAccountGVItemValue, "field 'tvAccountGVItemValue'");
    target.tvAccountGVItemValue = finder.castView(view, R.id.tvAccountGVItemValue, "field 'tvAccountGVItemValue'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterProfileGoodsRecommendNew.RecommendHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind the target is null, so a second call throws; each unbinder clears
      // its holder only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.nivAccountGVItem = null;
      target.tvAccountGVItemValue = null;
    }
  }
}
