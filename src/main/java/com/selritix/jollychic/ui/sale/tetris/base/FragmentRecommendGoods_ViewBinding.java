/*
 * Butter Knife binding that finds the four @BindView views in the fragment's layout, assigns them
 * to the fragment and clears them again in unbind.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.InnerRecyclerView;

public class FragmentRecommendGoods_ViewBinding implements Unbinder {
  private FragmentRecommendGoods target;

  @UiThread
  public FragmentRecommendGoods_ViewBinding(FragmentRecommendGoods target, View source) {
    this.target = target;

    // The findRequired calls throw when the layout lacks the id or the view has the wrong type.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", InnerRecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.vRefresh = Utils.findRequiredView(source, R.id.v_refresh, "field 'vRefresh'");
    target.tvRefresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tvRefresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRecommendGoods target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.pbLoading = null;
    target.vRefresh = null;
    target.tvRefresh = null;
  }
}
