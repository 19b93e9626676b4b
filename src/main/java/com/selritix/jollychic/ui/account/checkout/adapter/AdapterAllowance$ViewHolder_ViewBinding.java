/*
 * Binds the three TextViews of an AdapterAllowance row to its ViewHolder and releases them again.
 * The constructor, reached through ButterKnife.bind, fills the fields once. unbind drops the
 * holder reference and nulls each field, and it may run only once per binding.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAllowance$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAllowance.ViewHolder target;

  @UiThread
  public AdapterAllowance$ViewHolder_ViewBinding(AdapterAllowance.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type, so the
    // layout and the holder must change together.
    target.tvDeduct = Utils.findRequiredViewAsType(source, R.id.tv_allowance_deduct, "field 'tvDeduct'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_allowance_desc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_allowance_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAllowance.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeduct = null;
    target.tvDesc = null;
    target.tvTime = null;
  }
}
