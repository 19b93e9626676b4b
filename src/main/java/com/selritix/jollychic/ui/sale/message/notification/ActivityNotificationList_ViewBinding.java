package com.selritix.jollychic.ui.sale.message.notification;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public final class ActivityNotificationList_ViewBinding implements Unbinder {
  private ActivityNotificationList target;

  @UiThread
  public ActivityNotificationList_ViewBinding(ActivityNotificationList target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.rlNewMessageTip = Utils.findRequiredViewAsType(source, R.id.rl_message_new_message_tip, "field 'rlNewMessageTip'", RelativeLayout.class);
    target.srcNotificationList = Utils.findRequiredViewAsType(source, R.id.srl_notification_list, "field 'srcNotificationList'", SwipeRefreshLayoutForJollyChic.class);
    target.rvNotificationList = Utils.findRequiredViewAsType(source, R.id.rv_notification_list, "field 'rvNotificationList'", RecyclerViewLoadMore.class);
    target.layoutNoMessageView = Utils.findRequiredViewAsType(source, R.id.layout_no_message_view, "field 'layoutNoMessageView'", GlobalEmptyView.class);
  }

  @Override
  public void unbind() {
    ActivityNotificationList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.rlNewMessageTip = null;
    target.srcNotificationList = null;
    target.rvNotificationList = null;
    target.layoutNoMessageView = null;
  }
}
