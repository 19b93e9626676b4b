/*
 * Looks up the GlobalEmptyView of an empty-bag holder and clears it on unbind; the class is not
 * final, so it can be extended.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public class SellerEmptyViewHolder_ViewBinding implements Unbinder {
  private SellerEmptyViewHolder target;

  @UiThread
  public SellerEmptyViewHolder_ViewBinding(SellerEmptyViewHolder target, View source) {
    this.target = target;

    // Throws if ll_empty_shop_bag is missing from source or is not a GlobalEmptyView.
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.ll_empty_shop_bag, "field 'llEmptyView'", GlobalEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerEmptyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEmptyView = null;
  }
}
