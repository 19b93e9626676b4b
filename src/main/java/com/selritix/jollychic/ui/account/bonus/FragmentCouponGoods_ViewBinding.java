/*
 * Connects FragmentCouponGoods's fields to the views in its layout. The constructor finds each
 * view by id inside source and stores it on the target, and unbind sets every one of those fields
 * back to null and drops the target. Both are marked to run on the UI thread. The class is not
 * final and unbind is marked CallSuper, so a subclass may add its own bindings on top of these.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

/**
 * <p>描述：搜索结果</p>
 */
public class FragmentCouponGoods_ViewBinding implements Unbinder {
  private FragmentCouponGoods target;

  /**
   * Typed lookups cast the found view and throw if it is missing or of another class; fields bound
   * with the untyped findRequiredView only need the view to exist. The quoted field name is used
   * in the error text.
   */
  @UiThread
  public FragmentCouponGoods_ViewBinding(FragmentCouponGoods target, View source) {
    this.target = target;

    // The title area is three containers of different layout classes, followed by the exit image.
    target.llSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title_container, "field 'llSearchContainer'", LinearLayout.class);
    target.flSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_result_title_container, "field 'flSearchContainer'", FrameLayout.class);
    target.clTitleContainer = Utils.findRequiredViewAsType(source, R.id.cl_search_result_title_container, "field 'clTitleContainer'", ConstraintLayout.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.btn_search_cancel, "field 'ivExit'", ImageView.class);
    // Sort and filter texts, the row holding them, the suggestion filter list, and the big sale
    // filter row with its separator and icon.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.llSortFilter = Utils.findRequiredView(source, R.id.ll_root_sort_filter, "field 'llSortFilter'");
    target.rlvSuggestFilter = Utils.findRequiredViewAsType(source, R.id.rlv_suggest_filter, "field 'rlvSuggestFilter'", RecyclerView.class);
    target.viewBigSaleFilter = Utils.findRequiredView(source, R.id.view_big_sale_filter_separator, "field 'viewBigSaleFilter'");
    target.llBigSaleFilter = Utils.findRequiredViewAsType(source, R.id.ll_search_big_sale_filter, "field 'llBigSaleFilter'", LinearLayout.class);
    target.ivBigSaleFilter = Utils.findRequiredViewAsType(source, R.id.iv_search_big_sale_filter, "field 'ivBigSaleFilter'", ImageView.class);
    // The result list and its refresh layout are app widgets, so the views under these ids must be
    // of those classes or subclasses of them for the cast to pass.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'swipeRefreshLayout'", SwipeRefreshLayoutForJollyChic.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerViewLoadMore.class);
    // Title view, separator, app bar, show type icon and back to top control.
    target.layoutSearchResultTitle = Utils.findRequiredView(source, R.id.layout_search_result_title_view, "field 'layoutSearchResultTitle'");
    target.sortFilterSeparator = Utils.findRequiredView(source, R.id.sort_filter_separator, "field 'sortFilterSeparator'");
    target.mAppBarSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title, "field 'mAppBarSearchResult'", AppBarLayout.class);
    target.ivShowType = Utils.findRequiredViewAsType(source, R.id.iv_search_good_show_type, "field 'ivShowType'", ImageView.class);
    target.mLayoutGo2Top = Utils.findRequiredViewAsType(source, R.id.search_result_back_to_top, "field 'mLayoutGo2Top'", LayoutGo2TopAndHistory.class);
    // The three fbj views are bound as a RelativeLayout, a SwitchCompat and an ImageView.
    target.rlFbj = Utils.findRequiredViewAsType(source, R.id.rl_fbj, "field 'rlFbj'", RelativeLayout.class);
    target.scFbj = Utils.findRequiredViewAsType(source, R.id.sc_fbj, "field 'scFbj'", SwitchCompat.class);
    target.ivFbj = Utils.findRequiredViewAsType(source, R.id.iv_fbj, "field 'ivFbj'", ImageView.class);
    // Promotion area: the goods promote text, then the coupon promote block with its discount
    // value, order condition and coupon time texts.
    target.llGoodsPromote = Utils.findRequiredViewAsType(source, R.id.ll_goods_promote, "field 'llGoodsPromote'", LinearLayout.class);
    target.tvPromoteMsg = Utils.findRequiredViewAsType(source, R.id.tv_promote_msg, "field 'tvPromoteMsg'", TextView.class);
    target.llCouponPromote = Utils.findRequiredViewAsType(source, R.id.ll_coupon_promote, "field 'llCouponPromote'", LinearLayout.class);
    target.tvDiscountValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount_value, "field 'tvDiscountValue'", AppCompatTextView.class);
    target.tvOrderCondition = Utils.findRequiredViewAsType(source, R.id.tv_order_condition, "field 'tvOrderCondition'", TextView.class);
    target.tvCouponTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_time, "field 'tvCouponTime'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this one so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentCouponGoods target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared in the same order as bound; a field added to the constructor needs a matching line
    // here, or the fragment keeps its old view after unbind.
    target.llSearchContainer = null;
    target.flSearchContainer = null;
    target.clTitleContainer = null;
    target.ivExit = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.llSortFilter = null;
    target.rlvSuggestFilter = null;
    target.viewBigSaleFilter = null;
    target.llBigSaleFilter = null;
    target.ivBigSaleFilter = null;
    target.swipeRefreshLayout = null;
    target.rvSearchResult = null;
    target.layoutSearchResultTitle = null;
    target.sortFilterSeparator = null;
    target.mAppBarSearchResult = null;
    target.ivShowType = null;
    target.mLayoutGo2Top = null;
    target.rlFbj = null;
    target.scFbj = null;
    target.ivFbj = null;
    target.llGoodsPromote = null;
    target.tvPromoteMsg = null;
    target.llCouponPromote = null;
    target.tvDiscountValue = null;
    target.tvOrderCondition = null;
    target.tvCouponTime = null;
  }
}
