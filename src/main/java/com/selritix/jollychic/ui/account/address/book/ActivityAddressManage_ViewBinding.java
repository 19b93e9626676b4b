/*
 * Connects four view fields of ActivityAddressManage to views in a layout and releases them again.
 * The constructor looks up each id in the source view and casts the result to the field's type.
 * unbind must then be called once to null those fields.
 */
package com.selritix.jollychic.ui.account.address.book;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class ActivityAddressManage_ViewBinding implements Unbinder {
  private ActivityAddressManage target;

  @UiThread
  public ActivityAddressManage_ViewBinding(ActivityAddressManage target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type throws instead of leaving
    // the field null.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_manage, "field 'rvAddressList'", RecyclerViewLoadMore.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_address_manage, "field 'srlRefresh'", SwipeRefreshLayoutForJollyChic.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_address_manage_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ActivityAddressManage target = this.target;
    // The target reference is cleared before the fields, so a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.rvAddressList = null;
    target.srlRefresh = null;
    target.fabAdd = null;
  }
}
