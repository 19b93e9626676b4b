/*
 * Butter Knife binding that finds this dialog's two buttons and its date and period wheels in the
 * inflated layout and writes them into its fields, then clears all four on unbind.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.pickup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.brith.WheelView;

public class FragmentPickupTimeDialog_ViewBinding implements Unbinder {
  private FragmentPickupTimeDialog target;

  @UiThread
  public FragmentPickupTimeDialog_ViewBinding(FragmentPickupTimeDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositive'", TextView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegative'", TextView.class);
    target.wvDate = Utils.findRequiredViewAsType(source, R.id.wheelview_date, "field 'wvDate'", WheelView.class);
    // The period wheel must also be in the layout, so a layout without wheelview_period fails here
    // at bind time.
    target.wvPeriod = Utils.findRequiredViewAsType(source, R.id.wheelview_period, "field 'wvPeriod'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPickupTimeDialog target = this.target;
    // unbind may run only once; a second call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All four fields are nulled so the dialog no longer holds its views once unbound.
    target.tvPositive = null;
    target.tvNegative = null;
    target.wvDate = null;
    target.wvPeriod = null;
  }
}
