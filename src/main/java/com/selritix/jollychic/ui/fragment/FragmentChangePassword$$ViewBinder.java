/*
 * Fills the change-password screen's fields with its title area, three password input boxes and
 * submit button, and clears them again on unbind. bind looks up each required view by id in the
 * source, casts it into the matching field and returns an unbinder that holds the target. That
 * unbinder's unbind nulls the same five fields.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentChangePassword$$ViewBinder<T extends FragmentChangePassword> implements ViewBinder<T> {

  /**
   * The unbinder is created first and returned at the end. Each lookup fails with the quoted field
   * name in its message if the id is missing from the layout, and castView fails if the view does
   * not match the field's type, so the layout and the field declarations must stay in step.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.rlTitleLeft, "field 'rlTitleLeft'");
    target.rlTitleLeft = finder.castView(view, R.id.rlTitleLeft, "field 'rlTitleLeft'");
    view = finder.findRequiredView(source, R.id.eib_change_psw_original, "field 'etOriginalPass'");
    target.etOriginalPass = finder.castView(view, R.id.eib_change_psw_original, "field 'etOriginalPass'");
    view = finder.findRequiredView(source, R.id.eib_change_psw_new, "field 'etNewPass'");
    target.etNewPass = finder.castView(view, R.id.eib_change_psw_new, "field 'etNewPass'");
    view = finder.findRequiredView(source, R.id.eib_change_psw_confirm, "field 'etConfirmPass'");
    target.etConfirmPass = finder.castView(view, R.id.eib_change_psw_confirm, "field 'etConfirmPass'");
    view = finder.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btnSubmit, "field 'btnSubmit'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentChangePassword> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // The target is dropped after the first unbind, so a second call throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rlTitleLeft = null;
      target.etOriginalPass = null;
      target.etNewPass = null;
      target.etConfirmPass = null;
      target.btnSubmit = null;
    }
  }
}
