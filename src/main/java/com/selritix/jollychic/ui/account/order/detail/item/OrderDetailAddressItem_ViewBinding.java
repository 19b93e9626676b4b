/*
 * Binds and releases the views of OrderDetailAddressItem. The constructor looks up each annotated
 * field by id in the source view and assigns it, and unbind clears those fields again.
 */
package com.selritix.jollychic.ui.account.order.detail.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class OrderDetailAddressItem_ViewBinding implements Unbinder {
  private OrderDetailAddressItem target;

  @UiThread
  public OrderDetailAddressItem_ViewBinding(OrderDetailAddressItem target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, so the
    // source must contain all seven views.
    target.tvShipUser = Utils.findRequiredViewAsType(source, R.id.tv_ship_user, "field 'tvShipUser'", TextView.class);
    target.tvShipAddress = Utils.findRequiredViewAsType(source, R.id.tv_ship_address, "field 'tvShipAddress'", TextView.class);
    target.tvShipTel = Utils.findRequiredViewAsType(source, R.id.tv_ship_tel, "field 'tvShipTel'", TextView.class);
    target.tvCpf = Utils.findRequiredViewAsType(source, R.id.tv_cpf, "field 'tvCpf'", TextView.class);
    target.tvMarks = Utils.findRequiredViewAsType(source, R.id.tv_marks, "field 'tvMarks'", TextView.class);
    target.tvEditAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_address, "field 'tvEditAddress'", TextView.class);
    target.rlInvoice = Utils.findRequiredViewAsType(source, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAddressItem target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, then every view field is set to null so the item no longer
    // holds its views.
    this.target = null;

    target.tvShipUser = null;
    target.tvShipAddress = null;
    target.tvShipTel = null;
    target.tvCpf = null;
    target.tvMarks = null;
    target.tvEditAddress = null;
    target.rlInvoice = null;
  }
}
