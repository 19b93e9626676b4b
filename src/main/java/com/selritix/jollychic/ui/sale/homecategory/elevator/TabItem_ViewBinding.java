/*
 * Binds a TabItem's TabLayout and dropdown ImageView to views found by id under a root view;
 * unbind nulls both and throws if it is called again.
 */
package com.selritix.jollychic.ui.sale.homecategory.elevator;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;

public final class TabItem_ViewBinding implements Unbinder {
  private TabItem target;

  @UiThread
  public TabItem_ViewBinding(TabItem target, View source) {
    this.target = target;
    
    // Both lookups are required: a missing id or a view of another class throws, naming the field
    // in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_home_category, "field 'tabLayout'", TabLayout.class);
    target.ivDropDown = Utils.findRequiredViewAsType(source, R.id.iv_home_category_tab_dropdown, "field 'ivDropDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tabLayout = null;
    target.ivDropDown = null;
  }
}
