/*
 * Binds the five @BindView fields of ActivityStoreGoodsList to views found by id under the source
 * view, and sets them back to null on unbind.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMoreWithBottomView;

public class ActivityStoreGoodsList_ViewBinding implements Unbinder {
  private ActivityStoreGoodsList target;

  @UiThread
  public ActivityStoreGoodsList_ViewBinding(ActivityStoreGoodsList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_store_goods, "field 'rvGoodsList'", RecyclerViewLoadMoreWithBottomView.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rl_store_sort, "field 'rvSort'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.m_base_pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmpty'", ConstraintLayout.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", GlobalEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityStoreGoodsList target = this.target;
    // unbind can succeed only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later call fails fast.
    this.target = null;

    target.rvGoodsList = null;
    target.rvSort = null;
    target.pbLoading = null;
    target.clEmpty = null;
    target.tvEmptyTip = null;
  }
}
