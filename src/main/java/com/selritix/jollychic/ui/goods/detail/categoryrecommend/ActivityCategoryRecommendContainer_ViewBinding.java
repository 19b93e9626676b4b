/*
 * Fills the activity's tab bar, pager and divider fields from views found under a given root view,
 * and sets them back to null on unbind so the activity stops holding those views.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityCategoryRecommendContainer_ViewBinding implements Unbinder {
  private ActivityCategoryRecommendContainer target;

  @UiThread
  public ActivityCategoryRecommendContainer_ViewBinding(ActivityCategoryRecommendContainer target,
      View source) {
    this.target = target;

    // The ids and types come from the activity layout; a view that is missing or of another type
    // makes the lookup fail at once with the quoted field name.
    target.tbCategory = Utils.findRequiredViewAsType(source, R.id.tl_category, "field 'tbCategory'", TabLayout.class);
    target.vpCategory = Utils.findRequiredViewAsType(source, R.id.vp_category, "field 'vpCategory'", RtlViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCategoryRecommendContainer target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCategory = null;
    target.vpCategory = null;
    target.vLine = null;
  }
}
