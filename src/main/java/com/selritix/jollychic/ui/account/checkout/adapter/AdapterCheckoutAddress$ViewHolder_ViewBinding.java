/*
 * Binds the views of an AdapterCheckoutAddress.ViewHolder to their fields and clears them again on
 * unbind. The constructor looks up each required id in the inflated item view and assigns the
 * result to the matching holder field. Utils.findRequiredViewAsType fails at once if an id is
 * absent or its view has another type, and it names the field in the error message. unbind
 * releases the holder. A binding can be unbound once only.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutAddress$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It stays set until unbind, and null means the bindings were already
   * cleared.
   */
  private AdapterCheckoutAddress.ViewHolder target;

  /**
   * Runs on the UI thread right after inflation. Every view listed must exist in
   * item_list_checkout_address, or binding throws.
   */
  @UiThread
  public AdapterCheckoutAddress$ViewHolder_ViewBinding(AdapterCheckoutAddress.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.iv_address, "field 'ivAddress'", ImageView.class);
    target.tvAddressConsignee = Utils.findRequiredViewAsType(source, R.id.tv_address_consignee, "field 'tvAddressConsignee'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvPickupTel = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location_tel, "field 'tvPickupTel'", TextView.class);
    target.tvAddressMarks = Utils.findRequiredViewAsType(source, R.id.tv_address_marks, "field 'tvAddressMarks'", TextView.class);
    target.tvAddressErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_address_error_tip, "field 'tvAddressErrorTip'", TextView.class);
    target.ivAddressGoTo = Utils.findRequiredViewAsType(source, R.id.iv_address_go_to, "field 'ivAddressGoTo'", ImageView.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvLocationTip = Utils.findRequiredViewAsType(source, R.id.tv_location_tip, "field 'tvLocationTip'", TextView.class);
    target.rlLocation = Utils.findRequiredViewAsType(source, R.id.rl_checkout_location, "field 'rlLocation'", RelativeLayout.class);
    target.rlIdNumSave = Utils.findRequiredViewAsType(source, R.id.rl_address_id_number_save, "field 'rlIdNumSave'", RelativeLayout.class);
    target.btnIdNumSave = Utils.findRequiredViewAsType(source, R.id.btn_id_num_save, "field 'btnIdNumSave'", Button.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    // For this field and the next two, the id names differ from the field names. Renaming a layout
    // id means changing the id here and in the holder's @BindView, not the field.
    target.rlUpdateContainer = Utils.findRequiredViewAsType(source, R.id.rl_error_container, "field 'rlUpdateContainer'", RelativeLayout.class);
    target.tvAddressTip = Utils.findRequiredViewAsType(source, R.id.tv_address_error_reminder, "field 'tvAddressTip'", TextView.class);
    target.btnConfirmUpdate = Utils.findRequiredViewAsType(source, R.id.btn_address_confirm, "field 'btnConfirmUpdate'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCheckoutAddress.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so the binding no longer refers to the
    // holder once unbind returns.
    this.target = null;

    target.ivAddress = null;
    target.tvAddressConsignee = null;
    target.tvAddressMobile = null;
    target.tvAddressDetail = null;
    target.tvPickupTel = null;
    target.tvAddressMarks = null;
    target.tvAddressErrorTip = null;
    target.ivAddressGoTo = null;
    target.rlAddress = null;
    target.tvLocationTip = null;
    target.rlLocation = null;
    target.rlIdNumSave = null;
    target.btnIdNumSave = null;
    target.etIdNum = null;
    target.rlUpdateContainer = null;
    target.tvAddressTip = null;
    target.btnConfirmUpdate = null;
  }
}
