/*
 * Binds and clears the web view field of a FragmentWebView4Display. bind looks up the required
 * view by its layout id and casts it into the target's wvCommon field. It then returns an unbinder
 * that later nulls that field. The unbinder works once: a second unbind call throws.
 */
package com.selritix.jollychic.ui.fragment.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class FragmentWebView4Display$$ViewBinder<T extends FragmentWebView4Display> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.wbCommon, "field 'wvCommon'");
    target.wvCommon = finder.<WebViewWithProgressBar>castView(view, R.id.wbCommon, "field 'wvCommon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentWebView4Display> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared for the check above.
      target = null;
    }

    protected void unbind(T target) {
      target.wvCommon = null;
    }
  }
}
