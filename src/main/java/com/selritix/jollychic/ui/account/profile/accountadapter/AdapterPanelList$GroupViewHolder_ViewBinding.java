/*
 * Connects the four views of an expandable list's group row holder (icon, name, description and
 * arrow) to the inflated row, and clears them on unbind. Each lookup is a required one. A layout
 * that lacks any of these ids, or holds a different view type under one, therefore fails when the
 * holder is built rather than later when it is filled.
 */
package com.selritix.jollychic.ui.account.profile.accountadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPanelList$GroupViewHolder_ViewBinding implements Unbinder {
  private AdapterPanelList.GroupViewHolder target;

  @UiThread
  public AdapterPanelList$GroupViewHolder_ViewBinding(AdapterPanelList.GroupViewHolder target, View source) {
    this.target = target;

    target.ivPanel = Utils.findRequiredViewAsType(source, R.id.iv_panel, "field 'ivPanel'", ImageView.class);
    target.tvPanelName = Utils.findRequiredViewAsType(source, R.id.tv_panel_name, "field 'tvPanelName'", TextView.class);
    target.tvPanelDesc = Utils.findRequiredViewAsType(source, R.id.tv_panel_desc, "field 'tvPanelDesc'", TextView.class);
    // The arrow field is looked up under iv_panel_arrow, so renaming that id in the layout breaks
    // this lookup, not the field.
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_panel_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPanelList.GroupViewHolder target = this.target;
    // A repeat unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPanel = null;
    target.tvPanelName = null;
    target.tvPanelDesc = null;
    target.ivArrow = null;
  }
}
