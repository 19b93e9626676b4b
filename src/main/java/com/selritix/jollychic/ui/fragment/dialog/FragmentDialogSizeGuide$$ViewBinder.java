/*
 * Binds the size guide dialog's pager and tab layout fields from its layout by ID, and returns an
 * Unbinder that nulls both fields. Both lookups are required, so a missing ID or a view of the
 * wrong type fails inside bind. unbind may run only once, because the second call throws.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;

public class FragmentDialogSizeGuide$$ViewBinder<T extends FragmentDialogSizeGuide>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds only the target; the fields it later clears are the same two assigned
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.vpSizeGuide, "field 'vpContext'");
        target.vpContext = finder.castView(view, R.id.vpSizeGuide, "field 'vpContext'");
        view = finder.findRequiredView(source, R.id.tl_size_guide, "field 'tlTabView'");
        target.tlTabView = finder.castView(view, R.id.tl_size_guide, "field 'tlTabView'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogSizeGuide> implements Unbinder {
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
      target.vpContext = null;
      target.tlTabView = null;
    }
  }
}
