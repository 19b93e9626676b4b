/*
 * Connects the named view fields of an AdapterCheckoutDiscount.ViewHolder to the views inside one
 * inflated discount row, and later clears them again. The constructor finds each id under the
 * source view and writes the result straight into the holder's package-visible fields, so the
 * holder can use them only after this binding has been built. unbind undoes every assignment and
 * may be called only once per binding.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutDiscount$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets this to null, which also marks the binding as
   * cleared.
   */
  private AdapterCheckoutDiscount.ViewHolder target;

  @UiThread
  public AdapterCheckoutDiscount$ViewHolder_ViewBinding(AdapterCheckoutDiscount.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view by id and checks the view's type. In ButterKnife a
    // missing view throws IllegalStateException naming the quoted field, so a layout without one
    // of these ids fails when the holder is built rather than on first use.
    target.rlDiscountItem = Utils.findRequiredViewAsType(source, R.id.rl_checkout_discount, "field 'rlDiscountItem'", RelativeLayout.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_desc, "field 'tvDiscount'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_discount_arrow, "field 'ivArrow'", ImageView.class);
    target.rlCoinItem = Utils.findRequiredViewAsType(source, R.id.rl_coin, "field 'rlCoinItem'", RelativeLayout.class);
    target.ivCoinHelp = Utils.findRequiredViewAsType(source, R.id.iv_chic_coin_help, "field 'ivCoinHelp'", ImageView.class);
    target.tvCoinDesc = Utils.findRequiredViewAsType(source, R.id.tv_coin_desc, "field 'tvCoinDesc'", TextView.class);
    target.switchCoin = Utils.findRequiredViewAsType(source, R.id.switch_coin, "field 'switchCoin'", SwitchCompat.class);
    target.rlAllowanceItem = Utils.findRequiredViewAsType(source, R.id.rl_allowance, "field 'rlAllowanceItem'", RelativeLayout.class);
    target.ivAllowanceHelp = Utils.findRequiredViewAsType(source, R.id.iv_allowance_help, "field 'ivAllowanceHelp'", ImageView.class);
    target.tvAllowanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_allowance_desc, "field 'tvAllowanceDesc'", TextView.class);
    target.switchAllowance = Utils.findRequiredViewAsType(source, R.id.switch_allowance, "field 'switchAllowance'", SwitchCompat.class);
    target.tvCouponTip = Utils.findRequiredViewAsType(source, R.id.tv_stay_coupon_tip, "field 'tvCouponTip'", TextView.class);
    target.ivCouponCat = Utils.findRequiredViewAsType(source, R.id.iv_coupon_tip_cat, "field 'ivCouponCat'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCheckoutDiscount.ViewHolder target = this.target;
    // A second unbind finds null here and throws, so each binding must be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views, so any later use of
    // them through the holder gets null.
    target.rlDiscountItem = null;
    target.tvDiscount = null;
    target.ivArrow = null;
    target.rlCoinItem = null;
    target.ivCoinHelp = null;
    target.tvCoinDesc = null;
    target.switchCoin = null;
    target.rlAllowanceItem = null;
    target.ivAllowanceHelp = null;
    target.tvAllowanceDesc = null;
    target.switchAllowance = null;
    target.tvCouponTip = null;
    target.ivCouponCat = null;
  }
}
