/*
 * Binds the three view fields of a FragmentTrending to the views with ids tl_boutique, vp_boutique
 * and pbLoading found in a source, and returns an unbinder that later clears them. bind looks up
 * and casts each view in turn, and the returned InnerUnbinder holds the target until unbind is
 * called once.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;

public class FragmentTrending$$ViewBinder<T extends FragmentTrending> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and goes to the finder with the id, so a missing or
    // wrongly typed view can be reported by field.
    view = finder.findRequiredView(source, R.id.tl_boutique, "field 'tlBoutique'");
    target.tlBoutique = finder.castView(view, R.id.tl_boutique, "field 'tlBoutique'");
    view = finder.findRequiredView(source, R.id.vp_boutique, "field 'vpBoutique'");
    target.vpBoutique = finder.castView(view, R.id.vp_boutique, "field 'vpBoutique'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that overrides unbind(T) to clear
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentTrending> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: the target is nulled just below, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tlBoutique = null;
      target.vpBoutique = null;
      target.pbLoading = null;
    }
  }
}
