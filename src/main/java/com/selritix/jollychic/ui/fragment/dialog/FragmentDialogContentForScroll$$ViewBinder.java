/*
 * Binds the six views of FragmentDialogContentForScroll from an inflated layout by resource id and
 * returns an unbinder that clears them again. bind looks up each id with Butter Knife's
 * findRequiredView, casts the typed ones, and writes them straight into the fragment's
 * package-visible fields. createUnbinder is an overridable hook for the unbinder object. The
 * unbinder allows a single unbind, and a second call throws.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogContentForScroll$$ViewBinder<T extends FragmentDialogContentForScroll> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception naming the field if the id is absent from the
    // layout, so the layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.tv_dialog_scroll_content_title, "field 'tvContentTitle'");
    target.tvContentTitle = finder.castView(view, R.id.tv_dialog_scroll_content_title, "field 'tvContentTitle'");
    view = finder.findRequiredView(source, R.id.v_dialog_scroll_title_line, "field 'vTitleLine'");
    // vTitleLine is declared as a plain View, so the found view is stored without castView.
    target.vTitleLine = view;
    view = finder.findRequiredView(source, R.id.tv_dialog_scroll_positive, "field 'tvPositiveBtn'");
    target.tvPositiveBtn = finder.castView(view, R.id.tv_dialog_scroll_positive, "field 'tvPositiveBtn'");
    view = finder.findRequiredView(source, R.id.tv_dialog_scroll_negative, "field 'tvNegativeBtn'");
    target.tvNegativeBtn = finder.castView(view, R.id.tv_dialog_scroll_negative, "field 'tvNegativeBtn'");
    view = finder.findRequiredView(source, R.id.v_dialog_scroll_bottom_line, "field 'vBottomLine'");
    target.vBottomLine = view;
    view = finder.findRequiredView(source, R.id.ll_dialog_scroll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_dialog_scroll_content, "field 'llContent'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogContentForScroll> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks bindings already released, so a second unbind throws instead of
      // silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field bound in bind so the fragment stops referencing views after its view
     * hierarchy is torn down.
     */
    protected void unbind(T target) {
      target.tvContentTitle = null;
      target.vTitleLine = null;
      target.tvPositiveBtn = null;
      target.tvNegativeBtn = null;
      target.vBottomLine = null;
      target.llContent = null;
    }
  }
}
