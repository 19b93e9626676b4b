/*
 * Connects the fragment's five view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor is marked to run on the UI thread. findRequiredViewAsType
 * fails when a view is missing or of another type, naming the field in its message. unbind works
 * only once: a second call throws IllegalStateException because target is already null.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

public class FragmentCategoryNew_ViewBinding implements Unbinder {
  private FragmentCategoryNew target;

  @UiThread
  public FragmentCategoryNew_ViewBinding(FragmentCategoryNew target, View source) {
    this.target = target;

    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_category_good_list, "field 'rvGoodsList'", RecyclerViewLoadMore.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_category_good, "field 'srRefresh'", SwipeRefreshLayoutForJollyChic.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_category_goods_loading, "field 'pbLoading'", ProgressBar.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.view_category_goods_empty, "field 'vEmpty'", GlobalEmptyView.class);
    target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.category_goods_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCategoryNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the fields makes a repeated unbind fail instead of running
    // twice.
    this.target = null;

    target.rvGoodsList = null;
    target.srRefresh = null;
    target.pbLoading = null;
    target.vEmpty = null;
    target.mLayoutGo2TopAndHistory = null;
  }
}
