/*
 * Binds the three views of the region list screen onto its fields and returns an unbinder that
 * clears them again. bind looks up each required view in the source by id, casts it to the field's
 * type and assigns it straight to the target's field. The returned InnerUnbinder keeps the target
 * until unbind is called, and unbind may be called only once.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentAddressRegion$$ViewBinder<T extends com.selritix.jollychic.ui.fragment.FragmentAddressRegion> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so it refers to the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.tv_region_no_data, "field 'tvNoData'");
    target.tvNoData = finder.castView(view, R.id.tv_region_no_data, "field 'tvNoData'");
    view = finder.findRequiredView(source, R.id.cv_region, "field 'cvRegion'");
    target.cvRegion = finder.castView(view, R.id.cv_region, "field 'cvRegion'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selritix.jollychic.ui.fragment.FragmentAddressRegion> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws instead of clearing the fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets every field that bind assigned back to null so the fragment no longer holds its views.
     */
    protected void unbind(T target) {
      target.pbLoading = null;
      target.tvNoData = null;
      target.cvRegion = null;
    }
  }
}
