/*
 * Binds the currency list view into its fragment field and clears it again on unbind. A missing id
 * or a wrong view type fails with the quoted field name.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentCurrency$$ViewBinder<T extends FragmentCurrency> implements ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.lvCurrency, "field 'lvCurrency'");
    target.lvCurrency = finder.castView(view, R.id.lvCurrency, "field 'lvCurrency'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentCurrency> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Throws on a second call, because the first call drops the target after clearing its field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.lvCurrency = null;
    }
  }
}
