/*
 * Binds three views from the refund-detail layout into the matching fields of a
 * FragmentRefundDetail, and returns an unbinder that later clears them. bind looks up each view by
 * id through the Finder and casts it to the field's type; a required view that is missing makes
 * the lookup fail instead of leaving the field null.
 */
package com.selritix.jollychic.ui.fragment.refund;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentRefundDetail$$ViewBinder<T extends com.selritix.jollychic.ui.fragment.refund.FragmentRefundDetail> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can return its own InnerUnbinder subtype that
    // also holds this same target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only a label that the Finder uses in its error message when the id
    // is absent or the cast fails.
    view = finder.findRequiredView(source, R.id.ll_refund_detail_bottom, "field 'llBottomButton'");
    target.llBottomButton = (LinearLayout) finder.castView(view, R.id.ll_refund_detail_bottom, "field 'llBottomButton'");
    view = finder.findRequiredView(source, R.id.sv_refund_detail_content, "field 'svContent'");
    target.svContent = (ScrollView) finder.castView(view, R.id.sv_refund_detail_content, "field 'svContent'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = (ProgressBar) finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.selritix.jollychic.ui.fragment.refund.FragmentRefundDetail> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the three fields that bind set, so a subclass that binds more fields can
     * override this and call super.
     */
    protected void unbind(T target) {
      target.llBottomButton = null;
      target.svContent = null;
      target.pbLoading = null;
    }
  }
}
