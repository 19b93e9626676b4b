/*
 * Binds the nine view fields of a FragmentDialogDiscount to views looked up by resource id in the
 * given source, and returns an Unbinder that later clears those same fields. bind finds each view
 * through the Finder, casts it to the field's declared type and stores it on the target. The
 * returned InnerUnbinder keeps the target until its first unbind call, which nulls every bound
 * field and then drops the target, so unbinding works only once.
 */
package com.selritix.jollychic.ui.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;

public class FragmentDialogDiscount$$ViewBinder<T extends FragmentDialogDiscount> implements ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails during binding
   * instead of leaving a null field; the quoted string names the field for that failure message.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_discount_dialog_coupon, "field 'llCoupon'");
    target.llCoupon = finder.castView(view, R.id.ll_discount_dialog_coupon, "field 'llCoupon'");
    view = finder.findRequiredView(source, R.id.et_discount_dialog_coupon, "field 'etCoupon'");
    target.etCoupon = finder.castView(view, R.id.et_discount_dialog_coupon, "field 'etCoupon'");
    view = finder.findRequiredView(source, R.id.ll_discount_dialog_bonus_list, "field 'llBonusList'");
    target.llBonusList = finder.castView(view, R.id.ll_discount_dialog_bonus_list, "field 'llBonusList'");
    view = finder.findRequiredView(source, R.id.iv_discount_dialog_use_coupon, "field 'ivUseCoupon'");
    target.ivUseCoupon = finder.castView(view, R.id.iv_discount_dialog_use_coupon, "field 'ivUseCoupon'");
    view = finder.findRequiredView(source, R.id.ll_discount_dialog_use_nothing, "field 'llUseNothing'");
    target.llUseNothing = finder.castView(view, R.id.ll_discount_dialog_use_nothing, "field 'llUseNothing'");
    view = finder.findRequiredView(source, R.id.tv_discount_dialog_coupon_verify, "field 'tvCouponVerify'");
    target.tvCouponVerify = finder.castView(view, R.id.tv_discount_dialog_coupon_verify, "field 'tvCouponVerify'");
    view = finder.findRequiredView(source, R.id.tv_discount_dialog_coupon_value, "field 'tvCouponValue'");
    target.tvCouponValue = finder.castView(view, R.id.tv_discount_dialog_coupon_value, "field 'tvCouponValue'");
    view = finder.findRequiredView(source, R.id.iv_use_nothing, "field 'ivUseNothing'");
    target.ivUseNothing = finder.castView(view, R.id.iv_use_nothing, "field 'ivUseNothing'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    return unbinder;
  }

  /**
   * Kept as an overridable factory so a subclass binder can supply its own InnerUnbinder that also
   * clears fields it adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FragmentDialogDiscount> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first pass makes this one-shot: a second call finds target null and
     * throws IllegalStateException instead of touching fields of a released fragment.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the nine fields that bind assigned, so the fragment no longer holds
     * references to its views.
     */
    protected void unbind(T target) {
      target.llCoupon = null;
      target.etCoupon = null;
      target.llBonusList = null;
      target.ivUseCoupon = null;
      target.llUseNothing = null;
      target.tvCouponVerify = null;
      target.tvCouponValue = null;
      target.ivUseNothing = null;
      target.ivClose = null;
    }
  }
}
