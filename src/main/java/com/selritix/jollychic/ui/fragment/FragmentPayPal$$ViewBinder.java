/*
 * Binds four views of the PayPal payment layout into the matching fields of a FragmentPayPal using
 * ButterKnife's Finder. bind looks up and casts each view by id and returns an InnerUnbinder
 * holding the target. Calling unbind on it later nulls those same fields.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class FragmentPayPal$$ViewBinder<T extends FragmentPayPal> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted field name
    // identifies the field in that error; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.rl_pay_pal_amount_info, "field 'rlAmountInfo'");
    target.rlAmountInfo = finder.castView(view, R.id.rl_pay_pal_amount_info, "field 'rlAmountInfo'");
    view = finder.findRequiredView(source, R.id.tv_pay_pal_pay_amount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_pay_pal_pay_amount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_pay_pal_pay_amount_tip, "field 'tvAmountTip'");
    target.tvAmountTip = finder.castView(view, R.id.tv_pay_pal_pay_amount_tip, "field 'tvAmountTip'");
    view = finder.findRequiredView(source, R.id.wb_pay_pal, "field 'wbPayPal'");
    target.wbPayPal = finder.castView(view, R.id.wb_pay_pal, "field 'wbPayPal'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FragmentPayPal> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once only: target is cleared after the first call, so a second call throws
     * instead of silently doing nothing.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each field assigned in bind, so the fragment keeps no references to the detached
     * views.
     */
    protected void unbind(T target) {
      target.rlAmountInfo = null;
      target.tvPayAmount = null;
      target.tvAmountTip = null;
      target.wbPayPal = null;
    }
  }
}
