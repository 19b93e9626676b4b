/*
 * ButterKnife view binder for FragmentSettings. bind looks up the settings RecyclerView in the
 * source and assigns it to rvSettings. The returned unbinder clears that field, and it can be used
 * only once.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentSettings$$ViewBinder<T extends FragmentSettings> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the layout has no view with this id, so the field is never left
    // null after bind.
    view = finder.findRequiredView(source, R.id.rv_settings_about, "field 'rvSettings'");
    target.rvSettings = finder.castView(view, R.id.rv_settings_about, "field 'rvSettings'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentSettings> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is set to null after the first unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvSettings = null;
    }
  }
}
