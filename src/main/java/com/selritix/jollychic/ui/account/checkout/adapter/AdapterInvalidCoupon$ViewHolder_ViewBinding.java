/*
 * Looks up the fifteen views of an invalid-coupon row by resource id and stores each one in the
 * matching field of AdapterInvalidCoupon.ViewHolder. unbind later clears those same fields again.
 * The constructor has to run before the holder's fields are read, and unbind may succeed only once
 * per binding.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterInvalidCoupon$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value means the bindings have already been
   * cleared.
   */
  private AdapterInvalidCoupon.ViewHolder target;

  @UiThread
  public AdapterInvalidCoupon$ViewHolder_ViewBinding(AdapterInvalidCoupon.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or its
    // view cannot be cast to the given type. The row layout therefore has to contain all fifteen
    // ids, with tv_coupon_price as an AppCompatTextView.
    target.tvBonusValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvBonusValue'", AppCompatTextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_coupon_condition, "field 'tvCondition'", TextView.class);
    target.llBonusValue = Utils.findRequiredViewAsType(source, R.id.ll_coupon_value, "field 'llBonusValue'", LinearLayout.class);
    target.tvBonusName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvBonusName'", TextView.class);
    target.tvBonusTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_validity_time, "field 'tvBonusTime'", TextView.class);
    target.tvLeftDay = Utils.findRequiredViewAsType(source, R.id.tv_bonus_left_day, "field 'tvLeftDay'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_user, "field 'tvUserType'", TextView.class);
    target.tvNewFlag = Utils.findRequiredViewAsType(source, R.id.tv_new_flag, "field 'tvNewFlag'", TextView.class);
    target.tvBonusUseTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_used_condition, "field 'tvBonusUseTip'", TextView.class);
    target.tvExpand = Utils.findRequiredViewAsType(source, R.id.tv_coupon_expand, "field 'tvExpand'", TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_coupon_expand, "field 'ivExpand'", ImageView.class);
    target.ivDottedline = Utils.findRequiredViewAsType(source, R.id.iv_dotted_line, "field 'ivDottedline'", ImageView.class);
    // This is the horizontal goods list that AdapterInvalidCoupon later fills with an
    // AdapterInvalidCouponGoods.
    target.rvInvalidGoods = Utils.findRequiredViewAsType(source, R.id.rv_invalid_goods, "field 'rvInvalidGoods'", RecyclerView.class);
    target.rlTipContainer = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTipContainer'", RelativeLayout.class);
    target.tvInvalidGoodsTip = Utils.findRequiredViewAsType(source, R.id.tv_invalid_goods_tip, "field 'tvInvalidGoodsTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterInvalidCoupon.ViewHolder target = this.target;
    // A second unbind call ends here with IllegalStateException, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the holder is released even if a later line
    // fails.
    this.target = null;

    // Dropping every view reference means nothing set on the holder by the adapter can reach these
    // views after unbind.
    target.tvBonusValue = null;
    target.tvCondition = null;
    target.llBonusValue = null;
    target.tvBonusName = null;
    target.tvBonusTime = null;
    target.tvLeftDay = null;
    target.tvUserType = null;
    target.tvNewFlag = null;
    target.tvBonusUseTip = null;
    target.tvExpand = null;
    target.ivExpand = null;
    target.ivDottedline = null;
    target.rvInvalidGoods = null;
    target.rlTipContainer = null;
    target.tvInvalidGoodsTip = null;
  }
}
