/*
 * Binds the rvRecommend list of ActivityGoodsRecommend from the inflated view and clears it again
 * on unbind.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;

public class ActivityGoodsRecommend_ViewBinding implements Unbinder {
  private ActivityGoodsRecommend target;

  @UiThread
  public ActivityGoodsRecommend_ViewBinding(ActivityGoodsRecommend target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with this id or it is not a
    // RecyclerViewLoadMore.
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerViewLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGoodsRecommend target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the reference so the activity no longer holds the view.
    target.rvRecommend = null;
  }
}
