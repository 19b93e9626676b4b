/*
 * Binds ActivityMyBonus's tab layout, pager, verify button and coupon text field by finding each
 * id inside the source view and storing it on the target's field; unbind clears them again.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.EditText4Coupon;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

/**
 * <p>描述：代金卷单独页(带tab)</p>
 */
public final class ActivityMyBonus_ViewBinding implements Unbinder {
  private ActivityMyBonus target;

  /**
   * Each lookup throws if the id is absent or the view is of another class, and the quoted field
   * name goes into that error.
   */
  @UiThread
  public ActivityMyBonus_ViewBinding(ActivityMyBonus target, View source) {
    this.target = target;

    target.tlBonus = Utils.findRequiredViewAsType(source, R.id.tl_bonus, "field 'tlBonus'", TabLayout.class);
    target.vpMyCoupon = Utils.findRequiredViewAsType(source, R.id.vp_my_coupon, "field 'vpMyCoupon'", RtlViewPager.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btn_discount_dialog_coupon_verify, "field 'btnVerify'", Button.class);
    target.editText4Coupon = Utils.findRequiredViewAsType(source, R.id.edit_coupon, "field 'editText4Coupon'", EditText4Coupon.class);
  }

  @Override
  public void unbind() {
    ActivityMyBonus target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBonus = null;
    target.vpMyCoupon = null;
    target.btnVerify = null;
    target.editText4Coupon = null;
  }
}
