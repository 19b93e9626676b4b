/*
 * Connects a ReturnMethodViewHolder to its layout by looking up each view id in source and storing
 * it in the matching holder field, then clears those fields on unbind. The views form groups: a
 * title, the pickup and self choices, a pickup address block in an _edit form and a plain form,
 * and likewise two pickup time blocks. It must be built after the layout is inflated, and unbind
 * may run only once.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund.adapter.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class ReturnMethodViewHolder_ViewBinding implements Unbinder {
  private ReturnMethodViewHolder target;

  /**
   * Each findRequired call throws when its id is missing, so every id below must exist in the
   * inflated layout, including those of groups that stay hidden.
   */
  @UiThread
  public ReturnMethodViewHolder_ViewBinding(ReturnMethodViewHolder target, View source) {
    this.target = target;

    target.tvReturnMethodTitle = Utils.findRequiredViewAsType(source, R.id.tv_method_title, "field 'tvReturnMethodTitle'", AppCompatTextView.class);
    // Name, selection icon and container of the pickup choice; the self choice below follows the
    // same three-part shape plus a divider.
    target.tvNamePickup = Utils.findRequiredViewAsType(source, R.id.tv_method_name_pickup, "field 'tvNamePickup'", AppCompatTextView.class);
    target.ivSelectPickup = Utils.findRequiredViewAsType(source, R.id.iv_select_pickup, "field 'ivSelectPickup'", ImageView.class);
    target.rlPickupContainer = Utils.findRequiredViewAsType(source, R.id.rl_pickup_container, "field 'rlPickupContainer'", RelativeLayout.class);
    target.tvNameSelf = Utils.findRequiredViewAsType(source, R.id.tv_method_name_self, "field 'tvNameSelf'", AppCompatTextView.class);
    target.ivSelectSelf = Utils.findRequiredViewAsType(source, R.id.iv_select_self, "field 'ivSelectSelf'", ImageView.class);
    // Fetched with the untyped findRequiredView, so vSelfDivider is a plain View and no cast check
    // applies.
    target.vSelfDivider = Utils.findRequiredView(source, R.id.v_self_divider, "field 'vSelfDivider'");
    target.rlSelfContainer = Utils.findRequiredViewAsType(source, R.id.rl_self_container, "field 'rlSelfContainer'", RelativeLayout.class);
    // The ids with an _edit suffix and those without come in pairs with matching roles; both sets
    // are bound at once, regardless of which one is shown.
    target.rlPickupAddress4Edit = Utils.findRequiredViewAsType(source, R.id.rl_pickup_address_edit, "field 'rlPickupAddress4Edit'", RelativeLayout.class);
    target.tvUserName4Edit = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name_edit, "field 'tvUserName4Edit'", AppCompatTextView.class);
    target.tvUserPhone4Edit = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone_edit, "field 'tvUserPhone4Edit'", AppCompatTextView.class);
    target.tvMainAddress4Edit = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_edit, "field 'tvMainAddress4Edit'", AppCompatTextView.class);
    target.tvAddressDetail14Edit = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_detail1_edit, "field 'tvAddressDetail14Edit'", AppCompatTextView.class);
    target.tvAddressDetail24Edit = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_detail2_edit, "field 'tvAddressDetail24Edit'", AppCompatTextView.class);
    // The notice text exists only in the _edit address group and has no plain counterpart.
    target.tvPickupNotice = Utils.findRequiredViewAsType(source, R.id.tv_pickup_notice_edit, "field 'tvPickupNotice'", AppCompatTextView.class);
    // Plain-id counterparts of the _edit address views above: container, name, phone, main address
    // and two detail lines.
    target.rlPickupAddress = Utils.findRequiredViewAsType(source, R.id.rl_pickup_address, "field 'rlPickupAddress'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_pickup_name, "field 'tvUserName'", AppCompatTextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_pickup_phone, "field 'tvUserPhone'", AppCompatTextView.class);
    target.tvMainAddress = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address, "field 'tvMainAddress'", AppCompatTextView.class);
    target.tvAddressDetail1 = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_detail1, "field 'tvAddressDetail1'", AppCompatTextView.class);
    target.tvAddressDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_pickup_address_detail2, "field 'tvAddressDetail2'", AppCompatTextView.class);
    // The _edit time group carries a title and the selected text, while the plain group below has
    // only the selected text.
    target.rlPickupTime4Edit = Utils.findRequiredViewAsType(source, R.id.rl_pickup_time_edit, "field 'rlPickupTime4Edit'", RelativeLayout.class);
    target.tvTimeTitle4Edit = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time_title_edit, "field 'tvTimeTitle4Edit'", AppCompatTextView.class);
    target.tvSelectTime4Edit = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time_selected_edit, "field 'tvSelectTime4Edit'", AppCompatTextView.class);
    target.rlPickupTime = Utils.findRequiredViewAsType(source, R.id.rl_pickup_time, "field 'rlPickupTime'", RelativeLayout.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time_selected, "field 'tvSelectTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields, so a repeated
    // call fails at the null check instead of nulling fields twice.
    ReturnMethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so a view added to one method needs
    // a matching line in the other, or the holder keeps that view reachable after unbind.
    target.tvReturnMethodTitle = null;
    target.tvNamePickup = null;
    target.ivSelectPickup = null;
    target.rlPickupContainer = null;
    target.tvNameSelf = null;
    target.ivSelectSelf = null;
    target.vSelfDivider = null;
    target.rlSelfContainer = null;
    target.rlPickupAddress4Edit = null;
    target.tvUserName4Edit = null;
    target.tvUserPhone4Edit = null;
    target.tvMainAddress4Edit = null;
    target.tvAddressDetail14Edit = null;
    target.tvAddressDetail24Edit = null;
    target.tvPickupNotice = null;
    target.rlPickupAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvMainAddress = null;
    target.tvAddressDetail1 = null;
    target.tvAddressDetail2 = null;
    target.rlPickupTime4Edit = null;
    target.tvTimeTitle4Edit = null;
    target.tvSelectTime4Edit = null;
    target.rlPickupTime = null;
    target.tvSelectTime = null;
  }
}
