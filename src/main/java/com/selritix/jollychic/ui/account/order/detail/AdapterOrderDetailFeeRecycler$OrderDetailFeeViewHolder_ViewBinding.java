/*
 * Binds the fee row holder's two text views to views found by id in the row, and nulls them again
 * on unbind, which may run only once per binding.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderDetailFeeRecycler$OrderDetailFeeViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder target;

  @UiThread
  public AdapterOrderDetailFeeRecycler$OrderDetailFeeViewHolder_ViewBinding(AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row has no TextView with this id, so the fee row layout must contain both fee
    // views.
    target.tvFeeName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_fee_name, "field 'tvFeeName'", TextView.class);
    target.tvFeeValue = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_fee_value, "field 'tvFeeValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderDetailFeeRecycler.OrderDetailFeeViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeeName = null;
    target.tvFeeValue = null;
  }
}
