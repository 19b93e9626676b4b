/*
 * Binds the single label container of the selling-point holder to its layout id and clears it on
 * unbind; the lookup fails if the id is absent or holds another view class.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.LinearLayoutForListLabel;

public class AdapterGoodsTag$SellingPointHolder_ViewBinding implements Unbinder {
  private AdapterGoodsTag.SellingPointHolder target;

  @UiThread
  public AdapterGoodsTag$SellingPointHolder_ViewBinding(AdapterGoodsTag.SellingPointHolder target,
      View source) {
    this.target = target;

    target.llSelling = Utils.findRequiredViewAsType(source, R.id.ll_selling_point_tag, "field 'llSelling'", LinearLayoutForListLabel.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsTag.SellingPointHolder target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSelling = null;
  }
}
