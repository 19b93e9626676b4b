/*
 * Binds FragmentMyCoupon's tab layout and pager fields to views in the inflated layout, and
 * returns an unbinder that clears them again. bind finds each view by id as a required view and
 * casts it into the target's field. The returned InnerUnbinder keeps the target only until its
 * first unbind call.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.JollyChicTabLayout;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;

public class FragmentMyCoupon$$ViewBinder<T extends FragmentMyCoupon> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tl_bonus, "field 'tlBonus'");
    target.tlBonus = finder.castView(view, R.id.tl_bonus, "field 'tlBonus'");
    view = finder.findRequiredView(source, R.id.vpMyCoupon, "field 'vpMyCoupon'");
    target.vpMyCoupon = finder.castView(view, R.id.vpMyCoupon, "field 'vpMyCoupon'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass can return an unbinder that also clears fields of its
   * own, by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentMyCoupon> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference is nulled after the first call, so a second unbind throws instead of
      // clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tlBonus = null;
      target.vpMyCoupon = null;
    }
  }
}
