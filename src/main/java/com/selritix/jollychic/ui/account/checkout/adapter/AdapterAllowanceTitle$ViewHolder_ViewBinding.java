/*
 * Binds the three TextViews of an AdapterAllowanceTitle header to the holder and nulls them in
 * unbind: the allowance title, the usage-rule view and the goods description.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAllowanceTitle$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAllowanceTitle.ViewHolder target;

  @UiThread
  public AdapterAllowanceTitle$ViewHolder_ViewBinding(AdapterAllowanceTitle.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws if its id is missing from the row layout or names a view that is not a
    // TextView. unbind may run only once, because a second call finds the target already cleared.
    target.tvAllowance = Utils.findRequiredViewAsType(source, R.id.tv_allowance, "field 'tvAllowance'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_usage_rule, "field 'tvRule'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAllowanceTitle.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllowance = null;
    target.tvRule = null;
    target.tvDesc = null;
  }
}
