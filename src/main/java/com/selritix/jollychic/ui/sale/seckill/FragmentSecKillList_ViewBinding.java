/*
 * Binds the seckill list page's load-more goods list, together with its swipe-refresh, empty and
 * loading views, onto a FragmentSecKillList, and clears them on unbind.
 */
package com.selritix.jollychic.ui.sale.seckill;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class FragmentSecKillList_ViewBinding implements Unbinder {
  private FragmentSecKillList target;

  @UiThread
  public FragmentSecKillList_ViewBinding(FragmentSecKillList target, View source) {
    this.target = target;

    target.rvSecKillGoods = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill_goods, "field 'rvSecKillGoods'", RecyclerViewLoadMore.class);
    target.evList = Utils.findRequiredViewAsType(source, R.id.ev_sec_kill_list, "field 'evList'", GlobalEmptyView.class);
    target.srlSecKill = Utils.findRequiredViewAsType(source, R.id.srl_sec_kill, "field 'srlSecKill'", SwipeRefreshLayoutForJollyChic.class);
    // pb_sec_kill is the same id the activity binding looks up. Each lookup searches only beneath
    // its own source view, so which ProgressBar is found depends on the root that is passed in.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_sec_kill, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FragmentSecKillList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSecKillGoods = null;
    target.evList = null;
    target.srlSecKill = null;
    target.pbLoading = null;
  }
}
