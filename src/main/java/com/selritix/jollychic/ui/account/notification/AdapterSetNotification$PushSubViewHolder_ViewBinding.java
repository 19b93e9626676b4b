/*
 * Binds a PushSubViewHolder the same way the parent holder is bound: scNotification and tvName
 * come from the same two ids and are set to null on unbind.
 */
package com.selritix.jollychic.ui.account.notification;

import android.view.View;
import androidx.appcompat.widget.SwitchCompat;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterSetNotification.PushSubViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterSetNotification$PushSubViewHolder_ViewBinding implements Unbinder {
  private AdapterSetNotification.PushSubViewHolder target;

  @UiThread
  public AdapterSetNotification$PushSubViewHolder_ViewBinding(AdapterSetNotification.PushSubViewHolder target, View source) {
    this.target = target;

    // Both ids are required: a missing or wrongly typed view makes this constructor throw.
    target.scNotification = Utils.findRequiredViewAsType(source, R.id.sc_item_notification, "field 'scNotification'", SwitchCompat.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_notification_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Taking target into a local and nulling the field lets unbind run only once.
    AdapterSetNotification.PushSubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scNotification = null;
    target.tvName = null;
  }
}
