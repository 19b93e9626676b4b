/*
 * Fills the no-result ViewHolder's GlobalEmptyView and TextView fields from the item view by id,
 * and clears them on unbind. findRequiredViewAsType throws if a view is missing or is not of the
 * requested class. A repeated unbind throws IllegalStateException because the target is already
 * null.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;

public class AdapterSearchNoResult$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchNoResult.ViewHolder target;

  @UiThread
  public AdapterSearchNoResult$ViewHolder_ViewBinding(AdapterSearchNoResult.ViewHolder target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_no_search_result_tip, "field 'emptyView'", GlobalEmptyView.class);
    target.tvEntireSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_result_entire_search, "field 'tvEntireSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchNoResult.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.tvEntireSearch = null;
  }
}
