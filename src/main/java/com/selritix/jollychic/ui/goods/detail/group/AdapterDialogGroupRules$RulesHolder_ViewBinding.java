/*
 * Connects a RulesHolder to its row layout. The constructor finds the rules TextView in the
 * inflated row and stores it in the holder, and unbind clears that field again.
 */
package com.selritix.jollychic.ui.goods.detail.group;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDialogGroupRules$RulesHolder_ViewBinding implements Unbinder {
  private AdapterDialogGroupRules.RulesHolder target;

  @UiThread
  public AdapterDialogGroupRules$RulesHolder_ViewBinding(
      AdapterDialogGroupRules.RulesHolder target, View source) {
    this.target = target;

    target.tvGroupRules = Utils.findRequiredViewAsType(source, R.id.tv_group_rules, "field 'tvGroupRules'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDialogGroupRules.RulesHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupRules = null;
  }
}
