/*
 * Wires CouponOneHolder's annotated view fields to views in the inflated layout and clears them
 * again. The constructor, reached through ButterKnife.bind, looks up each id in the source view
 * and stores the result in the matching holder field; unbind sets those fields back to null. A
 * binding can be cleared only once, because unbind drops its reference to the holder and throws if
 * called again.
 */
package com.selritix.jollychic.ui.sale.tetris.holder.coupon;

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
import com.selritix.jollychic.ui.widget.TetrisCouponBgView;

public class CouponOneHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to recognise a binding
   * that is already cleared.
   */
  private CouponOneHolder holder;

  @UiThread
  public CouponOneHolder_ViewBinding(CouponOneHolder target, View source) {
    this.holder = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent from source or the
    // view is not of the given class; the quoted field name appears in that message.
    target.rlCouponOne = Utils.findRequiredViewAsType(source, R.id.rl_tetris_coupon_one, "field 'rlCouponOne'", RelativeLayout.class);
    target.tvCouponOneValues = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_one_price, "field 'tvCouponOneValues'", AppCompatTextView.class);
    target.tvCouponOneFlag = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_one_flag, "field 'tvCouponOneFlag'", TextView.class);
    target.llCouponOneFlagForMember = Utils.findRequiredViewAsType(source, R.id.ll_tetris_coupon_one_flag_for_member, "field 'llCouponOneFlagForMember'", LinearLayout.class);
    target.ivMumberIcon = Utils.findRequiredViewAsType(source, R.id.iv_tetris_coupon_icon, "field 'ivMumberIcon'", ImageView.class);
    target.tvCouponOneFlagForMember = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_one_flag_for_member, "field 'tvCouponOneFlagForMember'", TextView.class);
    target.tvCouponOnePriceLimit = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_one_price_limit, "field 'tvCouponOnePriceLimit'", TextView.class);
    target.tvCouponOneTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_one_time_limit, "field 'tvCouponOneTimeLimit'", TextView.class);
    target.tvCouponOne = Utils.findRequiredViewAsType(source, R.id.tv_tetris_coupon_one, "field 'tvCouponOne'", TextView.class);
    target.ivCouponOne = Utils.findRequiredViewAsType(source, R.id.iv_tetris_coupon_one, "field 'ivCouponOne'", ImageView.class);
    target.ivSplit = Utils.findRequiredViewAsType(source, R.id.iv_tetris_coupon_one_split, "field 'ivSplit'", ImageView.class);
    target.bgView = Utils.findRequiredViewAsType(source, R.id.v_background, "field 'bgView'", TetrisCouponBgView.class);
  }

  /**
   * Any subclass that overrides this must call the super implementation.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponOneHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // again.
    this.holder = null;

    // Nulling lets the holder drop its view references; any holder code that touches these fields
    // afterwards sees null.
    holder.rlCouponOne = null;
    holder.tvCouponOneValues = null;
    holder.tvCouponOneFlag = null;
    holder.llCouponOneFlagForMember = null;
    holder.ivMumberIcon = null;
    holder.tvCouponOneFlagForMember = null;
    holder.tvCouponOnePriceLimit = null;
    holder.tvCouponOneTimeLimit = null;
    holder.tvCouponOne = null;
    holder.ivCouponOne = null;
    holder.ivSplit = null;
    holder.bgView = null;
  }
}
