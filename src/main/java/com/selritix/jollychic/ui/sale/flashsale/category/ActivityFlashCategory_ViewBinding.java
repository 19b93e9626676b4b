/*
 * Connects ActivityFlashCategory's fields to the views in its inflated layout and later lets them
 * go. The constructor finds each view by id under the given root and assigns it to the matching
 * field, and unbind clears those references exactly once.
 */
package com.selritix.jollychic.ui.sale.flashsale.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public final class ActivityFlashCategory_ViewBinding implements Unbinder {
  private ActivityFlashCategory target;

  @UiThread
  public ActivityFlashCategory_ViewBinding(ActivityFlashCategory target, View source) {
    // The target is kept so unbind can reach the same fields later, and whether it is null shows
    // whether binding is still active.
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, so the layout must contain all six views.
    target.llTabList = Utils.findRequiredViewAsType(source, R.id.ll_tab_list, "field 'llTabList'", LinearLayout.class);
    target.tlFlash = Utils.findRequiredViewAsType(source, R.id.tl_flash_category, "field 'tlFlash'", TabLayout.class);
    target.vpFlash = Utils.findRequiredViewAsType(source, R.id.vp_flash_category, "field 'vpFlash'", RtlViewPager.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.gl_flash, "field 'emptyView'", GlobalEmptyView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    target.ivShowAll = Utils.findRequiredViewAsType(source, R.id.iv_show_all, "field 'ivShowAll'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityFlashCategory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the views makes a second unbind call hit the null check
    // and throw.
    this.target = null;

    target.llTabList = null;
    target.tlFlash = null;
    target.vpFlash = null;
    target.emptyView = null;
    target.pbLoading = null;
    target.ivShowAll = null;
  }
}
