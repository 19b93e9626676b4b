/*
 * Looks up the views of a FragmentStoreNewGoods layout by id and assigns them to the fragment's
 * fields, then clears those fields again on unbind. The constructor must run against the inflated
 * view before the fragment touches these fields, and unbind may run only once.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public final class FragmentStoreNewGoods_ViewBinding implements Unbinder {
  private FragmentStoreNewGoods target;

  @UiThread
  public FragmentStoreNewGoods_ViewBinding(FragmentStoreNewGoods target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_store_new_goods, "field 'rvGoods'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, 2131297829, "field 'pbLoading'", ProgressBar.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmpty'", ConstraintLayout.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", GlobalEmptyView.class);
    target.rlFailure = Utils.findRequiredViewAsType(source, R.id.rv_failed, "field 'rlFailure'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FragmentStoreNewGoods target = this.target;
    // A second unbind throws instead of passing quietly, because the first one already set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.pbLoading = null;
    target.clEmpty = null;
    target.tvEmptyTip = null;
    target.rlFailure = null;
  }
}
