/*
 * Wires the search screen's views from an inflated layout into a FragmentSearch's fields and
 * clears them again. The constructor looks up each view by resource id beneath the given source
 * view and assigns it straight to the target's field, so those fields must be reachable from this
 * package. unbind releases the target and nulls every field the constructor set. Construction has
 * to come first, and unbind can run only once per instance.
 */
package com.selritix.jollychic.ui.sale.search.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class FragmentSearch_ViewBinding implements Unbinder {
  private FragmentSearch target;

  @UiThread
  public FragmentSearch_ViewBinding(FragmentSearch target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class for the typed lookups,
    // makes ButterKnife throw IllegalStateException naming the field. The layout must therefore
    // contain all eight ids.
    target.llTitleContainer = Utils.findRequiredView(source, R.id.ll_search_title_container, "field 'llTitleContainer'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivCancel = Utils.findRequiredView(source, R.id.iv_search_cancel, "field 'ivCancel'");
    target.vClose = Utils.findRequiredView(source, R.id.tv_search_close, "field 'vClose'");
    target.rlSearchContainer = Utils.findRequiredViewAsType(source, R.id.rl_search_bar_edit_container, "field 'rlSearchContainer'", RelativeLayout.class);
    target.rvSearchTip = Utils.findRequiredViewAsType(source, R.id.rv_search_tip, "field 'rvSearchTip'", RecyclerView.class);
    target.llHistoryAndHotContainer = Utils.findRequiredViewAsType(source, R.id.ll_history_hot_container, "field 'llHistoryAndHotContainer'", LinearLayout.class);
    target.slContent = Utils.findRequiredViewAsType(source, R.id.sv_search, "field 'slContent'", ScrollView.class);
  }

  @Override
  public void unbind() {
    FragmentSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitleContainer = null;
    target.etSearch = null;
    target.ivCancel = null;
    target.vClose = null;
    target.rlSearchContainer = null;
    target.rvSearchTip = null;
    target.llHistoryAndHotContainer = null;
    target.slContent = null;
  }
}
