/*
 * Links the dialog's title, close button and coupon list fields to views found by id in a given
 * root view, and clears those links on unbind.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCartCoupon_ViewBinding implements Unbinder{
  private FragmentDialogCartCoupon target;

  @UiThread
  public FragmentDialogCartCoupon_ViewBinding(FragmentDialogCartCoupon target, View source) {
    this.target = target;

    // Each lookup is required, so a missing or wrongly typed view fails here with an error naming
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_coupon_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_coupon_close, "field 'ivClose'", ImageView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_dialog_coupon, "field 'rvCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCartCoupon target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.rvCoupon = null;
  }
}
