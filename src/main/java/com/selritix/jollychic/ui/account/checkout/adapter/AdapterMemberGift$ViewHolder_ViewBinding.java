/*
 * Looks up the three views of the member gift row and stores them in AdapterMemberGift.ViewHolder.
 * Each lookup throws if its id is missing or the view has another type, and cv_checkout_member
 * must be a CardView. unbind clears the target first and then the three fields, so a second call
 * throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterMemberGift$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMemberGift.ViewHolder target;

  @UiThread
  public AdapterMemberGift$ViewHolder_ViewBinding(AdapterMemberGift.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_member_num, "field 'tvMemberNum'", TextView.class);
    target.tvMemberInfo = Utils.findRequiredViewAsType(source, R.id.tv_cart_member_info, "field 'tvMemberInfo'", TextView.class);
    target.cvMember = Utils.findRequiredViewAsType(source, R.id.cv_checkout_member, "field 'cvMember'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMemberGift.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberNum = null;
    target.tvMemberInfo = null;
    target.cvMember = null;
  }
}
