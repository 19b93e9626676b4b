/*
 * Connects each view field of OrderDetailStatusItem to its view id under a source view, and nulls
 * all of them when unbound. Every lookup is required, so the layout must already be inflated under
 * the source when this is constructed.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OrderDetailStatusItem_ViewBinding implements Unbinder {
  private OrderDetailStatusItem target;

  @UiThread
  public OrderDetailStatusItem_ViewBinding(OrderDetailStatusItem target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if its id is absent under source or the view
    // has a different type. viewSep is looked up as a plain View, so any view type fits.
    target.rlRefundNotice = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_refund_notice, "field 'rlRefundNotice'", RelativeLayout.class);
    target.tvOrderRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_refund_status, "field 'tvOrderRefundStatus'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_notice, "field 'ivNotice'", ImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_notice_title, "field 'tvNoticeTitle'", TextView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_notice, "field 'tvNotice'", TextView.class);
    target.btnNotice = Utils.findRequiredViewAsType(source, R.id.btn_order_detail_notice, "field 'btnNotice'", Button.class);
    target.viewSep = Utils.findRequiredView(source, R.id.view_order_detail_notice_sep, "field 'viewSep'");
    target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_order_detail_notice, "field 'llNotice'", LinearLayout.class);
    target.rvOrderDetailFee = Utils.findRequiredViewAsType(source, R.id.rv_order_detail_fee, "field 'rvOrderDetailFee'", RecyclerView.class);
    target.tvAllowanceTip = Utils.findRequiredViewAsType(source, R.id.tv_allowance_tip, "field 'tvAllowanceTip'", TextView.class);
    target.tvCoinTip = Utils.findRequiredViewAsType(source, R.id.tv_coin_tip, "field 'tvCoinTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailStatusItem target = this.target;
    // Unbinding twice throws, since the first call clears the target reference before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the item is null, so the item no longer holds
    // references to these views.
    target.rlRefundNotice = null;
    target.tvOrderRefundStatus = null;
    target.ivNotice = null;
    target.tvNoticeTitle = null;
    target.tvNotice = null;
    target.btnNotice = null;
    target.viewSep = null;
    target.llNotice = null;
    target.rvOrderDetailFee = null;
    target.tvAllowanceTip = null;
    target.tvCoinTip = null;
  }
}
