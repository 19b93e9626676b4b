/*
 * Binds CouponTwoHolder's view fields. The constructor looks up each id under source and assigns
 * the view to the matching holder field, and unbind sets all those fields and its own target
 * reference back to null. Binding is one-shot, so a second unbind throws.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TetrisCouponBgView;

/**
 * target is non-null from construction until unbind; a null target marks the bindings as already
 * cleared.
 */
public class CouponTwoHolder_ViewBinding implements Unbinder {
  private CouponTwoHolder target;

  /**
   * Must run on the UI thread. A missing id makes the lookup throw, and the error names the field
   * from the quoted description.
   */
  @UiThread
  public CouponTwoHolder_ViewBinding(CouponTwoHolder target, View source) {
    this.target = target;

    target.vStartWidth12 = Utils.findRequiredView(source, R.id.v_tetris_coupon_start_12, "field 'vStartWidth12'");
    target.vStartWidth3 = Utils.findRequiredView(source, R.id.v_tetris_coupon_start_3, "field 'vStartWidth3'");
    target.vEndWidth12 = Utils.findRequiredView(source, R.id.v_tetris_coupon_end_12, "field 'vEndWidth12'");
    target.vEndWidth3 = Utils.findRequiredView(source, R.id.v_tetris_coupon_end_3, "field 'vEndWidth3'");
    // From here on, findRequiredViewAsType also casts the found view to the given class, so a
    // layout view of another type fails here rather than at first use.
    target.rlCouponTwoStart = Utils.findRequiredViewAsType(source, R.id.rl_tetris_coupon_two_start, "field 'rlCouponTwoStart'", RelativeLayout.class);
    target.tvCouponTwoStartValues = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_price_1, "field 'tvCouponTwoStartValues'", AppCompatTextView.class);
    target.tvCouponTwoStartFlag = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_flag_1, "field 'tvCouponTwoStartFlag'", TextView.class);
    target.tvCouponTwoStartFlagForMember = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_flag_for_member_1, "field 'tvCouponTwoStartFlagForMember'", TextView.class);
    target.tvCouponTwoStartPriceLimit = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_price_limit_1, "field 'tvCouponTwoStartPriceLimit'", TextView.class);
    target.tvCouponTwoStartTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_time_limit_1, "field 'tvCouponTwoStartTimeLimit'", TextView.class);
    target.tvCouponTwoStart = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_1, "field 'tvCouponTwoStart'", TextView.class);
    target.ivCouponTwoStart = Utils.findRequiredViewAsType(source, R.id.iv_tetris_coupon_two_1, "field 'ivCouponTwoStart'", ImageView.class);
    target.bgViewStart = Utils.findRequiredViewAsType(source, R.id.v_background_1, "field 'bgViewStart'", TetrisCouponBgView.class);
  }

  /**
   * Subclasses that override this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponTwoHolder target = this.target;
    // Clearing target before the fields makes a repeated call fail fast instead of nulling an
    // already cleared holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder's view fields are null, so bind must not be called on it again.
    target.vStartWidth12 = null;
    target.vStartWidth3 = null;
    target.vEndWidth12 = null;
    target.vEndWidth3 = null;
    target.rlCouponTwoStart = null;
    target.tvCouponTwoStartValues = null;
    target.tvCouponTwoStartFlag = null;
    target.tvCouponTwoStartFlagForMember = null;
    target.tvCouponTwoStartPriceLimit = null;
    target.tvCouponTwoStartTimeLimit = null;
    target.tvCouponTwoStart = null;
    target.ivCouponTwoStart = null;
    target.bgViewStart = null;
  }
}
