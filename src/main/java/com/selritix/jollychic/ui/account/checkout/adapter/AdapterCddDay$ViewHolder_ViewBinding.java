/*
 * Binds the date TextView of an AdapterCddDay row to its holder and releases it in unbind. The
 * lookup throws if tv_cdd_time is missing or is not a TextView, and a second unbind throws because
 * the target is already cleared.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCddDay$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCddDay.ViewHolder target;

  @UiThread
  public AdapterCddDay$ViewHolder_ViewBinding(AdapterCddDay.ViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_cdd_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCddDay.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
