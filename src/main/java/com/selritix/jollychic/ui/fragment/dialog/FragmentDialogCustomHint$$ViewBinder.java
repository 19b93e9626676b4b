/*
 * Binds the five views of FragmentDialogCustomHint from an inflated layout by resource id and
 * returns an unbinder that nulls them. bind finds each required view, casts it to the field's
 * type, and assigns it to the fragment's package-visible field. createUnbinder supplies the
 * unbinder and can be overridden. Unbinding is allowed once, and a repeat call throws.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogCustomHint$$ViewBinder<T extends FragmentDialogCustomHint> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup fails with an exception naming the field when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_dialog_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_dialog_message, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tv_dialog_message, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'");
    target.tvPositiveBtn = finder.castView(view, R.id.tv_dialog_positive, "field 'tvPositiveBtn'");
    view = finder.findRequiredView(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'");
    target.tvNegativeBtn = finder.castView(view, R.id.tv_dialog_negative, "field 'tvNegativeBtn'");
    view = finder.findRequiredView(source, R.id.rl_dialog_btn_container, "field 'rlBtnContainer'");
    target.rlBtnContainer = finder.castView(view, R.id.rl_dialog_btn_container, "field 'rlBtnContainer'");
    return unbinder;
  }

  /**
   * Override point for subclasses needing an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogCustomHint> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call is rejected here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field assigned in bind so no view references outlive the fragment's view.
     */
    protected void unbind(T target) {
      target.tvTitle = null;
      target.tvMessage = null;
      target.tvPositiveBtn = null;
      target.tvNegativeBtn = null;
      target.rlBtnContainer = null;
    }
  }
}
