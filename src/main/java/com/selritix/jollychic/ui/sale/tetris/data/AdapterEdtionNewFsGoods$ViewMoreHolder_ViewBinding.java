/*
 * Binds and clears the text field of AdapterEdtionNewFsGoods's ViewMoreHolder. The constructor
 * finds the required TextView in the item view and stores it on the holder, and unbind clears it.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEdtionNewFsGoods$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterEdtionNewFsGoods.ViewMoreHolder target;

  @UiThread
  public AdapterEdtionNewFsGoods$ViewMoreHolder_ViewBinding(
      AdapterEdtionNewFsGoods.ViewMoreHolder target, View source) {
    this.target = target;

    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_item_flash_sale_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEdtionNewFsGoods.ViewMoreHolder target = this.target;
    // Unbinding works only once: a second call finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
  }
}
