/*
 * Connects FragmentCouponSearch's title container, search field, cancel and close views, search
 * bar container, suggestion list, history and hot container and scroll view to its layout. The
 * constructor finds each id inside source and stores the view on the target; unbind clears all
 * eight fields and drops the target, and a second call throws.
 */
package com.selritix.jollychic.ui.account.bonus;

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

/**
 * <p>描述：搜索建议Fragment</p>
 */
public final class FragmentCouponSearch_ViewBinding implements Unbinder {
  private FragmentCouponSearch target;

  @UiThread
  public FragmentCouponSearch_ViewBinding(FragmentCouponSearch target, View source) {
    this.target = target;

    // The title container, cancel and close are bound as plain View, so they only need to exist;
    // the typed lookups also throw if the view is of another class.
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
    FragmentCouponSearch target = this.target;
    // Guards against a second unbind, when target has already been cleared.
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
