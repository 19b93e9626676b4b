/*
 * Binds and releases the two text views of the fee row holder kept inside
 * AdapterPaymentBalanceRecycler. The constructor finds each view by id under the given source view
 * and stores it on the holder. unbind clears those holder fields and the stored target, so it can
 * run only once per binding.
 */
package com.selritix.jollychic.ui.pay.method;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPaymentBalanceRecycler$OrderDetailFeeViewHolder_ViewBinding implements Unbinder {
  private AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder target;

  @UiThread
  public AdapterPaymentBalanceRecycler$OrderDetailFeeViewHolder_ViewBinding(
      AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or is not a TextView; the quoted field name
    // goes into that error text.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_payment_native_item_name, "field 'tvItemName'", TextView.class);
    target.tvItemValue = Utils.findRequiredViewAsType(source, R.id.tv_payment_native_item_value, "field 'tvItemValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPaymentBalanceRecycler.OrderDetailFeeViewHolder target = this.target;
    // A second unbind sees target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemName = null;
    target.tvItemValue = null;
  }
}
