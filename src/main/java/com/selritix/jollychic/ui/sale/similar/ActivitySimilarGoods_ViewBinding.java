/*
 * Butter Knife-style binder that finds the similar goods screen's swipe-refresh layout, load-more
 * grid and progress bar in a root view and assigns them to the activity's fields. unbind clears
 * them again.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class ActivitySimilarGoods_ViewBinding implements Unbinder {

  private ActivitySimilarGoods target;

  @UiThread
  public ActivitySimilarGoods_ViewBinding(ActivitySimilarGoods target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and it names the
    // quoted field in the error.
    target.srlSimilarGoods = Utils.findRequiredViewAsType(source, R.id.srl_similar_goods, "field 'srlSimilarGoods'", SwipeRefreshLayoutForJollyChic.class);
    target.rvSimilarGoods = Utils.findRequiredViewAsType(source, R.id.rv_similar_goods, "field 'rvSimilarGoods'", RecyclerViewLoadMore.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivitySimilarGoods target = this.target;
    // Because target is nulled below, a repeated unbind fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlSimilarGoods = null;
    target.rvSimilarGoods = null;
    target.pbLoading = null;
  }
}
