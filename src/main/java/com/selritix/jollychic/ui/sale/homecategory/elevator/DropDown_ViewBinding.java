/*
 * Binds a DropDown's icon, container and list to views found by id under a root view; unbind
 * clears those three references, and calling it twice throws.
 */
package com.selritix.jollychic.ui.sale.homecategory.elevator;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public final class DropDown_ViewBinding implements Unbinder {
  private DropDown target;

  @UiThread
  public DropDown_ViewBinding(DropDown target, View source) {
    this.target = target;
    
    // The icon and container are stored as plain View with no cast; only the list is checked to be
    // a RecyclerView, and any missing id throws.
    target.ivDropDown = Utils.findRequiredView(source, R.id.iv_home_category_tab_dropdown, "field 'ivDropDown'");
    target.llDropDown = Utils.findRequiredView(source, R.id.ll_home_category_tab_dropdown, "field 'llDropDown'");
    target.rvDropDown = Utils.findRequiredViewAsType(source, R.id.rv_home_category_tab_dropdown, "field 'rvDropDown'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DropDown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.ivDropDown = null;
    target.llDropDown = null;
    target.rvDropDown = null;
  }
}
