/*
 * Binds this fragment's views for ButterKnife. The constructor finds each view by id in the
 * inflated layout, checks its type and stores it in the matching field of the fragment. unbind
 * then clears every field so the fragment no longer holds the views, and it can run only once per
 * binding.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentHomeCategories_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings were already cleared.
   */
  private FragmentHomeCategories target;

  @UiThread
  public FragmentHomeCategories_ViewBinding(FragmentHomeCategories target, View source) {
    this.target = target;

    // If an id is missing, or a view has the wrong type, ButterKnife throws an exception that
    // names the field.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_home_category_status_bar, "field 'vStatusBar'");
    target.llMenuSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_categories_search, "field 'llMenuSearch'", LinearLayout.class);
    target.rvLeftCategory = Utils.findRequiredViewAsType(source, R.id.rv_home_category_left_menu, "field 'rvLeftCategory'", RecyclerView.class);
    target.rvRightCategory = Utils.findRequiredViewAsType(source, R.id.rv_home_category_right_menu, "field 'rvRightCategory'", RecyclerView.class);
    target.llCateContainer = Utils.findRequiredViewAsType(source, R.id.ll_home_categories_container, "field 'llCateContainer'", LinearLayout.class);
    target.llContainerSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_categories_search_root, "field 'llContainerSearch'", LinearLayout.class);
    target.vfHomeCategorySearch = Utils.findRequiredViewAsType(source, R.id.vf_home_category_search, "field 'vfHomeCategorySearch'", ViewFlipper.class);
    target.rlRightCategory = Utils.findRequiredViewAsType(source, R.id.rl_home_category_right_menu, "field 'rlRightCategory'", RelativeLayout.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_home_category_ad, "field 'flAdContainer'", FrameLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_home_category_ad, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeCategories target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;
    target.llMenuSearch = null;
    target.rvLeftCategory = null;
    target.rvRightCategory = null;
    target.llCateContainer = null;
    target.llContainerSearch = null;
    target.vfHomeCategorySearch = null;
    target.rlRightCategory = null;
    target.flAdContainer = null;
    target.ivAd = null;
  }
}
