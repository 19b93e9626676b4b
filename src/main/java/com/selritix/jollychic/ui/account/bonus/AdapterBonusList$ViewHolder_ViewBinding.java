/*
 * The constructor looks up sixteen views of a row inside source with Utils.findRequiredViewAsType
 * and assigns each one to a field of the ViewHolder, and unbind sets the same sixteen fields back
 * to null. A lookup fails, with the quoted field name in its message, when the id is missing or
 * the view has another type, so the layout and the holder must agree.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterBonusList.ViewHolder (a coupon row); unbind clears them and may be called only once.
 */
public final class AdapterBonusList$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private AdapterBonusList.ViewHolder target;

  /**
   * Marked for the UI thread, where view lookups belong.
   */
  @UiThread
  public AdapterBonusList$ViewHolder_ViewBinding(AdapterBonusList.ViewHolder target, View source) {
    this.target = target;

    // The quoted field names serve only the error message of a failed lookup.
    target.clBonusContainer = Utils.findRequiredViewAsType(source, R.id.cl_bonus_container, "field 'clBonusContainer'", androidx.constraintlayout.widget.ConstraintLayout.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.tv_prices, "field 'tvPrices'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tvBonusType = Utils.findRequiredViewAsType(source, R.id.tv_bonus_type, "field 'tvBonusType'", android.widget.TextView.class);
    target.tvMinimum = Utils.findRequiredViewAsType(source, R.id.tv_minimum, "field 'tvMinimum'", android.widget.TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", android.widget.TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", android.widget.TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", android.widget.TextView.class);
    // Field and id names differ here, and also for ivCouponNew (a TextView on tv_new_flag) and
    // ivExpand, so follow the ids, not the field names, when matching the layout.
    target.tvDayLeft = Utils.findRequiredViewAsType(source, R.id.tv_bonus_left_day, "field 'tvDayLeft'", android.widget.TextView.class);
    target.tvUserType = Utils.findRequiredViewAsType(source, R.id.tv_user_type, "field 'tvUserType'", android.widget.TextView.class);
    target.tvExtraDesc = Utils.findRequiredViewAsType(source, R.id.tv_extra_use_desc, "field 'tvExtraDesc'", android.widget.TextView.class);
    target.tvBonusApply = Utils.findRequiredViewAsType(source, R.id.tv_bonus_apply, "field 'tvBonusApply'", android.widget.TextView.class);
    target.llPricesItem = Utils.findRequiredViewAsType(source, R.id.ll_prices_item, "field 'llPricesItem'", android.widget.LinearLayout.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", android.widget.RelativeLayout.class);
    target.llOrderNoList = Utils.findRequiredViewAsType(source, R.id.ll_order_no_list, "field 'llOrderNoList'", android.widget.LinearLayout.class);
    target.ivCouponNew = Utils.findRequiredViewAsType(source, R.id.tv_new_flag, "field 'ivCouponNew'", android.widget.TextView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_coupon_expand, "field 'ivExpand'", android.widget.ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field cleared first, so a second unbind finds null and throws.
    AdapterBonusList.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Must list every field bound in the constructor; a field left out keeps its view after
    // unbind.
    target.clBonusContainer = null;
    target.tvPrices = null;
    target.tvBonusType = null;
    target.tvMinimum = null;
    target.tvCouponName = null;
    target.tvCouponDesc = null;
    target.tvCouponTime = null;
    target.tvDayLeft = null;
    target.tvUserType = null;
    target.tvExtraDesc = null;
    target.tvBonusApply = null;
    target.llPricesItem = null;
    target.rlOrder = null;
    target.llOrderNoList = null;
    target.ivCouponNew = null;
    target.ivExpand = null;
  }
}
