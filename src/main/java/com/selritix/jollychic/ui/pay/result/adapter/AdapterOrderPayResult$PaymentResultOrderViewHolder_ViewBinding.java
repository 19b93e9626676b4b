/*
 * Connects every text, row-container and button field of a paid-order holder to the views in its
 * inflated item layout, and nulls them on unbind. The lookups happen once, when the holder is
 * created. All of them are required, so the layout must contain each id with the matching widget
 * type, or creating the holder fails. The binder keeps a reference to the holder until unbind
 * releases it.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderPayResult$PaymentResultOrderViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderPayResult.PaymentResultOrderViewHolder target;

  @UiThread
  public AdapterOrderPayResult$PaymentResultOrderViewHolder_ViewBinding(
      AdapterOrderPayResult.PaymentResultOrderViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with a message naming the field, if the id is missing or the view is not
    // of the requested class.
    target.tvShipment = Utils.findRequiredViewAsType(source, R.id.tv_shipment, "field 'tvShipment'", TextView.class);
    target.tvCodStatus = Utils.findRequiredViewAsType(source, R.id.tv_cod_status, "field 'tvCodStatus'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvSeller = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_seller, "field 'tvSeller'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_total, "field 'tvTotal'", TextView.class);
    target.tvPayment = Utils.findRequiredViewAsType(source, R.id.tv_item_pay_result_payment, "field 'tvPayment'", TextView.class);
    target.rlShipment = Utils.findRequiredViewAsType(source, R.id.rl_shipment, "field 'rlShipment'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    target.rlSeller = Utils.findRequiredViewAsType(source, R.id.rl_seller, "field 'rlSeller'", RelativeLayout.class);
    target.rlOrderNo = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rlOrderNo'", RelativeLayout.class);
    target.rlQty = Utils.findRequiredViewAsType(source, R.id.rl_qty, "field 'rlQty'", RelativeLayout.class);
    target.rlTotal = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rlTotal'", RelativeLayout.class);
    // The holder's own logic tags this button with an order id and shares one click listener
    // across rows.
    target.btnOrderDetail = Utils.findRequiredViewAsType(source, R.id.btn_order_detail, "field 'btnOrderDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderPayResult.PaymentResultOrderViewHolder target = this.target;
    // A second unbind reaches this check after the target was cleared, and fails instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the holder keeps no reference to the view
    // tree once unbound.
    target.tvShipment = null;
    target.tvCodStatus = null;
    target.tvOrderTime = null;
    target.tvSeller = null;
    target.tvOrderNo = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.tvPayment = null;
    target.rlShipment = null;
    target.rlTime = null;
    target.rlSeller = null;
    target.rlOrderNo = null;
    target.rlQty = null;
    target.rlTotal = null;
    target.btnOrderDetail = null;
  }
}
