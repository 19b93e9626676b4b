/*
 * Wires the three views of one share-channel row into the holder's fields by resource ID and
 * clears them again on unbind. The constructor must run before the holder is used, and unbind may
 * run only once.
 */
package com.selritix.jollychic.ui.goods.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterShareChannel$ViewHolder_ViewBinding implements Unbinder {
  private AdapterShareChannel.ViewHolder target;

  @UiThread
  public AdapterShareChannel$ViewHolder_ViewBinding(AdapterShareChannel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the ID is absent from the
    // row layout or belongs to a view of another type.
    target.ivShareChannelIcon = Utils.findRequiredViewAsType(source, R.id.iv_share_channel_icon, "field 'ivShareChannelIcon'", ImageView.class);
    target.tvShareChannelName = Utils.findRequiredViewAsType(source, R.id.tv_share_channel_name, "field 'tvShareChannelName'", TextView.class);
    target.clShareChannel = Utils.findRequiredViewAsType(source, R.id.cl_share_channel, "field 'clShareChannel'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterShareChannel.ViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareChannelIcon = null;
    target.tvShareChannelName = null;
    target.clShareChannel = null;
  }
}
