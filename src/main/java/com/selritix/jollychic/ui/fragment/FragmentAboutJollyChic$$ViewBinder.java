/*
 * Binds the list view of FragmentAboutJollyChic and returns an unbinder that clears it. bind
 * assigns the RecyclerView found under R.id.rv_help to rvList. InnerUnbinder nulls that field once
 * and throws on any repeated unbind.
 */
package com.selritix.jollychic.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentAboutJollyChic$$ViewBinder<T extends FragmentAboutJollyChic> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The field is named rvList while its id is rv_help, so the layout in use must contain rv_help
    // or binding fails.
    view = (View) finder.findRequiredView(source, R.id.rv_help, "field 'rvList'");
    target.rvList = (RecyclerView) finder.castView(view, R.id.rv_help, "field 'rvList'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentAboutJollyChic> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

      //解除绑定：将变量置为null
    @Override public final void unbind() {
      // Guards against a second unbind after the target was released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rvList = null;
    }
  }
}
