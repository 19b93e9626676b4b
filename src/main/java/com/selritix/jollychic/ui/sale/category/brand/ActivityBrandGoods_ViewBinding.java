/*
 * Binds the brand goods screen's views to fields of ActivityBrandGoods: the constructor looks up
 * each view by id in the source view and assigns it, and unbind clears them all. The binding keeps
 * its target until unbind, which must run at most once; a second call throws IllegalStateException
 * because the target is already null. The quoted field names are used only in error messages when
 * a lookup fails.
 */
package com.selritix.jollychic.ui.sale.category.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.sale.category.FBJFilterView;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

/**
 * 品牌商品
 */
public final class ActivityBrandGoods_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and it also marks whether unbind has already run.
   */
  private ActivityBrandGoods target;

  @UiThread
  public ActivityBrandGoods_ViewBinding(ActivityBrandGoods target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field from the description string when the id is
    // missing from source or the view is not of the given class.
    target.cslSearchBar = Utils.findRequiredViewAsType(source, R.id.csl_category_goods, "field 'cslSearchBar'", ConstraintLayout.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_category_good_list, "field 'rvGoodsList'", RecyclerViewLoadMore.class);
    target.srRefresh = Utils.findRequiredViewAsType(source, R.id.sr_category_good, "field 'srRefresh'", SwipeRefreshLayoutForJollyChic.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_category_goods_loading, "field 'pbLoading'", ProgressBar.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_category_good_empty, "field 'vEmpty'", GlobalEmptyView.class);
    target.rvSuggestFilter = Utils.findRequiredViewAsType(source, R.id.rv_good_list_suggest_sort, "field 'rvSuggestFilter'", RecyclerView.class);
    target.layoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.category_goods_history_and_back_to_top, "field 'layoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
    target.ablTitleContainer = Utils.findRequiredViewAsType(source, R.id.abl_category_goods_list, "field 'ablTitleContainer'", AppBarLayout.class);
    target.tvSearchContent = Utils.findRequiredViewAsType(source, R.id.tv_category_good_search_content, "field 'tvSearchContent'", TextView.class);
    target.rlSearchContainer = Utils.findRequiredViewAsType(source, R.id.rl_category_good_search_container, "field 'rlSearchContainer'", RelativeLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_category_ad, "field 'ivAd'", ImageView.class);
    target.fbjFilterView = Utils.findRequiredViewAsType(source, R.id.fbj_filter_view, "field 'fbjFilterView'", FBJFilterView.class);
  }

  @Override
  public void unbind() {
    ActivityBrandGoods target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // the fields a second time.
    this.target = null;

    // Setting every bound field to null means the activity no longer refers to the old views once
    // unbind has run.
    target.cslSearchBar = null;
    target.rvGoodsList = null;
    target.srRefresh = null;
    target.pbLoading = null;
    target.vEmpty = null;
    target.rvSuggestFilter = null;
    target.layoutGo2TopAndHistory = null;
    target.ablTitleContainer = null;
    target.tvSearchContent = null;
    target.rlSearchContainer = null;
    target.ivAd = null;
    target.fbjFilterView = null;
  }
}
