/*
 * Binds the login button into a NotLoginHolder when constructed and clears it again on unbind.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class AdapterWishShop$NotLoginHolder_ViewBinding implements Unbinder {
  private AdapterWishShop.NotLoginHolder target;

  @UiThread
  public AdapterWishShop$NotLoginHolder_ViewBinding(AdapterWishShop.NotLoginHolder target,
      View source) {
    this.target = target;

    // The lookup is required and typed, so the layout must contain a Button with this id.
    target.tvGoLogin = Utils.findRequiredViewAsType(source, R.id.m_base_empty_view_button, "field 'tvGoLogin'", Button.class);
  }

  @Override
  public void unbind() {
    AdapterWishShop.NotLoginHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoLogin = null;
  }
}
