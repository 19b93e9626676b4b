/*
 * Binds three views of AdapterGroupTab.TabHolder from a source view by their ids: a tab name text,
 * a selection indicator and the tab's layout. The constructor fills the holder's fields, and
 * unbind nulls them. unbind works only once, because it clears the stored holder first.
 */
package com.selritix.jollychic.ui.sale.groupbuy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterGroupTab.TabHolder; unbind clears them and may be called only once.
 */
public final class AdapterGroupTab$TabHolder_ViewBinding implements Unbinder {
  private AdapterGroupTab.TabHolder target;

  @UiThread
  public AdapterGroupTab$TabHolder_ViewBinding(AdapterGroupTab.TabHolder target, View source) {
    // Keeps the holder so that unbind can reach its fields later.
    this.target = target;

    target.tvTabName = Utils.findRequiredViewAsType(source, R.id.tv_tab_name, "field 'tvTabName'", AppCompatTextView.class);
    // Uses findRequiredView with no type, so the indicator may be any View; it still throws if the
    // id is not found under source.
    target.vTabSelected = Utils.findRequiredView(source, R.id.v_tab_selected, "field 'vTabSelected'");
    target.rlGroupTab = Utils.findRequiredViewAsType(source, R.id.rl_group_tab, "field 'rlGroupTab'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterGroupTab.TabHolder target = this.target;
    // A second call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabName = null;
    target.vTabSelected = null;
    target.rlGroupTab = null;
  }
}
