/*
 * Looks up the single title view of SellerRecommendTitleHolder by id and assigns it, then nulls it
 * on unbind. ButterKnife.bind in that holder's constructor creates this binding.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SellerRecommendTitleHolder_ViewBinding implements Unbinder {
  private SellerRecommendTitleHolder target;

  @UiThread
  public SellerRecommendTitleHolder_ViewBinding(SellerRecommendTitleHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_account_like, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerRecommendTitleHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws here instead of touching
    // the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
