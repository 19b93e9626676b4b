/*
 * Fills the time-tab holder with its tab container and its two labels when the holder is created.
 * unbind detaches the holder once and nulls those three fields.
 */
package com.selritix.jollychic.ui.sale.seckill.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Binds the views of AdapterSecKillTimeTab.ViewHolder; unbind clears them and may be called only once.
 */
public final class AdapterSecKillTimeTab$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSecKillTimeTab.ViewHolder target;

  @UiThread
  public AdapterSecKillTimeTab$ViewHolder_ViewBinding(AdapterSecKillTimeTab.ViewHolder target, View source) {
    this.target = target;

    // ll_sec_kill_tab must be a LinearLayout in the layout to match the field's type, or the
    // required lookup throws.
    target.rlSecKillTab = Utils.findRequiredViewAsType(source, R.id.ll_sec_kill_tab, "field 'rlSecKillTab'", LinearLayout.class);
    target.tvTabTime = Utils.findRequiredViewAsType(source, R.id.tv_tab_time, "field 'tvTabTime'", TextView.class);
    target.tvTabValue = Utils.findRequiredViewAsType(source, R.id.tv_tab_value, "field 'tvTabValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSecKillTimeTab.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSecKillTab = null;
    target.tvTabTime = null;
    target.tvTabValue = null;
  }
}
