/*
 * Binds FragmentDialogSearchFilterGuide's single OK button field to the view with id
 * tv_filter_guide_ok through ButterKnife's Finder, and clears it on unbind. bind throws an
 * exception when that view is absent or is not a TextView.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogSearchFilterGuide$$ViewBinder<T extends FragmentDialogSearchFilterGuide> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_filter_guide_ok, "field 'tvFilterGuideOk'");
    target.tvFilterGuideOk = finder.castView(view, R.id.tv_filter_guide_ok, "field 'tvFilterGuideOk'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogSearchFilterGuide> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The held target is nulled after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvFilterGuideOk = null;
    }
  }
}
