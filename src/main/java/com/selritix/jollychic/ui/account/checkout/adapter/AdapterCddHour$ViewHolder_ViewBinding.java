/*
 * Finds the select icon and time label in a row view and stores them on an
 * AdapterCddHour.ViewHolder, failing at once if either id is absent. unbind then clears both
 * fields.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCddHour$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCddHour.ViewHolder target;

  @UiThread
  public AdapterCddHour$ViewHolder_ViewBinding(AdapterCddHour.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_cdd_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCddHour.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.tvTime = null;
  }
}
