/*
 * Binds the five views of a store row into a WishShopHolder when constructed and nulls each of
 * them on unbind. The lookups are required, so a row layout missing any of these ids fails as soon
 * as the holder is created.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class AdapterWishShop$WishShopHolder_ViewBinding implements Unbinder {
  private AdapterWishShop.WishShopHolder target;

  @UiThread
  public AdapterWishShop$WishShopHolder_ViewBinding(AdapterWishShop.WishShopHolder target,
      View source) {
    this.target = target;

    // Each typed lookup checks the view's class and names the field in its failure message.
    target.tvWishShopName = Utils.findRequiredViewAsType(source, R.id.tv_wish_shop_name, "field 'tvWishShopName'", AppCompatTextView.class);
    target.cbWishStoreCheck = Utils.findRequiredViewAsType(source, R.id.cb_wish_store_check_item, "field 'cbWishStoreCheck'", AppCompatCheckBox.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_wish_shop, "field 'ivShopLogo'", AppCompatImageView.class);
    target.ivArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_wish_shop_arrow_right, "field 'ivArrowRight'", AppCompatImageView.class);
    // The divider is bound as a plain View, so only its presence is checked and not its type.
    target.storeLine = Utils.findRequiredView(source, R.id.view_wish_store_line, "field 'storeLine'");
  }

  @Override
  public void unbind() {
    AdapterWishShop.WishShopHolder target = this.target;
    // Unbinding is one-shot; target is cleared so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWishShopName = null;
    target.cbWishStoreCheck = null;
    target.ivShopLogo = null;
    target.ivArrowRight = null;
    target.storeLine = null;
  }
}
