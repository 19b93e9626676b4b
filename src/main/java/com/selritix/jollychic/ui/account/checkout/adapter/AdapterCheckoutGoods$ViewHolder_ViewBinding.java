/*
 * Connects the image and count fields of an AdapterCheckoutGoods.ViewHolder to their views in one
 * inflated row, and clears both again on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCheckoutGoods$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCheckoutGoods.ViewHolder target;

  @UiThread
  public AdapterCheckoutGoods$ViewHolder_ViewBinding(AdapterCheckoutGoods.ViewHolder target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the quoted field named in the message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tvGoodsCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCheckoutGoods.ViewHolder target = this.target;
    // A second unbind throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsCount = null;
  }
}
