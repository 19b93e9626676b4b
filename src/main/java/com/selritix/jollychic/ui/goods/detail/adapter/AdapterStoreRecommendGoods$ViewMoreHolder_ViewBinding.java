/*
 * Binds ViewMoreHolder's single text view by id when the holder is built, and nulls it on unbind;
 * a second unbind throws because the target reference is cleared first.
 */
package com.selritix.jollychic.ui.goods.detail.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterStoreRecommendGoods$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterStoreRecommendGoods.ViewMoreHolder target;

  @UiThread
  public AdapterStoreRecommendGoods$ViewMoreHolder_ViewBinding(AdapterStoreRecommendGoods.ViewMoreHolder target,
      View source) {
    this.target = target;

    // Throws if the inflated layout has no TextView with this id.
    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_brand_view_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreRecommendGoods.ViewMoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
  }
}
