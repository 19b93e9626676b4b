/*
 * Binds CouponTwoScrollHolder's eleven view fields from source in the constructor, and unbind
 * clears them along with its own reference. A second unbind throws IllegalStateException.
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
 * target is held only until unbind, which sets it to null.
 */
public class CouponTwoScrollHolder_ViewBinding implements Unbinder {
  private CouponTwoScrollHolder target;

  /**
   * Runs on the UI thread. Each lookup throws if source lacks the id, citing the quoted field
   * name.
   */
  @UiThread
  public CouponTwoScrollHolder_ViewBinding(CouponTwoScrollHolder target, View source) {
    this.target = target;

    // The two spacers are plain Views, so they need no cast.
    target.vStart = Utils.findRequiredView(source, R.id.v_tetris_coupon_two_scroll_start, "field 'vStart'");
    target.vEnd = Utils.findRequiredView(source, R.id.v_tetris_coupon_two_scroll_end, "field 'vEnd'");
    // Typed lookups cast to the given class, so a layout view of another type fails at bind time.
    target.rlCouponTwoScroll = Utils.findRequiredViewAsType(source, R.id.rl_tetris_coupon_two_scroll, "field 'rlCouponTwoScroll'", RelativeLayout.class);
    target.tvCouponTwoScrollValues = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_scroll_price, "field 'tvCouponTwoScrollValues'", AppCompatTextView.class);
    target.tvCouponTwoScrollFlag = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_scroll_flag, "field 'tvCouponTwoScrollFlag'", TextView.class);
    target.tvCouponTwoScrollFlagForMember = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_scroll_flag_for_member, "field 'tvCouponTwoScrollFlagForMember'", TextView.class);
    target.tvCouponTwoScrollPriceLimit = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_scroll_price_limit, "field 'tvCouponTwoScrollPriceLimit'", TextView.class);
    target.tvCouponTwoScrollTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_scroll_time_limit, "field 'tvCouponTwoScrollTimeLimit'", TextView.class);
    target.tvCouponTwoScroll = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_two_scroll, "field 'tvCouponTwoScroll'", TextView.class);
    target.ivCouponTwoScroll = Utils.findRequiredViewAsType(source, R.id.iv_tetris_coupon_two_scroll, "field 'ivCouponTwoScroll'", ImageView.class);
    // This holder reads v_background, not the v_background_1 id used by the two-per-row cell.
    target.bgViewTwoScroll = Utils.findRequiredViewAsType(source, R.id.v_background, "field 'bgViewTwoScroll'", TetrisCouponBgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponTwoScrollHolder target = this.target;
    // Nulling target before the fields makes any later unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once cleared, the holder's views are null and it must not be bound again.
    target.vStart = null;
    target.vEnd = null;
    target.rlCouponTwoScroll = null;
    target.tvCouponTwoScrollValues = null;
    target.tvCouponTwoScrollFlag = null;
    target.tvCouponTwoScrollFlagForMember = null;
    target.tvCouponTwoScrollPriceLimit = null;
    target.tvCouponTwoScrollTimeLimit = null;
    target.tvCouponTwoScroll = null;
    target.ivCouponTwoScroll = null;
    target.bgViewTwoScroll = null;
  }
}
