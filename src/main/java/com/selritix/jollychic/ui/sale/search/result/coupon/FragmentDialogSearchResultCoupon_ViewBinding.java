/*
 * ButterKnife view binding for the coupon dialog. The constructor finds the seven views in the
 * inflated layout and assigns them to the fragment's fields, and unbind nulls all seven and drops
 * the fragment reference.
 */
package com.selritix.jollychic.ui.sale.search.result.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogSearchResultCoupon_ViewBinding implements Unbinder {
  private FragmentDialogSearchResultCoupon target;

  @UiThread
  public FragmentDialogSearchResultCoupon_ViewBinding(FragmentDialogSearchResultCoupon target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted field description appears in that error message.
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_search_result_coupon_collect, "field 'tvCollect'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_search_result_coupon_dialog_close, "field 'ivClose'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_result_coupon_price, "field 'tvPrice'", TextView.class);
    target.tvMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_search_result_coupon_min_amount, "field 'tvMinAmount'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_search_result_coupon_apply, "field 'tvApply'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_search_result_coupon_tip, "field 'tvTip'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_search_result_coupon_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSearchResultCoupon target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views from a destroyed layout; any new
    // bound field needs a matching line here.
    target.tvCollect = null;
    target.ivClose = null;
    target.tvPrice = null;
    target.tvMinAmount = null;
    target.tvApply = null;
    target.tvTip = null;
    target.tvTime = null;
  }
}
