/*
 * Fills the bottom-bar holder with its icon, text, container and line views when the holder is
 * created. unbind reverses this once, clearing the same four fields.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterSecKillBottom.ViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterSecKillBottom$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSecKillBottom.ViewHolder target;

  @UiThread
  public AdapterSecKillBottom$ViewHolder_ViewBinding(AdapterSecKillBottom.ViewHolder target, View source) {
    this.target = target;

    target.ivBottomIcon = Utils.findRequiredViewAsType(source, R.id.iv_bottom_icon, "field 'ivBottomIcon'", ImageView.class);
    target.tvBottomText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_text, "field 'tvBottomText'", TextView.class);
    // The field is typed RelativeLayout, so rl_sec_kill_bottom must be one in the layout or the
    // lookup throws.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_sec_kill_bottom, "field 'rlBottom'", RelativeLayout.class);
    // vLine is a plain View, so only its presence is checked, not its type.
    target.vLine = Utils.findRequiredView(source, R.id.view_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    AdapterSecKillBottom.ViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBottomIcon = null;
    target.tvBottomText = null;
    target.rlBottom = null;
    target.vLine = null;
  }
}
