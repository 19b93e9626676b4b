/*
 * Binds the six views of the display name editing screen onto the fragment's fields and returns an
 * unbinder that nulls them again. bind finds each required view by id in the source and assigns it
 * to the target, casting it when the field is a specific widget type. The returned InnerUnbinder
 * holds the target until its single unbind call clears every field set here.
 */
package com.selritix.jollychic.ui.fragment;

import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentChangeDisplayName$$ViewBinder<T extends com.selritix.jollychic.ui.fragment.FragmentChangeDisplayName> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built first, so the object returned is tied to this target no matter how
    // many views are bound after it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_display_name, "field 'etDisplayName'");
    target.etDisplayName = finder.castView(view, R.id.et_display_name, "field 'etDisplayName'");
    view = finder.findRequiredView(source, R.id.til_change_display_name, "field 'tilDisplayName'");
    target.tilDisplayName = finder.castView(view, R.id.til_change_display_name, "field 'tilDisplayName'");
    view = finder.findRequiredView(source, R.id.ivClear, "field 'ivClear'");
    target.ivClear = finder.castView(view, R.id.ivClear, "field 'ivClear'");
    view = finder.findRequiredView(source, R.id.v_separator_fine, "field 'vSeparatorFine'");
    // Both separator fields are declared as plain View, so the found view is assigned without
    // castView.
    target.vSeparatorFine = view;
    view = finder.findRequiredView(source, R.id.v_separator_rough, "field 'vSeparatorRough'");
    target.vSeparatorRough = view;
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selritix.jollychic.ui.fragment.FragmentChangeDisplayName> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, so any later unbind throws here instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same six fields that bind assigned, so none of the fragment's views stay
     * referenced through these fields.
     */
    protected void unbind(T target) {
      target.etDisplayName = null;
      target.tilDisplayName = null;
      target.ivClear = null;
      target.vSeparatorFine = null;
      target.vSeparatorRough = null;
      target.tvSave = null;
    }
  }
}
