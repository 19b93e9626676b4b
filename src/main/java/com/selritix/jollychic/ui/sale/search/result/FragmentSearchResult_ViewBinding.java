/*
 * Looks up each view of the search result screen by id inside the given root view and stores it in
 * the matching field of the fragment, then sets all of those fields back to null on unbind. The
 * constructor must run on the UI thread after the layout is inflated. Unbind may be called only
 * once, because a second call finds the target already cleared and throws.
 */
package com.selritix.jollychic.ui.sale.search.result;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

public class FragmentSearchResult_ViewBinding implements Unbinder {

    /**
     * Set from construction until unbind and null afterwards, which is how a repeated unbind is
     * detected.
     */
    private FragmentSearchResult target;

    @UiThread
    public FragmentSearchResult_ViewBinding(FragmentSearchResult target, View source) {
        this.target = target;

        target.llSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title_container, "field 'llSearchContainer'", LinearLayout.class);
        target.flSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_result_title_container, "field 'flSearchContainer'", FrameLayout.class);
        target.clTitleContainer = Utils.findRequiredViewAsType(source, R.id.cl_search_result_title_container, "field 'clTitleContainer'", ConstraintLayout.class);
        target.ivExit = Utils.findRequiredViewAsType(source, R.id.btn_search_cancel, "field 'ivExit'", ImageView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        // Plain lookups like this one return a View with no type check, unlike the typed lookups
        // that cast to the given class.
        target.llSortFilter = Utils.findRequiredView(source, R.id.ll_root_sort_filter, "field 'llSortFilter'");
        target.rlvSuggestFilter = Utils.findRequiredViewAsType(source, R.id.rlv_suggest_filter, "field 'rlvSuggestFilter'", RecyclerView.class);
        target.viewBigSaleFilter = Utils.findRequiredView(source, R.id.view_big_sale_filter_separator, "field 'viewBigSaleFilter'");
        target.llBigSaleFilter = Utils.findRequiredViewAsType(source, R.id.ll_search_big_sale_filter, "field 'llBigSaleFilter'", LinearLayout.class);
        target.ivBigSaleFilter = Utils.findRequiredViewAsType(source, R.id.iv_search_big_sale_filter, "field 'ivBigSaleFilter'", ImageView.class);
        // App widgets are checked the same way as platform ones: the view under this id must be a
        // SwipeRefreshLayoutForJollyChic or a subclass of it.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'swipeRefreshLayout'", SwipeRefreshLayoutForJollyChic.class);
        target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerViewLoadMore.class);
        target.pbFirstLoading = Utils.findRequiredViewAsType(source, R.id.pullLoadingView_firstPage, "field 'pbFirstLoading'", ProgressBar.class);
        target.layoutSearchResultTitle = Utils.findRequiredView(source, R.id.layout_search_result_title_view, "field 'layoutSearchResultTitle'");
        target.sortFilterSeparator = Utils.findRequiredView(source, R.id.sort_filter_separator, "field 'sortFilterSeparator'");
        target.mAppBarSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title, "field 'mAppBarSearchResult'", AppBarLayout.class);
        target.ivSearchAd = Utils.findRequiredViewAsType(source, R.id.iv_search_ad, "field 'ivSearchAd'", AspectRatioImageView.class);
        target.vSuspendCoupon = Utils.findRequiredView(source, R.id.view_search_result_suspend_coupon, "field 'vSuspendCoupon'");
        target.ivShowType = Utils.findRequiredViewAsType(source, R.id.iv_search_good_show_type, "field 'ivShowType'", ImageView.class);
        target.mLayoutGo2Top = Utils.findRequiredViewAsType(source, R.id.search_result_back_to_top, "field 'mLayoutGo2Top'", LayoutGo2TopAndHistory.class);
        target.rlFbj = Utils.findRequiredViewAsType(source, R.id.rl_fbj, "field 'rlFbj'", RelativeLayout.class);
        target.scFbj = Utils.findRequiredViewAsType(source, R.id.sc_fbj, "field 'scFbj'", SwitchCompat.class);
        target.ivFbj = Utils.findRequiredViewAsType(source, R.id.iv_fbj, "field 'ivFbj'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentSearchResult target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding drops its fragment reference; the local copy
        // serves the rest of the method.
        this.target = null;

        // Every field assigned in the constructor is nulled here. A field added to one list must
        // be added to the other, or it will outlive unbind or never be filled.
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
        target.pbFirstLoading = null;
        target.layoutSearchResultTitle = null;
        target.sortFilterSeparator = null;
        target.mAppBarSearchResult = null;
        target.ivSearchAd = null;
        target.vSuspendCoupon = null;
        target.ivShowType = null;
        target.mLayoutGo2Top = null;
        target.rlFbj = null;
        target.scFbj = null;
        target.ivFbj = null;
    }

}
