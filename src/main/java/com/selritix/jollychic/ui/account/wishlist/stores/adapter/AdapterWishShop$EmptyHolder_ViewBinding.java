/*
 * Binds the empty-state widget into an EmptyHolder when constructed and clears that field again on
 * unbind.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public final class AdapterWishShop$EmptyHolder_ViewBinding implements Unbinder {
  private AdapterWishShop.EmptyHolder target;

  @UiThread
  public AdapterWishShop$EmptyHolder_ViewBinding(AdapterWishShop.EmptyHolder target, View source) {
    this.target = target;

    // Finds the view by id and checks its type. A missing or wrongly typed view fails with the
    // quoted field name in the message.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_wish_store_empty, "field 'tvEmpty'", GlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    AdapterWishShop.EmptyHolder target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmpty = null;
  }
}
