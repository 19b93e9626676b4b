/*
 * Looks up each of the thirteen views of a coupon row by id when the holder is built and stores it
 * in the matching ViewHolder field. The type is checked for every field except vCoupon, which
 * stays a plain View. A missing id or a wrong type fails at that lookup, and the message names the
 * field. unbind clears all thirteen fields and the target, so a second call throws
 * IllegalStateException.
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

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCoupon$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCoupon.ViewHolder target;

  @UiThread
  public AdapterCoupon$ViewHolder_ViewBinding(AdapterCoupon.ViewHolder target, View source) {
    this.target = target;

    // vCoupon is looked up without a type check, so any View bound to layout_coupon is accepted.
    target.vCoupon = Utils.findRequiredView(source, R.id.layout_coupon, "field 'vCoupon'");
    target.ivBonusCheck = Utils.findRequiredViewAsType(source, R.id.iv_bonus_check, "field 'ivBonusCheck'", ImageView.class);
    target.tvBonusValue = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'tvBonusValue'", AppCompatTextView.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
    target.llBonusValue = Utils.findRequiredViewAsType(source, R.id.ll_bonus_value, "field 'llBonusValue'", LinearLayout.class);
    target.tvBonusTime = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time, "field 'tvBonusTime'", TextView.class);
    // Field names and ids differ here: tvBonusName reads tv_coupon_name, and the next lines map
    // tvLeftDay to tv_bonus_left_day and tvBonusUseTip to tv_bonus_use.
    target.tvBonusName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvBonusName'", TextView.class);
    target.tvLeftDay = Utils.findRequiredViewAsType(source, R.id.tv_bonus_left_day, "field 'tvLeftDay'", TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", TextView.class);
    target.tvNewFlag = Utils.findRequiredViewAsType(source, R.id.tv_new_flag, "field 'tvNewFlag'", TextView.class);
    target.tvBonusUseTip = Utils.findRequiredViewAsType(source, R.id.tv_bonus_use, "field 'tvBonusUseTip'", TextView.class);
    target.ivDottedline = Utils.findRequiredViewAsType(source, R.id.iv_dotted_line, "field 'ivDottedline'", ImageView.class);
    target.rlTipContainer = Utils.findRequiredViewAsType(source, R.id.rl_tip, "field 'rlTipContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCoupon.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is set to null before the fields are cleared, so the null check above rejects any
    // later call.
    this.target = null;

    target.vCoupon = null;
    target.ivBonusCheck = null;
    target.tvBonusValue = null;
    target.tvCondition = null;
    target.llBonusValue = null;
    target.tvBonusTime = null;
    target.tvBonusName = null;
    target.tvLeftDay = null;
    target.tvUserType = null;
    target.tvNewFlag = null;
    target.tvBonusUseTip = null;
    target.ivDottedline = null;
    target.rlTipContainer = null;
  }
}
