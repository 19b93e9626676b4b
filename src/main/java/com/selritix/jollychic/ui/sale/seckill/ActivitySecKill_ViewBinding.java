/*
 * Wires the seckill activity's lists, pager, empty and progress indicators and title bar views
 * onto an ActivitySecKill from a given root view, then releases them on unbind. The constructor
 * resolves each field by id beneath source and fails at the first missing or mistyped view. unbind
 * takes the stored target, clears the reference, and then nulls each field so the activity no
 * longer holds any of the views.
 */
package com.selritix.jollychic.ui.sale.seckill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public final class ActivitySecKill_ViewBinding implements Unbinder {
  private ActivitySecKill target;

  @UiThread
  public ActivitySecKill_ViewBinding(ActivitySecKill target, View source) {
    this.target = target;

    target.rvTabTitle = Utils.findRequiredViewAsType(source, R.id.rv_table_title, "field 'rvTabTitle'", RecyclerView.class);
    target.vpSecKill = Utils.findRequiredViewAsType(source, R.id.vp_sec_kill, "field 'vpSecKill'", RtlViewPager.class);
    target.evSecKill = Utils.findRequiredViewAsType(source, R.id.ev_sec_kill, "field 'evSecKill'", GlobalEmptyView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_sec_kill_bottom, "field 'rvBottom'", RecyclerView.class);
    target.pbSecKill = Utils.findRequiredViewAsType(source, R.id.pb_sec_kill, "field 'pbSecKill'", ProgressBar.class);
    // vStatusBar is looked up without a type, so any View class satisfies it. The other eight
    // lookups also check the view's class.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.m_base_tv_title_center, "field 'tvTitle'", TextView.class);
    target.llBottomIcon = Utils.findRequiredViewAsType(source, R.id.ll_bottom_icon, "field 'llBottomIcon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitySecKill target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before nulling the fields means a repeated unbind throws at the check
    // above instead of running the clearing again.
    this.target = null;

    target.rvTabTitle = null;
    target.vpSecKill = null;
    target.evSecKill = null;
    target.rvBottom = null;
    target.pbSecKill = null;
    target.vStatusBar = null;
    target.tvTitleLeft = null;
    target.tvTitle = null;
    target.llBottomIcon = null;
  }
}
