/*
 * Connects three views from the inflated layout to fields of a FragmentDialogIntegralGuide and
 * returns an unbinder that later clears them. bind finds each id as a required view, casts it and
 * assigns the field. The unbinder holds the target until unbind nulls the three fields and drops
 * its own reference, so a second unbind throws.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogIntegralGuide$$ViewBinder<T extends FragmentDialogIntegralGuide> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_integral_guide, "field 'btnGuide'");
    target.btnGuide = finder.castView(view, R.id.btn_integral_guide, "field 'btnGuide'");
    view = finder.findRequiredView(source, R.id.iv_integral_guide_check_in, "field 'ivCheckIn'");
    target.ivCheckIn = finder.castView(view, R.id.iv_integral_guide_check_in, "field 'ivCheckIn'");
    view = finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
    target.ivArrow = finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogIntegralGuide> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is nulled after the first unbind, so a repeated call fails here
      // instead of touching the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.btnGuide = null;
      target.ivCheckIn = null;
      target.ivArrow = null;
    }
  }
}
