/*
 * Finds the seller name text, the area check box and the coupon entrance by id for a
 * SellerTitleHolder and assigns them to its fields, then nulls those fields on unbind. Each lookup
 * throws if the id is absent or the view type differs, so the layout used for this holder must
 * contain all three views.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerTitleHolder_ViewBinding implements Unbinder {
  private SellerTitleHolder target;

  @UiThread
  public SellerTitleHolder_ViewBinding(SellerTitleHolder target, View source) {
    this.target = target;

    target.tvSellerName = Utils.findRequiredViewAsType(source, R.id.tv_seller_name, "field 'tvSellerName'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_area_check_box, "field 'checkBox'", AppCompatCheckBox.class);
    target.tvEntrance = Utils.findRequiredViewAsType(source, R.id.tv_coupon_entrance, "field 'tvEntrance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerTitleHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here and leaves the holder
    // alone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSellerName = null;
    target.checkBox = null;
    target.tvEntrance = null;
  }
}
