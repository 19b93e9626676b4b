/*
 * Binds the pay screen's views onto a FragmentPay's fields and clears them again. bind looks up
 * each required view in the source by resource id, casts it to the field's declared type and
 * assigns it. It then returns the unbinder made by createUnbinder. Calling unbind on that unbinder
 * nulls the same seventeen fields and drops its own reference to the target, so a second unbind
 * throws IllegalStateException. The caller must keep the unbinder and call it once, after which
 * every view field on the target is null.
 */
package com.selritix.jollychic.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.HorizontalListView;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class FragmentPay$$ViewBinder<T extends FragmentPay> implements ViewBinder<T> {
  /**
   * ButterKnife's findRequiredView throws instead of returning null when an id is absent from
   * source, and its message names the quoted field description. castView checks the view against
   * the field's type. A failure stops binding partway, so the fields after the failing one stay
   * unset.
   */
  public Unbinder bind(Finder finder, T target, Object source) {
    // Made first and returned at the end. Because createUnbinder is protected, a subclass can
    // return its own InnerUnbinder subclass that also clears its extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_order_detail, "field 'llOrderDetail'");
    target.llOrderDetail = finder.castView(view, R.id.ll_order_detail, "field 'llOrderDetail'");
    view = finder.findRequiredView(source, R.id.hlv_order_goods_image, "field 'hlvOrderGoodsImg'");
    target.hlvOrderGoodsImg = finder.castView(view, R.id.hlv_order_goods_image, "field 'hlvOrderGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail'");
    target.tvOrderDetail = finder.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'");
    view = finder.findRequiredView(source, R.id.tv_order_detail_switch, "field 'tvOrderDetailSwitch'");
    target.tvOrderDetailSwitch = finder.castView(view, R.id.tv_order_detail_switch, "field 'tvOrderDetailSwitch'");
    view = finder.findRequiredView(source, R.id.tv_pay_price_ref_tip, "field 'tvPayPriceRefTip'");
    target.tvPayPriceRefTip = finder.castView(view, R.id.tv_pay_price_ref_tip, "field 'tvPayPriceRefTip'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount_ref, "field 'tvPayAmountRef'");
    target.tvPayAmountRef = finder.castView(view, R.id.tv_pay_amount_ref, "field 'tvPayAmountRef'");
    view = finder.findRequiredView(source, R.id.tv_pay_amount, "field 'tvPayAmount'");
    target.tvPayAmount = finder.castView(view, R.id.tv_pay_amount, "field 'tvPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_pay_credit_discount, "field 'tvPayCreditDiscount'");
    target.tvPayCreditDiscount = finder.castView(view, R.id.tv_pay_credit_discount, "field 'tvPayCreditDiscount'");
    view = finder.findRequiredView(source, R.id.tv_use_balance, "field 'tvUseBalance'");
    target.tvUseBalance = finder.castView(view, R.id.tv_use_balance, "field 'tvUseBalance'");
    view = finder.findRequiredView(source, R.id.tv_cod_pay_amount_ref, "field 'tvCodPayAmountRef'");
    target.tvCodPayAmountRef = finder.castView(view, R.id.tv_cod_pay_amount_ref, "field 'tvCodPayAmountRef'");
    view = finder.findRequiredView(source, R.id.tv_cod_pay_amount, "field 'tvCodPayAmount'");
    target.tvCodPayAmount = finder.castView(view, R.id.tv_cod_pay_amount, "field 'tvCodPayAmount'");
    view = finder.findRequiredView(source, R.id.tv_cod_cost, "field 'tvCodCost'");
    target.tvCodCost = finder.castView(view, R.id.tv_cod_cost, "field 'tvCodCost'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_order_total, "field 'tvOrderTotal'");
    target.tvOrderTotal = finder.castView(view, R.id.tv_order_total, "field 'tvOrderTotal'");
    view = finder.findRequiredView(source, R.id.tv_order_cancel_tip, "field 'tvOrderCancelTip'");
    target.tvOrderCancelTip = finder.castView(view, R.id.tv_order_cancel_tip, "field 'tvOrderCancelTip'");
    view = finder.findRequiredView(source, R.id.ll_time_countdown, "field 'llTimeCountdown'");
    target.llTimeCountdown = finder.castView(view, R.id.ll_time_countdown, "field 'llTimeCountdown'");
    // The field name differs from the id's name, and the description string reports the field
    // name, so an error message here mentions tvTimeCountdown rather than the id.
    view = finder.findRequiredView(source, R.id.tv_payment_time_countdown, "field 'tvTimeCountdown'");
    target.tvTimeCountdown = finder.castView(view, R.id.tv_payment_time_countdown, "field 'tvTimeCountdown'");
    return unbinder;
  }

  /** Creates a unbinder bound to the give target. */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target only until unbind; nulling it afterwards keeps the unbinder from retaining
   * the fragment and makes a repeat call detectable.
   */
  protected static class InnerUnbinder<T extends FragmentPay> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check and the release of target always run; subclasses extend
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears every field that bind assigned, so the target no longer holds views from a torn-down
     * layout; an override should call this to keep that rule.
     */
    protected void unbind(T target) {
      target.llOrderDetail = null;
      target.hlvOrderGoodsImg = null;
      target.tvOrderDetail = null;
      target.tvOrderDetailSwitch = null;
      target.tvPayPriceRefTip = null;
      target.tvPayAmountRef = null;
      target.tvPayAmount = null;
      target.tvPayCreditDiscount = null;
      target.tvUseBalance = null;
      target.tvCodPayAmountRef = null;
      target.tvCodPayAmount = null;
      target.tvCodCost = null;
      target.tvOrderNo = null;
      target.tvOrderTotal = null;
      target.tvOrderCancelTip = null;
      target.llTimeCountdown = null;
      target.tvTimeCountdown = null;
    }
  }
}
