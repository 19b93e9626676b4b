/*
 * Connects the activity's six view fields to views found by id in a given root view, and clears
 * them again on unbind. The constructor fails fast through the required-view lookups when a view
 * is missing or of the wrong type.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.category.FBJFilterView;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityCategoryContainer_ViewBinding implements Unbinder {
  private ActivityCategoryContainer target;

  @UiThread
  public ActivityCategoryContainer_ViewBinding(ActivityCategoryContainer target, View source) {
    this.target = target;

    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tbCategory'", TabLayout.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", RtlViewPager.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
    // vLine is looked up as a plain View, so no type check is made.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_category_ad, "field 'ivAd'", ImageView.class);
    target.fbjView = Utils.findRequiredViewAsType(source, R.id.fbj_filter_view, "field 'fbjView'", FBJFilterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCategoryContainer target = this.target;
    // A second unbind throws, because the first call drops the target reference; the target is
    // cleared before its fields so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.vpCategory = null;
    target.pbLoading = null;
    target.vLine = null;
    target.ivAd = null;
    target.fbjView = null;
  }
}
