/*
 * Butter Knife binding that finds the pickup dialog's two buttons and its wheel in the inflated
 * layout and stores them in the dialog's fields, then clears them on unbind.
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

public class FragmentDialogPickupTime_ViewBinding implements Unbinder {
  private FragmentDialogPickupTime target;

  @UiThread
  public FragmentDialogPickupTime_ViewBinding(FragmentDialogPickupTime target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvPositive = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositive'", TextView.class);
    target.tvNegative = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegative'", TextView.class);
    target.wvDate = Utils.findRequiredViewAsType(source, R.id.wheelview_date, "field 'wvDate'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogPickupTime target = this.target;
    // unbind may run only once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the dialog from holding views after its layout is gone.
    target.tvPositive = null;
    target.tvNegative = null;
    target.wvDate = null;
  }
}
