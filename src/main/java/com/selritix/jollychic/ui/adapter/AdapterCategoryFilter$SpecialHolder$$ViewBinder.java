/*
 * Binds the minimum and maximum price EditText fields of the special price row by resource id, and
 * returns an unbinder that clears both fields once.
 */
package com.selritix.jollychic.ui.adapter;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class AdapterCategoryFilter$SpecialHolder$$ViewBinder<T extends AdapterCategoryFilter.SpecialHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etMin, "field 'etMin'");
    target.etMin = finder.castView(view, R.id.etMin, "field 'etMin'");
    view = finder.findRequiredView(source, R.id.etMax, "field 'etMax'");
    target.etMax = finder.castView(view, R.id.etMax, "field 'etMax'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends AdapterCategoryFilter.SpecialHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first call, so this guard makes a repeated unbind throw
      // instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only the view fields are nulled; the holder object itself is left to its owner.
     */
    protected void unbind(T target) {
      target.etMin = null;
      target.etMax = null;
    }
  }
}
