/*
 * Butter Knife-style binder that finds the reminder list screen's swipe-refresh layout, load-more
 * list, progress bar and empty view inside a given root view and stores them in the activity's
 * fields. unbind clears those fields again.
 */
package com.selritix.jollychic.ui.sale.seckill.reminderlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class ActivitySecKillReminderList_ViewBinding implements Unbinder {
  private ActivitySecKillReminderList target;

  @UiThread
  public ActivitySecKillReminderList_ViewBinding(ActivitySecKillReminderList target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name is used in that error message.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl_reminder_list, "field 'srl'", SwipeRefreshLayoutForJollyChic.class);
    target.rvReminderList = Utils.findRequiredViewAsType(source, R.id.rv_reminder_list, "field 'rvReminderList'", RecyclerViewLoadMore.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.ll_remind_list_empty_view, "field 'emptyView'", GlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    ActivitySecKillReminderList target = this.target;
    // The first unbind nulls target, so a second call fails here and each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvReminderList = null;
    target.pbLoading = null;
    target.emptyView = null;
  }
}
