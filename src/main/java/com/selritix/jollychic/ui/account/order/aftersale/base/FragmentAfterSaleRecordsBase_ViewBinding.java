/*
 * Butter Knife binding that finds the records fragment's loading bar, refresh layout, load-more
 * list and empty view in the given root view and assigns them to the fragment's fields. Every
 * lookup is required, so a layout missing any of these ids, or holding a view of another type,
 * fails here in the constructor rather than later. Unbind later nulls the same four fields.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.android.libs.refresh.RecyclerViewLoadMore;
import com.selritix.android.libs.refresh.SmartRefreshLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public class FragmentAfterSaleRecordsBase_ViewBinding implements Unbinder {
  private FragmentAfterSaleRecordsBase target;

  @UiThread
  public FragmentAfterSaleRecordsBase_ViewBinding(FragmentAfterSaleRecordsBase target,
      View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.srlAfterSale = Utils.findRequiredViewAsType(source, R.id.srl_after_sale, "field 'srlAfterSale'", SmartRefreshLayout.class);
    target.rvAfterSale = Utils.findRequiredViewAsType(source, R.id.rv_after_sale_list, "field 'rvAfterSale'", RecyclerViewLoadMore.class);
    target.emptyAfterSale = Utils.findRequiredViewAsType(source, R.id.empty_after_sale, "field 'emptyAfterSale'", GlobalEmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAfterSaleRecordsBase target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.srlAfterSale = null;
    target.rvAfterSale = null;
    target.emptyAfterSale = null;
  }
}
