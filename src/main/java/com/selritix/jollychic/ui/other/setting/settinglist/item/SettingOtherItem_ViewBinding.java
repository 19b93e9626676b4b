/*
 * Attaches the notification label, the cache-size label and the clear-cache row of a
 * SettingOtherItem to its fields. The views are looked up by id under the given root view and
 * released in unbind.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class SettingOtherItem_ViewBinding implements Unbinder {
  private SettingOtherItem target;

  @UiThread
  public SettingOtherItem_ViewBinding(SettingOtherItem target, View source) {
    this.target = target;

    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    target.tvClearCatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_clear_catch_number, "field 'tvClearCatchNumber'", TextView.class);
    // The row is typed as RelativeLayout. If the layout declares another class at this id, the
    // cast check fails at bind time.
    target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_clear_cache, "field 'rlCache'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SettingOtherItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a repeated unbind is caught by the
    // null check above.
    this.target = null;

    target.tvNotification = null;
    target.tvClearCatchNumber = null;
    target.rlCache = null;
  }
}
