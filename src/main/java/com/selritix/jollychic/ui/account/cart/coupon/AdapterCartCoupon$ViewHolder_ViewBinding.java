/*
 * Looks up each required child view of a coupon row by id and stores it in the matching field of
 * an AdapterCartCoupon.ViewHolder, then clears those fields again on unbind. The constructor must
 * run before the holder's fields are read. unbind works once: it nulls the target reference first,
 * so a second call throws instead of clearing twice.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCartCoupon$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the bindings as released.
   */
  private AdapterCartCoupon.ViewHolder target;

  @UiThread
  public AdapterCartCoupon$ViewHolder_ViewBinding(AdapterCartCoupon.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id or a view of another class makes
    // Utils.findRequiredViewAsType throw during construction, naming the quoted field in the
    // message.
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_bonus_prices, "field 'tvPrices'", AppCompatTextView.class);
    target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_bonus_minimum, "field 'tvMinimum'", TextView.class);
    target.tvBonusTime = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time, "field 'tvBonusTime'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_user_type, "field 'tvUserType'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_bonus_apply, "field 'tvApply'", TextView.class);
    target.ivReceived = Utils.findRequiredViewAsType(source, R.id.iv_bonus_received, "field 'ivReceived'", ImageView.class);
    target.tvUseTip = Utils.findRequiredViewAsType(source, R.id.tv_bonus_use_tip, "field 'tvUseTip'", TextView.class);
    target.tvSelectInfo = Utils.findRequiredViewAsType(source, R.id.tv_bonus_select_info, "field 'tvSelectInfo'", TextView.class);
    target.tvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_bonus_select_tip, "field 'tvSelectTip'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_bonus, "field 'rvGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local before nulling this.target lets the writes below still reach the holder
    // after the binding is marked released.
    AdapterCartCoupon.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrices = null;
    target.tvMinimum = null;
    target.tvBonusTime = null;
    target.tvUserType = null;
    target.tvApply = null;
    target.ivReceived = null;
    target.tvUseTip = null;
    target.tvSelectInfo = null;
    target.tvSelectTip = null;
    target.rvGoods = null;
  }
}
