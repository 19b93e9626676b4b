/*
 * Connects a coupon item holder's value container, value, condition, time, user-type and tip views
 * to its inflated layout, and nulls them on unbind. All lookups are required, so the layout must
 * contain every id with the matching widget type. Unbind may run only once: it clears the stored
 * target first, and a repeated call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPayResultCoupon$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPayResultCoupon.ViewHolder target;

  @UiThread
  public AdapterPayResultCoupon$ViewHolder_ViewBinding(AdapterPayResultCoupon.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws, naming the field from the description string, if the id is absent or the
    // widget class does not match.
    target.llBonusValue = Utils.findRequiredViewAsType(source, R.id.ll_bonus_value, "field 'llBonusValue'", LinearLayout.class);
    target.tvBonusValue = Utils.findRequiredViewAsType(source, R.id.tv_bonus_value, "field 'tvBonusValue'", TextView.class);
    target.tvBonusCondition = Utils.findRequiredViewAsType(source, R.id.tv_bonus_condition, "field 'tvBonusCondition'", TextView.class);
    target.tvBonusTime = Utils.findRequiredViewAsType(source, R.id.tv_bonus_time, "field 'tvBonusTime'", TextView.class);
    target.tvBonusUserType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_user_type, "field 'tvBonusUserType'", TextView.class);
    target.tvBonusUserTip = Utils.findRequiredViewAsType(source, R.id.tv_bonus_user_tip, "field 'tvBonusUserTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPayResultCoupon.ViewHolder target = this.target;
    // The stored target is nulled before the fields, so the binder itself stops holding the holder
    // even though the fields are cleared afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBonusValue = null;
    target.tvBonusValue = null;
    target.tvBonusCondition = null;
    target.tvBonusTime = null;
    target.tvBonusUserType = null;
    target.tvBonusUserTip = null;
  }
}
