/*
 * Wires the single text view of an expandable list's child row holder to the inflated row and
 * releases it again. The required lookup throws if the id is missing or is not a TextView.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPanelList$ChildViewHolder_ViewBinding implements Unbinder {
  private AdapterPanelList.ChildViewHolder target;

  @UiThread
  public AdapterPanelList$ChildViewHolder_ViewBinding(AdapterPanelList.ChildViewHolder target, View source) {
    this.target = target;

    target.tvChildPanelName = Utils.findRequiredViewAsType(source, R.id.tv_child_panel_name, "field 'tvChildPanelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPanelList.ChildViewHolder target = this.target;
    // Clearing the target first makes unbind one-shot, so a second call fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildPanelName = null;
  }
}
