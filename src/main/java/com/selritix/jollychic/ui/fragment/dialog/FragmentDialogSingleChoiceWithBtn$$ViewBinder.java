/*
 * Binds the four views of FragmentDialogSingleChoiceWithBtn from its inflated layout by resource
 * ID, and returns an Unbinder that later nulls those same four fields. bind has to run once the
 * layout exists, because every lookup is a required one. The returned Unbinder may be used to
 * unbind only once.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogSingleChoiceWithBtn$$ViewBinder<T extends FragmentDialogSingleChoiceWithBtn>
    implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is protected, so a subclass can supply its own InnerUnbinder. The unbinder
    // holds only the target reference, so creating it before the lookups costs nothing.
    InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description if the ID is absent from
        // source. castView fails if the view is not of the field's type, so a layout change shows
        // up at bind time rather than at first use.
        view = finder.findRequiredView(source, R.id.tv_dialog_single_choice_with_btn_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_dialog_single_choice_with_btn_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ll_dialog_single_choice_with_btn_content, "field 'llContainer'");
        target.llContainer = finder.castView(view, R.id.ll_dialog_single_choice_with_btn_content, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.tv_dialog_single_choice_with_btn_positive, "field 'tvPositiveBtn'");
        target.tvPositiveBtn = finder.castView(view, R.id.tv_dialog_single_choice_with_btn_positive, "field 'tvPositiveBtn'");
        view = finder.findRequiredView(source, R.id.tv_dialog_single_choice_with_btn_negative, "field 'tvNegativeBtn'");
        target.tvNegativeBtn = finder.castView(view, R.id.tv_dialog_single_choice_with_btn_negative, "field 'tvNegativeBtn'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogSingleChoiceWithBtn> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first call, which is what lets a second unbind be detected and
      // rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      target.llContainer = null;
      target.tvPositiveBtn = null;
      target.tvNegativeBtn = null;
    }
  }
}
