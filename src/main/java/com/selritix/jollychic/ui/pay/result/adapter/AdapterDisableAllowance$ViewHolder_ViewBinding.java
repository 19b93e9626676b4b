/*
 * Connects the image and count views of a disabled-allowance item holder to the views in its
 * inflated layout, and clears them again on unbind. The constructor must run once per holder
 * before any bind. After unbind the holder's fields are null, and a second unbind throws.
 */
package com.selritix.jollychic.ui.pay.result.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDisableAllowance$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDisableAllowance.ViewHolder target;

  @UiThread
  public AdapterDisableAllowance$ViewHolder_ViewBinding(AdapterDisableAllowance.ViewHolder target,
      View source) {
    this.target = target;

    // ButterKnife's required lookup throws, naming the field from the description string, if the
    // id is missing or the view has a different type.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_disable_allowance, "field 'ivGoods'", ImageView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_item_disable_allowance, "field 'tvGoodsNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDisableAllowance.ViewHolder target = this.target;
    // The target is nulled first, so a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsNum = null;
  }
}
