/*
 * Binds nine views of a SettingUserInfoItem to its fields: labels for info, shipping address,
 * balance, balance reload, integral, extreme and refund account, plus the balance and
 * refund-account rows. The constructor finds each view by id under the root view and checks its
 * class, and unbind nulls every one of them.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SettingUserInfoItem_ViewBinding implements Unbinder {
  private SettingUserInfoItem target;

  @UiThread
  public SettingUserInfoItem_ViewBinding(SettingUserInfoItem target, View source) {
    this.target = target;

    // All nine lookups are required, so the first missing or mistyped id throws and stops the
    // remaining assignments.
    target.tvMyInfo = Utils.findRequiredViewAsType(source, R.id.tv_my_info, "field 'tvMyInfo'", TextView.class);
    target.tvShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tvShippingAddress'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // The balance and refund-account rows are typed as RelativeLayout, while the remaining views
    // are TextView.
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.tvBalanceReload = Utils.findRequiredViewAsType(source, R.id.tv_balance_reload, "field 'tvBalanceReload'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvExtreme = Utils.findRequiredViewAsType(source, R.id.tv_extreme, "field 'tvExtreme'", TextView.class);
    // Lookups run in declaration order, so a failure here leaves the earlier fields already
    // assigned on the target.
    target.rlRefundAccount = Utils.findRequiredViewAsType(source, R.id.rl_refund_account, "field 'rlRefundAccount'", RelativeLayout.class);
    target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingUserInfoItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // unbind is single-use: the target is nulled here, and a second call throws at the check
    // above.
    this.target = null;

    // Every field set in the constructor is cleared here, so adding a binding means adding its
    // matching null assignment.
    target.tvMyInfo = null;
    target.tvShippingAddress = null;
    target.tvBalance = null;
    target.rlBalance = null;
    target.tvBalanceReload = null;
    target.tvIntegral = null;
    target.tvExtreme = null;
    target.rlRefundAccount = null;
    target.tvRefundAccount = null;
  }
}
