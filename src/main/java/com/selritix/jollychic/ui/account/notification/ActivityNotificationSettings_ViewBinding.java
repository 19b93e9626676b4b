/*
 * Looks up five views of the notification settings screen in a given root view and assigns them to
 * the activity's fields; unbind clears those fields again. Construction must follow layout
 * inflation, since every lookup requires the view to be present.
 */
package com.selritix.jollychic.ui.account.notification;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * <p>类描述：activity_notification_settings view 处理类<p>
 */

public final class ActivityNotificationSettings_ViewBinding implements Unbinder {
  private ActivityNotificationSettings target;

  @UiThread
  public ActivityNotificationSettings_ViewBinding(ActivityNotificationSettings target, View source) {
    this.target = target;

    // Throws with the quoted field name if the id is missing from source or the view has another
    // type.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.rvFailed = Utils.findRequiredViewAsType(source, R.id.rv_failed, "field 'rvFailed'", RelativeLayout.class);
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ActivityNotificationSettings target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is detected by the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.pbLoading = null;
    target.rvNotification = null;
    target.btnRetry = null;
    target.rvFailed = null;
    target.rvAbout = null;
  }
}
