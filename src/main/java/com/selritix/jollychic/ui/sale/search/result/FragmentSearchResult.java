/*
 * Shows the product results for one search and rebuilds them whenever the user re-sorts, filters,
 * edits the title keyword tags, pulls to refresh or scrolls for more. Every one of these actions
 * changes the shared searchParams object and then calls requestSearchResult2. The presenter
 * answers through processSearchResult, processMayLike, processGoodsRecMayLike or
 * processVolleyError. A page number of 1 replaces the list, and a higher page appends to it. The
 * list is a stack of single-purpose sub-adapters inside one delegate adapter; when no goods come
 * back it falls back to recommended goods. setJumpCallback must be called before initVariable,
 * because initVariable reads the search type from the callback.
 */
package com.selritix.jollychic.ui.sale.search.result;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.glide.transform.resize.ResizeTransformation;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.adapter.JCDelegateAdapter;
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.config.user.UserConfig;
import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListParams;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.category.SortSpinnerAdapter;
import com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper;
import com.selritix.jollychic.ui.sale.category.dialog.FragmentDialogFilter;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.ISearchResult;
import com.selritix.jollychic.ui.sale.search.SearchJumpCallback;
import com.selritix.jollychic.ui.sale.search.SortPopupHelper;
import com.selritix.jollychic.ui.sale.search.filter.model.DialogSearchFilterParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.model.SearchPropertyModel;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.sale.search.model.SearchViewParams;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterCorrectKeyword;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchNoResult;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchResultGoods;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchResultImgFilter;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchResultNavProp;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchResultRecommendTitle;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSubtractWords;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSuggestFilter;
import com.selritix.jollychic.ui.sale.search.result.coupon.model.DialogCouponParamsModel;
import com.selritix.jollychic.ui.sale.search.result.model.ActiveInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.AdInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.CouponModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultCountlyParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultRecordModel;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;
import com.selritix.jollychic.ui.sale.search.result.model.TopRecommendInfoModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.widget.AspectRatioImageView;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 搜索商品列表
 */
@Route(extras = 3, path = "/app/ui/sale/search/result/FragmentSearchResult")
public class FragmentSearchResult extends FragmentAnalyticsBase<SearchViewParams, SearchResultContract.SubPresenter, SearchResultContract.SubView> implements ISearchResult, SearchResultContract.SubView {

    /**
     * Log and class tag returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentSearchResult.class.getSimpleName();

    /**
     * Handed to the swipe layout as its title view in initView.
     */
    @BindView(R.id.layout_search_result_title_view)
    View layoutSearchResultTitle;

    @BindView(R.id.cl_search_result_title_container)
    ConstraintLayout clTitleContainer;

    @BindView(R.id.fl_search_result_title_container)
    FrameLayout flSearchContainer;

    @BindView(R.id.ll_search_result_title_container)
    LinearLayout llSearchContainer;

    @BindView(R.id.btn_search_cancel)
    ImageView ivExit;

    @BindView(R.id.iv_search_good_show_type)
    ImageView ivShowType;

    /**
     * Mirrors the suggest filter whose id is 60. That entry is taken out of the suggest chip list
     * and shown here instead, and toggling the switch adds or removes it from the filter list.
     */
    @BindView(R.id.sc_fbj)
    SwitchCompat scFbj;

    @BindView(R.id.rl_fbj)
    RelativeLayout rlFbj;

    @BindView(R.id.iv_fbj)
    ImageView ivFbj;

    /**
     * Banner for the search ad. Its aspect ratio is 5.85 for a sec-kill ad and 4.68 otherwise, and
     * a tap opens the ad's deep link.
     */
    @BindView(R.id.iv_search_ad)
    AspectRatioImageView ivSearchAd;

    /**
     * Container for the big-sale toggle. It is hidden whenever the result carries no active info.
     */
    @BindView(R.id.ll_search_big_sale_filter)
    LinearLayout llBigSaleFilter;

    @BindView(R.id.iv_search_big_sale_filter)
    ImageView ivBigSaleFilter;

    @BindView(R.id.view_big_sale_filter_separator)
    View viewBigSaleFilter;

    @BindView(R.id.ll_search_result_title)
    AppBarLayout mAppBarSearchResult;

    @BindView(R.id.rlv_suggest_filter)
    RecyclerView rlvSuggestFilter;

    @BindView(R.id.tv_sort)
    TextView tvSort;

    @BindView(R.id.tv_filter)
    TextView tvFilter;

    @BindView(R.id.sort_filter_separator)
    View sortFilterSeparator;

    /**
     * Disabled while the no-result and recommendation view is showing, and enabled again when
     * goods arrive.
     */
    @BindView(R.id.srl_search_result)
    SwipeRefreshLayoutForJollyChic swipeRefreshLayout;

    @BindView(R.id.rv_search_result)
    RecyclerViewLoadMore rvSearchResult;

    /**
     * Floating coupon. It slides 78dp aside while the list scrolls and comes back once scrolling
     * stops.
     */
    @BindView(R.id.view_search_result_suspend_coupon)
    View vSuspendCoupon;

    @BindView(R.id.search_result_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2Top;

    /**
     * Progress bar shown for full reloads. hideViewLoading hides it.
     */
    @BindView(R.id.pbFirstLoading)
    ProgressBar pbFirstLoading;

    /**
     * Sort and filter row. It is hidden when the result only carries a deep link.
     */
    @BindView(R.id.ll_root_sort_filter)
    View llSortFilter;

    /**
     * Either 0 or 1. A value of 1 selects the spacing layout and the grid icon, and 0 selects the
     * grid layout helper built for the server's list type; toggleShowType flips it.
     */
    private int showType = 0;

    /**
     * Keyword the page was opened with, or the one chosen later from subtract words, the original
     * word or a fragment result. It can differ from searchParams' search value once title tags are
     * removed or added.
     */
    private String searchKeyword;

    /**
     * The one request model sent on every search request. Callers change its page, sort, price and
     * filter list, then call requestSearchResult2.
     */
    private GetSearchResultParamModel searchParams;

    /**
     * Last result passed to processSearchResult or taken from the filter dialog. Suggest-filter
     * clicks index into its suggest list.
     */
    private SearchResultModel searchResult;

    /**
     * Holds transient UI flags: sort refresh, popup dismiss, filter-dialog state, the selected
     * suggest filter and whether the next result counts as a new search.
     */
    private SearchResultRecordModel recordModel;

    /**
     * Search id taken from the bundle's key_srid. Several re-search paths replace it with the
     * current time in milliseconds, and it is sent with analytics events and used as the
     * goods-detail timestamp.
     */
    private long searchId;

    /**
     * Created lazily on the first sort tap and reused after that.
     */
    private PopupWindow sortPopupWindow;
    private SortSpinnerAdapter sortPopupAdapter;

    /**
     * 排序数据
     */
    private List<SortNameModel> sortNames;

    /**
     * Outer adapter of the result list. rebuildAdapterList sets its children, and
     * refreshGoodsAdapter swaps the goods child.
     */
    private JCDelegateAdapter delegateAdapter;
    //纠错关键词
    private AdapterCorrectKeyword correctKeywordAdapter;
    //减词
    private AdapterSubtractWords subtractWordsAdapter;
    //商品列表
    private AdapterSearchResultGoods goodsAdapter;
    //推荐Top分类
    private AdapterSearchResultImgFilter imgFilterAdapter;
    //推荐标题
    private AdapterSearchResultRecommendTitle recommendTitleAdapter;
    //没有搜索结果的展示
    private AdapterSearchNoResult noResultAdapter;
    //上方筛选条件
    private AdapterSuggestFilter suggestFilterAdapter;
    //当前列表的适配器集合
    private List<DelegateAdapter.Adapter> adapterList;

    /**
     * Set on every result: true when the result is null or has no goods. Together with
     * useRelRecommend it decides whether load-more pages recommendations or results.
     */
    private boolean noSearchResult;
    /**
     * Remembers which recommendation source requestRecommendGoods chose, so that load-more keeps
     * using it.
     */
    private boolean useRelRecommend;
    /**
     * Copied from isNotLastPage of the latest non-empty result. It gates load-more of search
     * results.
     */
    private boolean hasNextPage;

    /**
     * Filter dialog kept after its first creation so it can be shown again with fresh data.
     * hideFilterDialog clears it.
     */
    private FragmentDialogAnalyticsBase filterDialog;

    /**
     * Model behind the switch, stored by updateSuggestFilter when the result includes the id-60
     * suggest filter.
     */
    private SuggestFilterInfoModel fbjFilterInfo;

    /**
     * Supplied through setJumpCallback. It provides the search type and performs navigation back
     * to the search input and cancellation.
     */
    private SearchJumpCallback jumpCallback;

    /**
     * Collects analytics values: the search start time, the goods total and the cue word.
     */
    private SearchResultCountlyParamModel countlyParams;

    /**
     * 排序列表点击
     */
    private AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {

        // Stores the chosen sort on tvSort's tag, highlights the label, then applies the sort with
        // clickPopup set so that the popup closes and marks the selection.
        @SuppressWarnings("unchecked")
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)  {
            if (!BusinessFragmentBase.isActive(FragmentSearchResult.this)) {
                return;
            }
            SortNameModel sortNameModel = (SortNameModel) sortPopupAdapter.getItem(position);
            tvSort.setTag(sortNameModel);
            setTextViewColorAndIcon(tvSort, R.color.m_base_global_theme, R.drawable.ic_list_arrow_down_red);
            applySort(sortNameModel, true);
        }
    };

    /**
     * Built right before each navigation to the search input and read back through getResultBundle
     * by the jump callback.
     */
    private Bundle resultBundle;

    /**
     * applySort sets selectDismiss before it dismisses the popup. A dismiss without that flag
     * therefore means the user tapped outside, so changeSort is cleared and the sort event reports
     * "cancel". The flag is reset for the next time the popup opens.
     */
    PopupWindow.OnDismissListener sortDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (!recordModel.isSelectDismiss()) {
                recordModel.setChangeSort(false);
            }
            recordModel.setSelectDismiss(false);
            sendSortsClickEvent();
        }
    };

    /**
     * Pull-to-refresh reloads page 1 with the current filters.
     */
    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> onRefreshAction();

    //加载更多监听
    RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> onLoadMore();

    /**
     * Only goods rows carry a SearchResultGoodModel tag, so other rows are ignored. The reported
     * position is offset by the goods adapter's getRangeCount().
     */
    AdapterRecyclerBase.OnRecyclerItemClickListener goodsItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            Object tag = view.getTag();
            if (!(tag instanceof SearchResultGoodModel)) {
                return;
            }
            openGoodsDetail((SearchResultGoodModel) tag, position - goodsAdapter.getRangeCount());
        }

        // Navigation-property rows share the goods list but do not open a detail page. The fast
        // flag is set when filter id 60 is among the selected filters.
        private void openGoodsDetail(SearchResultGoodModel goodModel, int pos) {
            if (goodModel == null || goodModel.getGoodsGeneralModel() == null
                    || goodModel.isSearchNavProp()) {
                return;
            }
            GoodsGeneralModel goodsGeneralModel = goodModel.getGoodsGeneralModel();
            GoodsDetailViewParams params = new GoodsDetailViewParams.Builder(goodsGeneralModel.getGoodsId())
                    .setTracingCode(goodsGeneralModel.getUrlKey()).isFast(FilterDialogHelper.containsParamId(
                    searchParams.getFilterInfoList(), 60))
                    .setTimeStamp(String.valueOf(searchId))
                    .setLcId(goodsGeneralModel.getBiTrackingCode()).build();
            GoodsDetailNavigator.openGoodsDetail(FragmentSearchResult.this, params);
            sendGoodsClickEvent(pos, goodsGeneralModel);
        }
    };

    /**
     * These four listeners are method references passed to the top-recommend, goods, suggest-chip
     * and suggest-popup adapters.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener topRecommendClickListener = (view, position) -> onTopRecommendClick(view, position);

    private AdapterRecyclerBase.OnRecyclerItemClickListener navPropClickListener = (view, position) -> onNavPropClick(view, position);

    AdapterRecyclerBase.OnRecyclerItemClickListener suggestFilterClickListener = (view, position) -> onSuggestFilterClick(view, position);

    private AdapterRecyclerBase.OnRecyclerItemClickListener subFilterClickListener = (view, position) -> onSubFilterClick(view, position);

    private SearchResultHelper searchHelper;

    private PopupWindow suggestPopupWindow;

    /**
     * Collapses the chip that opened the popup, found by the id of the selected suggest filter.
     */
    private PopupWindow.OnDismissListener suggestDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            suggestFilterAdapter.setExpanded(recordModel.getSelectSuggestFilter().getId(), false);
            suggestFilterAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Replaced only on page 1, so later pages keep the banner from the first page.
     */
    private AdInfoModel searchAdInfo;

    /**
     * Builds the request model before any view exists. resetSearchParams empties the filter list
     * it has just set and puts the page back to 1. doReSearch is set so that the first result is
     * reported as a search_result event.
     */
    @Override
    public void initVariable(@NonNull Bundle bundle) {
        countlyParams = new SearchResultCountlyParamModel();
        searchParams = new GetSearchResultParamModel();
        recordModel = new SearchResultRecordModel();
        searchKeyword = bundle.getString("key_search_value");
        searchId = bundle.getLong("key_srid");
        searchParams.setFilterInfoList(new ArrayList<FilterInfoParamModel>());
        searchParams.setSearchValue(searchKeyword);
        searchParams.setSearchTypeModel(jumpCallback.getSearchTypeModel());
        recordModel.setDoReSearch(true);
        resetSearchParams();
    }

    /**
     * The sort label starts with a default model whose sort id is 0, which matches the sort value
     * that resetSearchParams sets. On screens narrower than 720 pixels the filter label's text is
     * cleared to save room.
     */
    @Override
    public void initView(@NonNull Bundle bundle) {
        swipeRefreshLayout.setTitleView(layoutSearchResultTitle);
        swipeRefreshLayout.setOnChildScrollUpCallback(this::canChildScrollUp);
        rlvSuggestFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        getSearchHelper().addTitleTagView(getActivity(), llSearchContainer, searchParams.getSearchValue(), this);
        SortNameModel sortNameModel = new SortNameModel();
        sortNameModel.setSortId(0);
        sortNameModel.setSortName(getString(R.string.sort_def));
        tvSort.setTag(sortNameModel);
        updateShowTypeIcon(showType == 1);
        ViewUtils.setVisibility(View.VISIBLE, new View[]{mLayoutGo2Top});

        int screenWidth = ScreenManager.getInstance().getScreenWidth();
        if (screenWidth < 720) {
            tvFilter.setText("");
        }
    }

    /**
     * Lets pull-to-refresh start when the first item is fully visible and the top-recommend
     * adapter is in its empty state. Otherwise refresh is blocked whenever the list can still
     * scroll up.
     */
    private boolean canChildScrollUp(SwipeRefreshLayoutForJollyChic swipeRefreshLayout, View childView) {
        if (rvSearchResult != null && imgFilterAdapter != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) rvSearchResult.getLayoutManager();
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && imgFilterAdapter.isEmptyState()) {
                return false;
            }
        }
        return rvSearchResult != null && rvSearchResult.canScrollVertically(-1);
    }

    /**
     * When a skin style is active, the search box backgrounds come from the skin.
     */
    @Override
    public void showHeader(@NonNull Bundle bundle) {
        if (SkinManager.getInstance().isStyleActive()) {
            flSearchContainer.setBackground(SkinManager.getSkinDrawable(getContext(), R.drawable.bg_home_search_container_black));
            clTitleContainer.setBackground(SkinManager.getSkinDrawable(getContext(), R.drawable.skin_bg_search_bar));
        }
    }

    /**
     * tvFilter is not bound here. bindFilterClick binds it after the first result, so the filter
     * dialog cannot open before data exists.
     */
    @Override
    public void initListener(@NonNull Bundle bundle) {
        bindClickListeners(ivExit, tvSort, flSearchContainer, ivSearchAd, ivShowType, scFbj);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        mLayoutGo2Top.setListener(this, this, rvSearchResult);
    }

    /**
     * The goods adapter is created once here and recreated only when the layout has to change.
     */
    @Override
    public void initAdapter(@NonNull Bundle bundle) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        delegateAdapter = new JCDelegateAdapter(layoutManager);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setOnLoadMoreListener(loadMoreListener);
        createGoodsAdapter();
    }

    /**
     * Records the search start time for analytics, then sends the first request with the
     * parameters from initVariable.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        countlyParams.setStartSearchTime(System.currentTimeMillis());
        requestSearchResult2();
    }

    /**
     * getViewCode here always returns 20020, so an existing filter dialog is hidden only when
     * recordModel says it is not open. This stops it reappearing when the page resumes.
     */
    @Override
    public void onResume() {
        if (filterDialog != null && filterDialog.getDialog() != null && (getViewCode() != 20020 || !recordModel.isFilterDialogOpen())) {
            filterDialog.getDialog().hide();
        }
        super.onResume();
    }

    public Bundle getResultBundle() {
        return resultBundle;
    }

    @Override
    public IBasePresenter<SearchViewParams, SearchResultContract.SubPresenter, SearchResultContract.SubView> createPresenter() {
        return new SearchResultPresenter(this);
    }

    /**
     * Also receives clicks from views inside the sub-adapters, the suggest popup and snack bars,
     * because those get this fragment as their listener.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            //退出搜索结果页面
            case R.id.btn_search_cancel:
                onCancelSearch();
                break;
            //显示筛选框
            case R.id.tv_filter:
                showFilterDialog();
                break;
            case R.id.tv_sort:
                onSortClick();
                break;
            case R.id.fl_search_result_title_container:
                // Sends flag 1 and the keyword rebuilt from the title tags, so the search input
                // reopens with that text.
                resultBundle = buildResultBundle(1, getSearchHelper().getFilterTitleKeyword(llSearchContainer));
                navigateToSearch();
                break;
            case R.id.click_id_item_goods_like:
                onWishClick(v);
                break;
            case R.id.action_refresh:
                // Repeats the current request unchanged, showing the full-page progress.
                showFirstLoading();
                requestSearchResult2();
                break;
            case R.id.fab_top:
                scrollToTop();
                break;
            case R.id.view_search_result_suspend_coupon:
                onCouponClick((CouponModel) v.getTag());
                vSuspendCoupon.setVisibility(View.GONE);
                break;
            case R.id.tv_search_result_subtract_words:
                // The tapped word, stored in the view's tag, becomes the keyword.
                // saveSearchHistory then starts a fresh search and broadcasts it for the history
                // list.
                searchKeyword = (String) v.getTag();
                saveSearchHistory();
                getAnaly().sendEvent("search_subtract_keyword_click",
                        new String[]{"srid", "key"}, new String[]{String.valueOf(searchId), searchKeyword});
                break;
            case R.id.tv_search_result_entire_search://清除搜索类型，全站搜索
                // Clears the search type so the whole catalogue is searched, then gives the new
                // search a fresh id.
                clearSearchType(searchParams.getSearchTypeModel());
                searchId = System.currentTimeMillis();
                saveSearchHistory();
                break;
            case R.id.tv_search_result_origin_word:
                // Keyword type 1 is set before searching for the original uncorrected keyword.
                // searchByKeyword does not reset the keyword type.
                searchParams.setKeywordType(1);
                searchByKeyword(searchKeyword);
                searchId = System.currentTimeMillis();
                getAnaly().sendEvent("search_correct_originalkeyword_click",
                        new String[]{"key", "lbl"},
                        new String[]{searchKeyword, searchResult.getCorrectedKeyword()});
                break;
            case R.id.iv_search_ad:
                if (null != searchAdInfo) {
                    DeepLinkManager.processDeepLink4AppInner(this, searchAdInfo.getAdUrl());
                    if (searchAdInfo.isSecKillAd())
                        getAnaly().sendEvent("search_banner_click", "lcm", searchAdInfo.getAdCode());
                }
                break;
            case R.id.iv_search_good_show_type:
                toggleShowType();
                break;
            case R.id.iv_search_big_sale_filter:
                // The active info sits under a separate tag key, set by updateBigSaleFilter.
                toggleBigSaleFilter((ActiveInfoModel) v.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.sc_fbj:
                onFbjSwitchChanged();
                break;
            case R.id.tv_suggest_filter_done:
                if (suggestPopupWindow != null) {
                    suggestPopupWindow.dismiss();
                }
                break;
            case R.id.tv_suggest_filter_reset:
                resetSuggestFilter();
                break;
            case R.id.tv_search_result_title_text:
                onSearchTitleClick(v);
                break;
            case R.id.tv_shop:
                // The fast flag again comes from whether filter id 60 is selected.
                CategoryListHelper.openSkuDialog(v, this,
                        FilterDialogHelper.containsParamId(searchParams.getFilterInfoList(), 60),
                        getActivity().getSupportFragmentManager(), this);
                break;
            default:
                break;
        }
    }

    /**
     * Flips checked between 0 and 1 and adds or removes the matching filter parameter, then
     * reloads page 1. The event label is 1 when the filter has just been turned on and 0 when it
     * has been turned off.
     */
    private void toggleBigSaleFilter(ActiveInfoModel activeInfoModel) {
        if (null != activeInfoModel) {
            activeInfoModel.setChecked(activeInfoModel.getChecked() == 1 ? 0 : 1);
            if (activeInfoModel.getChecked() == 1) {
                searchParams.getFilterInfoList().add(SearchUtilsKt.toFilterParamFromActive(activeInfoModel));
            } else {
                FilterDialogHelper.removeActiveParam(searchParams.getFilterInfoList(), activeInfoModel);
            }
            searchParams.setCurrentPageNum(1);
            showFirstLoading();
            requestSearchResult2();

            getAnaly().sendEvent("search_suggest_bigsale_click",
                    new String[]{"key", "srid", "lbl"},
                    new String[]{searchParams.getSearchValue(), String.valueOf(searchId), String.valueOf((activeInfoModel.getChecked() == 1 ? 1 : 0))});
        }
    }

    /**
     * Removes from the filter list every checked sub-filter of the suggest filter that opened the
     * popup, reloads page 1 and closes the popup.
     */
    private void resetSuggestFilter() {
        SuggestFilterInfoModel suggestFilterInfoModel = recordModel.getSelectSuggestFilter();
        for (int i = 0; i < CollectionUtil.size(suggestFilterInfoModel.getSubFilterInfoList()); i++) {
            SubSuggestFilterInfoModel subSuggestFilterInfoModel = suggestFilterInfoModel.getSubFilterInfoList().get(i);
            if (subSuggestFilterInfoModel.isChecked()) {
                FilterDialogHelper.removeFilterParam(searchParams.getFilterInfoList(), subSuggestFilterInfoModel);
            }
        }
        searchParams.setCurrentPageNum(1);
        getMsgBox().showLoading();
        requestSearchResult2();
        if (suggestPopupWindow != null) {
            suggestPopupWindow.dismiss();
        }
    }

    /**
     * Maps view ids to event names that the base class sends on click.
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray eventNames) {
        eventNames.put(R.id.tv_filter, "listpage_filter_click");
        eventNames.put(R.id.btn_search_cancel, "search_return_click");
    }

    /**
     * search_return_click carries the search id as it is when this method runs.
     */
    @Override
    public void putBiEventNameFixParams(@NonNull Map eventNameFixParams) {
        HashMap<String, String> fixParams = new HashMap<>();
        fixParams.put("srid", String.valueOf(searchId));
        eventNameFixParams.put("search_return_click", fixParams);
    }

    /**
     * Both filter events share one map holding the current keyword and search id.
     */
    @Override
    public void putBiEventNameInstantParams(@NonNull Map eventNameInstantParams) {
        Map<String, String> instantParams = new HashMap<>();
        instantParams.put("key", searchParams.getSearchValue());
        instantParams.put("srid", String.valueOf(searchId));
        eventNameInstantParams.put("search_filter_click", instantParams);
        eventNameInstantParams.put("listpage_filter_click", instantParams);
    }

    /**
     * Result code 103 opens browsing history. Any other result code sends the user back to the
     * search input if the last result was only a deep link, because this page has no list of its
     * own to show then.
     */
    @Override
    protected void onResultReceived(@NonNull ActivityResultModel resultModel) {
        if (resultModel.getResultCode() != 103) {
            if (getSearchHelper().hasDeepLink(searchResult)) {
                navigateSearchAgain();
            }
        } else {
            getNavi().go("/app/ui/account/history/ActivityHistory");
        }
    }

    /**
     * filterBack is cleared so the return is not treated as coming from the filter dialog.
     */
    private void navigateSearchAgain() {
        recordModel.setFilterBack(false);
        resultBundle = buildResultBundle(1, searchParams.getSearchValue());
        navigateToSearch();
    }

    /**
     * Only response code 20090 with key_do_search set starts a new search. It uses the keyword and
     * search id carried in the result and keyword type 0.
     */
    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel resultModel) {
        int flag = resultModel.getResponseCode();
        if (20090 == flag) {
            recordModel.setFilterBack(false);
            boolean doSearch = resultModel.getResult() != null
                    && resultModel.getResult().getBoolean("key_do_search", false);
            if (doSearch) {
                hideFilterDialog();
                searchKeyword = resultModel.getResult().getString("key_search_value", "");
                searchId = resultModel.getResult().getLong("key_srid");
                searchParams.setKeywordType(0);
                searchByKeyword(searchKeyword);
            }
        }
    }

    /**
     * The open flag is cleared before the activity check, so it is reset even when the fragment is
     * no longer active.
     */
    @Override
    public void onDialogCallback(int requestCode, int resultCode, Intent data) {
        recordModel.setFilterDialogOpen(false);
        if (!BusinessFragmentBase.isActive(this)) {
            return;
        }
        switch (requestCode) {
            // Request code 1004 is the filter dialog. It returns a complete result plus the
            // selected filters. When that result's toString matches the current one nothing
            // changes; otherwise it is shown as page 1 with filterBack set.
            case 1004:
                if (data != null && data.getParcelableExtra("key_search_result_data") != null) {
                    SearchResultModel result = data.getParcelableExtra("key_search_result_data");
                    if (searchResult.toString().equals(result.toString())) {
                        return;
                    }
                    searchResult = result;
                    ArrayList<FilterInfoParamModel> filterInfoList = data.getParcelableArrayListExtra("key_search_filter_select");
                    searchParams.setFilterInfoList(filterInfoList);
                    updateFilterHighlight();
                    if (searchResult != null) {
                        recordModel.setFilterBack(true);
                        searchParams.setCurrentPageNum(1);
                        processSearchResult(searchResult);
                    }
                }
                break;
            case 1001:
                // Request code 1001 with result 2001 reports the add-to-bag outcome for analytics.
                if (resultCode == 2001) {
                    SkuViewUtils.trackAddToBagResult(this, data);
                }
                break;
            case 1005:
                // Request code 1005 comes from the coupon dialog. A non-empty coupon sn with
                // result 2003 asks the presenter to claim that coupon.
                if (resultCode == 2003) {
                    String couponSn = data.getStringExtra("key_coupon_sn");
                    if (!TextUtils.isEmpty(couponSn)) {
                        getMsgBox().showLoading();
                        getPre().getSub().getCoupon(couponSn);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Clears all three loading indicators, because different actions show different ones.
     */
    @Override
    public void hideViewLoading() {
        swipeRefreshLayout.setRefreshing(false);
        hideFirstLoading();
        getMsgBox().hideLoading();
    }

    @Override
    public void hideLoadMore() {
        rvSearchResult.setLoadMoreEnable(false);
    }

    /**
     * Entry point for each search response. Page 1 drops the sub-adapters so that a new stack is
     * built. A deep link opens and returns early, which skips the search_result event and leaves
     * doReSearch set. A null result shows the no-result view and loads recommendations.
     */
    @Override
    public void processSearchResult(SearchResultModel resultModel) {
        searchResult = resultModel;
        if (searchParams.getCurrentPageNum() == 1) {
            clearAdapters();
        }
        noSearchResult = resultModel == null || !CollectionUtil.isNotEmpty(resultModel.getGoodsList());
        hideFbjSwitch();
        if (resultModel != null) {
            swipeRefreshLayout.setEnabled(true);
            setSortFilterVisible(TextUtils.isEmpty(resultModel.getDeepLink()));
            if (!TextUtils.isEmpty(resultModel.getDeepLink())) {
                openDeepLink(resultModel.getDeepLink());
                return;
            }
            updateSearchAd(resultModel);
            processResultViews(resultModel);
            updateGoods(resultModel);
            bindFilterClick();
        } else {
            bindFilterClick();
            swipeRefreshLayout.setEnabled(false);
            showFirstLoading();
            showNoResult();
            requestRecommend();
        }
        sendSearchResultEvent(resultModel);
        recordModel.setDoReSearch(false);
    }

    private void setSortFilterVisible(boolean isVisible) {
        llSortFilter.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Refreshes the go-to-top threshold and the suggest chips, then shows at most 24 recommended
     * goods.
     */
    @Override
    public void processMayLike(List<SearchResultGoodModel> list, int showType) {
        refreshAfterMayLike();
        showMayLikeGoods(list, showType);
    }

    /**
     * Returns true when the error has been shown here. A failed load-more shows the refresh snack
     * on page 1 and the load-more snack on later pages. A failed sort shows a toast. Any other
     * error returns false.
     */
    @Override
    public boolean processVolleyError(boolean isLoadMore) {
        if (isLoadMore) {
            if (searchParams.getCurrentPageNum() == 1) {
                CustomSnackBar.showSnackForRefreshFailed(rootView, this);
            } else {
                CustomSnackBar.showSnackForLoadMoreFailed(rootView, this);
            }
            return true;
        } else if (recordModel.isSortRefresh()) {
            CustomToast.showToast(R.string.sort_filter_error, Toast.LENGTH_SHORT);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Lists longer than 24 are cut to their first 24 items. For example, 30 recommended goods show
     * items 0 to 23.
     */
    private void showMayLikeGoods(List<SearchResultGoodModel> list, int showType) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        rvSearchResult.setVisibility(View.VISIBLE);
        if (DoubleUtil.greaterThan(CollectionUtil.size(list), 24.0)) {
            List<SearchResultGoodModel> showList = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                showList.add(list.get(i));
            }
            list = showList;
        }
        showGoods(list, showType);
    }

    /**
     * Builds the adapter stack only when none exists, which is after clearAdapters or
     * requestRecommend. The recommend title is added only for a non-empty list, below the
     * no-result adapter and above the goods.
     */
    private void showGoods(List<SearchResultGoodModel> list, int showType) {
        markWishedGoods(list);
        if (adapterList == null) {
            setupGoodsLayout(showType);
            if (CollectionUtil.isNotEmpty(list)) {
                createRecommendTitleAdapter();
            }
            rebuildAdapterList();
        }
        refreshGoodsItems(list);
    }

    /**
     * Goods-based recommendations can be paged. The load-more flag passed is true only when
     * loadMore is false and the list is not empty.
     */
    @Override
    public void processGoodsRecMayLike(List<SearchResultGoodModel> list, boolean loadMore, int showType) {
        refreshAfterMayLike();
        rvSearchResult.setVisibility(View.VISIBLE);
        rvSearchResult.loadMoreFinish(!loadMore && CollectionUtil.isNotEmpty(list));
        showGoods(list, showType);
    }

    /**
     * 切换列表展示方式(列表显示/大图显示)
     */
    private void toggleShowType() {
        if (goodsAdapter == null || rvSearchResult.getAdapter() == null) {
            return;
        }
        getAnaly().sendEvent("listpage_shift_bottom_click");
        showType = showType == 0 ? 1 : 0;
        updateShowTypeIcon(showType == 1);
        restoreGoodsPosition();
    }

    private void updateShowTypeIcon(boolean isBig) {
        ivShowType.setImageDrawable(ContextCompat.getDrawable(getActivityCtx(),
                isBig ? R.drawable.ic_navbar48_view_grid : R.drawable.ic_navbar48_view_list));
    }

    /**
     * Saves the first visible position before the adapter swap, because replacing the adapter
     * moves the list.
     */
    private void restoreGoodsPosition() {
        int firstPos = new com.selritix.jollychic.ui.sale.category.newlist.CategoryListHelper().findFirstVisiblePosition(rvSearchResult);
        refreshGoodsAdapter(goodsAdapter.getDataList());
        rvSearchResult.scrollToPosition(firstPos);
    }

    /**
     * The goods adapter is detached and the list's adapter cleared before recreating it, because
     * the layout helper has to change. The list type and data carry over. The top-recommend
     * adapter is reset because the delegate adapter is attached again.
     */
    private void refreshGoodsAdapter(List<SearchResultGoodModel> list) {
        delegateAdapter.removeAdapter(goodsAdapter);
        rvSearchResult.setAdapter(null);
        int listType = goodsAdapter.getListType();
        createGoodsAdapter();
        setupGoodsLayout(listType);
        goodsAdapter.setDataList(list);
        delegateAdapter.addAdapter(goodsAdapter);
        if (imgFilterAdapter != null) {
            imgFilterAdapter.resetAdapter();
        }
        rvSearchResult.setAdapter(delegateAdapter);
    }

    /**
     * Hides the floating coupon, opens the coupon dialog and reports the coupon's promote sn.
     */
    private void onCouponClick(CouponModel couponModel) {
        vSuspendCoupon.setVisibility(View.GONE);
        showCouponDialog(couponModel);
        getAnaly().sendEvent("search_coupon_click",
                new String[]{"key", "srid", "lbl"},
                new String[]{searchParams.getSearchValue(), String.valueOf(searchId), couponModel.getPromoteSn()});
    }

    /**
     * The coupon model rides on the view's tag for onViewClick. Each call adds a scroll listener
     * that slides the view 78dp right, or 78dp left in right-to-left languages, while scrolling
     * and returns it to 0 when idle.
     */
    @Override
    public void showSuspendCoupon(CouponModel couponModel) {
        vSuspendCoupon.setVisibility(View.VISIBLE);
        ViewUtils.bindClickListener(this, vSuspendCoupon);
        vSuspendCoupon.setTag(couponModel);

        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止后显示
                    ViewCompat.animate(vSuspendCoupon).setDuration(350)
                            .translationX(DensityUtil.dp2px(getContext(), 0.0F)).start();
                } else {
                    //滚动时移到一边
                    ViewCompat.animate(vSuspendCoupon).setDuration(350)
                            .translationX(DensityUtil.dp2px(getContext(), LanguageManager.getInstance().isLanguageNeedRTL() ? -78f : 78f)).start();
                }
            }
        });
    }

    /**
     * The dialog is created asynchronously. The callback shows it with request code 1005, which
     * onDialogCallback handles.
     */
    @Override
    public void showCouponDialog(CouponModel couponModel) {
        DialogCouponParamsModel dialogCouponParamsModel = new DialogCouponParamsModel(getViewTraceModel(),
                couponModel, searchParams.getSearchValue(), String.valueOf(searchId));
        getNavi().showDialog("/app/ui/sale/search/result/coupon/FragmentDialogSearchResultCoupon", dialogCouponParamsModel,
                dialogFragmentMvpBase -> showCouponDialogInternal(dialogFragmentMvpBase));
    }

    /**
     * Not cancelable, so only the dialog's own actions close it.
     */
    private void showCouponDialogInternal(FragmentDialogMvpBase fragmentDialogMvpBase) {
        fragmentDialogMvpBase.setCancelable(false);
        fragmentDialogMvpBase.showDialog2(
                getFragmentManager(), this, (short) 1005);
    }

    @Override
    public void hideSuspendCoupon() {
        if (vSuspendCoupon != null) {
            vSuspendCoupon.setVisibility(View.GONE);
        }
    }

    /**
     * Sends searchParams as it is, so callers must set the page, sort and filters before calling.
     */
    public void requestSearchResult2() {
        getPre().getSub().requestSearchResult(searchParams);
    }

    /**
     * Only page 1 starts recommendations. Dropping adapterList makes showGoods build a new stack
     * that contains the no-result adapter.
     */
    private void requestRecommend() {
        if (searchParams.getCurrentPageNum() == 1) {
            if (adapterList != null) {
                adapterList.clear();
                adapterList = null;
            }
            requestRecommendGoods();
        }
    }

    /**
     * A non-zero user-config flag selects related recommendations, which are paged. Zero selects
     * global recommendations. The choice is kept in useRelRecommend for onLoadMore.
     */
    private void requestRecommendGoods() {
        int useRelRecommendFlag = UserConfig.getInstance().getRelRecommendFlag();
        useRelRecommend = useRelRecommendFlag != 0;
        if (useRelRecommendFlag != 0) {
            getPre().getSub().requestRelRecommendGoods(searchParams.getCurrentPageNum());
        } else {
            getPre().getSub().requestGlobalRecommendGoods();
        }
    }

    /**
     * Returns to page 1, sort 0, no price and no filters. The filter list is cleared in place, so
     * the same list object stays shared.
     */
    private void resetSearchParams() {
        searchParams.setCurrentPageNum(1);
        searchParams.setSort(0);
        searchParams.setPrice(null);
        CollectionUtil.clear(searchParams.getFilterInfoList());
        recordModel.setSortRefresh(false);
    }

    /**
     * Runs before createTopRecommendAdapter, which reads the banner's visibility to decide its top
     * margin.
     */
    private void updateSearchAd(SearchResultModel searchResult) {
        if (searchParams.getCurrentPageNum() == 1) {
            searchAdInfo = searchResult.getSearchAdInfo();
        }

        if (null != searchAdInfo && !TextUtils.isEmpty(searchAdInfo.getImgUrl())) {
            ivSearchAd.setVisibility(View.VISIBLE);
            ivSearchAd.setAspectRatio(searchAdInfo.isSecKillAd() ? 5.85f : 4.68f);
            GlideLoader.getInstance().load(searchAdInfo.getImgUrl()).with(this)
                    .placeholder(PlaceHolderFactory.create(getActivityCtx())).into(ivSearchAd);
            BusinessSpm.setSpmItemValue2View(ivSearchAd, BusinessSpm.createSpmItemValue(
                                "SRCH", "BANNER", null));
        } else {
            ivSearchAd.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters. The filter highlight and popup use the new result, and wished flags are set
     * before the goods are shown.
     */
    private void processResultViews(SearchResultModel resultModel) {
        updateFilterHighlight();
        updateSuggestFilterPopup(resultModel);
        markWishedGoods(CollectionUtil.nonNull(resultModel.getGoodsList()));
        updateSuggestFilter(resultModel);
        updateBigSaleFilter(resultModel);
    }

    /**
     * The image is resized to 112dp wide. The checked state picks the selected border or the
     * unselected background.
     */
    private void updateBigSaleFilter(SearchResultModel resultModel) {
        ActiveInfoModel activeInfoModel = resultModel.getActiveInfo();
        if (null == activeInfoModel) {
            ViewUtils.hide(llBigSaleFilter, viewBigSaleFilter);
        } else {
            ViewUtils.show(llBigSaleFilter, viewBigSaleFilter);
            ViewUtils.bindClickListener(this, ivBigSaleFilter);
            ivBigSaleFilter.setTag(R.id.key_tag_glide_ad_image, activeInfoModel);
            llBigSaleFilter.setBackground(ContextCompat.getDrawable(getContext(),
                    activeInfoModel.getChecked() == 1 ? R.drawable.border_big_sale_select
                            : R.drawable.bg_big_sale_unselect));
            GlideLoader.getInstance().load(activeInfoModel.getTagImageUrl())
                    .transform(new ResizeTransformation(DensityUtil.dp2px(getContext(), 112.0F), 0)).with(this).into(ivBigSaleFilter);
        }
    }

    /**
     * A non-empty goods list clears the no-result adapter and shows the goods. An empty one takes
     * the no-result and recommendation path, the same as a null result.
     */
    private void updateGoods(SearchResultModel resultModel) {
        hasNextPage = resultModel.isNotLastPage();
        if (CollectionUtil.isNotEmpty(resultModel.getGoodsList())) {
            swipeRefreshLayout.setEnabled(true);
            noResultAdapter = null;
            updateGoodsFilterKey();
            showGoodsResult(resultModel);
        } else {
            swipeRefreshLayout.setEnabled(false);
            showFirstLoading();
            showNoResult();
            requestRecommend();
        }
    }

    /**
     * The header adapters are built or refreshed before rebuildAdapterList, so a new stack
     * includes them. Later pages reuse the existing stack and only append goods.
     */
    private void showGoodsResult(SearchResultModel resultModel) {
        rvSearchResult.setVisibility(View.VISIBLE);
        rvSearchResult.loadMoreFinish(resultModel.isNotLastPage());
        getSearchHelper().fitNavPropertyList(getActivity(), resultModel.getGoodsList(),
                resultModel.getImgeShowType());
        markWishedGoods(resultModel.getGoodsList());
        updateTopRecommend(resultModel);
        updateCorrectKeyword(resultModel);
        updateSubtractWords(resultModel.getSubtractWords());
        if (adapterList == null) {
            setupGoodsLayout(resultModel.getImgeShowType());
            rebuildAdapterList();
        }
        refreshGoodsItems(resultModel.getGoodsList());
    }

    /**
     * Page 1 replaces the data and reports removal of the old range and insertion of the new one.
     * Later pages append at the old end. For example, with 20 items shown, a page of 20 is
     * inserted at positions 20 to 39.
     */
    private void refreshGoodsItems(List<SearchResultGoodModel> list) {
        if (searchParams.getCurrentPageNum() == 1) {
            goodsAdapter.setResetNavProp(true);
            goodsAdapter.notifyItemRangeRemoved(0, goodsAdapter.getItemCount());
            goodsAdapter.setDataList(list);
            goodsAdapter.notifyItemRangeInserted(0, list.size());
        } else {
            int startPosition = goodsAdapter.getItemCount();
            goodsAdapter.addAll(list);
            goodsAdapter.notifyItemRangeInserted(startPosition, list.size());
        }
    }

    /**
     * The first result that has recommendations creates the adapter. After that only page-1
     * results replace its list, marking an update as pending and refreshing its single row.
     */
    private void updateTopRecommend(SearchResultModel resultModel) {
        if (imgFilterAdapter == null) {
            createTopRecommendAdapter(resultModel.getTopRecommendInfoList());
        } else {
            if (searchParams.getCurrentPageNum() == 1) {
                imgFilterAdapter.setPendingUpdate(true);
                imgFilterAdapter.setRecommendList(resultModel.getTopRecommendInfoList());
                imgFilterAdapter.notifyItemChanged(0);
            }
        }
    }

    /**
     * Created anew for every result that has a corrected keyword, and nulled when it has none.
     */
    private void updateCorrectKeyword(SearchResultModel resultModel) {
        if (TextUtils.isEmpty(resultModel.getCorrectedKeyword())) {
            correctKeywordAdapter = null;
        } else {
            correctKeywordAdapter = new AdapterCorrectKeyword(getContext(), resultModel.getCorrectedKeyword(), searchKeyword, this);
            correctKeywordAdapter.setLayoutHelper(new SingleLayoutHelper());
        }
    }

    /**
     * Only page 1 changes this adapter. An existing adapter gets the new words appended with
     * addAll, and an empty list removes the adapter.
     */
    private void updateSubtractWords(List<String> data) {
        if (searchParams.getCurrentPageNum() == 1) {
            if (CollectionUtil.isNotEmpty(data)) {
                if (subtractWordsAdapter == null) {
                    subtractWordsAdapter = new AdapterSubtractWords(getContext(), data, this, false);
                    subtractWordsAdapter.setLayoutHelper(new SingleLayoutHelper());
                } else {
                    subtractWordsAdapter.addAll(data);
                    subtractWordsAdapter.notifyItemChanged(0);
                }
            } else {
                subtractWordsAdapter = null;
            }
        }
    }

    /**
     * Fixed top-to-bottom order: corrected keyword, subtract words, top recommend, no-result,
     * recommend title, goods. Missing adapters are simply skipped.
     */
    private void rebuildAdapterList() {
        adapterList = new ArrayList<>();
        if (correctKeywordAdapter != null) {
            adapterList.add(correctKeywordAdapter);
        }
        if (subtractWordsAdapter != null) {
            adapterList.add(subtractWordsAdapter);
        }
        if (imgFilterAdapter != null) {
            adapterList.add(imgFilterAdapter);
        }
        if (noResultAdapter != null) {
            adapterList.add(noResultAdapter);
        }
        if (recommendTitleAdapter !=null) {
            adapterList.add(recommendTitleAdapter);
        }
        if (goodsAdapter != null) {
            adapterList.add(goodsAdapter);
        }
        delegateAdapter.setAdapters(adapterList);
        rvSearchResult.setAdapter(delegateAdapter);
    }

    /**
     * Builds a label from sort, filters and price. For example, sort 2 with filters (type 3, id 5,
     * parent 0) and (type 3, id 7, parent 4) and price "10-20" gives
     * "sort2|3&5,3&4:7,|price10-20".
     */
    private void updateGoodsFilterKey() {
        if (goodsAdapter == null) {
            return;
        }
        String key = "";
        for (int i = 0; i < CollectionUtil.size(searchParams.getFilterInfoList()); i++) {
            FilterInfoParamModel filterInfoModel = searchParams.getFilterInfoList().get(i);
            if (filterInfoModel.getParentId() == 0) {
                key += filterInfoModel.getType() + "&" + filterInfoModel.getId() + ",";
            } else {
                key += filterInfoModel.getType() + "&" +
                        filterInfoModel.getParentId() + ":" + filterInfoModel.getId() + ",";
            }
        }

        if (!TextUtils.isEmpty(searchParams.getPrice())) {
            key += "|price" + searchParams.getPrice();
        }
        key = "sort" + searchParams.getSort() + "|" + key;
        goodsAdapter.setListLabel(key);
    }

    /**
     * When the wish list is empty the loop is skipped, so wished flags already set on items are
     * left unchanged. Navigation-property rows and items without a general model are skipped.
     */
    private void markWishedGoods(List<SearchResultGoodModel> dataList) {
        if (CollectionUtil.isEmpty(WishListHelper.getAllGoods())) {
            return;
        }
        for (SearchResultGoodModel resultGoodModel : dataList) {
            if (resultGoodModel == null || resultGoodModel.getGoodsGeneralModel() == null
                    || resultGoodModel.isSearchNavProp()) {
                continue;
            }
            resultGoodModel.getGoodsGeneralModel().setWished(WishListHelper.isGoodsCollected(
                    String.valueOf(resultGoodModel.getGoodsGeneralModel().getGoodsId())));
        }
    }

    /**
     * Only searches flagged doReSearch are reported: the first load and new keyword searches.
     * processSearchResult clears the flag, so paging, sorting and filtering are not reported. The
     * goods count is 0 when there is no page info.
     */
    private void sendSearchResultEvent(SearchResultModel searchResult) {
        if (!recordModel.isDoReSearch()) {
            return;
        }

        PageInfoModel pageInfoModel = null;
        if (null != searchResult) {
            pageInfoModel = searchResult.getPageInfo();
        }
        countlyParams.setGoodsNum((null == pageInfoModel) ? 0L : pageInfoModel.getTotal());

        getAnaly().sendEvent("search_result",
                new String[]{"key", "lbl", "num", "cueword", "srid", "res"},
                new String[]{searchParams.getSearchValue(), LanguageManager.getInstance().getAppLanguageName(),
                        "" + countlyParams.getGoodsNum(), countlyParams.getCueWord(), String.valueOf(searchId),
                        searchResult == null ? "" : searchResult.getCommonInfo()});

        FirebaseTracker.getInstance().logEvent("view_search_results",
                "search_term", searchParams.getSearchValue());
    }

    /**
     * The adapter keeps the keyword and search id it was created with. It is recreated only when
     * the layout changes.
     */
    private void createGoodsAdapter() {
        goodsAdapter = new AdapterSearchResultGoods(getActivity(), new ArrayList<>(), this,
                navPropClickListener, searchKeyword, getViewTraceModel().getRootSpm(), searchId);
        goodsAdapter.setOnRecyclerItemClickListener(goodsItemClickListener);
    }

    /**
     * Uses showType to choose between the spacing layout and the grid layout for listType. The
     * list type is stored on the adapter so that refreshGoodsAdapter can reuse it.
     */
    private void setupGoodsLayout(int listType) {
        if (goodsAdapter == null) {
            return;
        }
        com.alibaba.android.vlayout.LayoutHelper linHelper = showType == 1
                ? new com.selritix.jollychic.ui.sale.category.newlist.CategoryListHelper().createSpacingLayout(getActivity())
                : CategoryListHelper.createGridLayoutHelper(getActivity(), listType);
        goodsAdapter.setLayoutHelper(linHelper);
        goodsAdapter.setNavPropState(showType);
        goodsAdapter.setListType(listType);
    }

    /**
     * No adapter is created for an empty list. The 12dp top margin is added only when the ad
     * banner is hidden.
     */
    private void createTopRecommendAdapter(List<TopRecommendInfoModel> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        boolean hasSearchAd = ivSearchAd.getVisibility() == View.VISIBLE;
        if (!hasSearchAd) {
            layoutHelper.setMarginTop(DensityUtil.dp2px(getActivityCtx(), 12.0F));
        }
        imgFilterAdapter = new AdapterSearchResultImgFilter(getActivity(), null, list,
                topRecommendClickListener, getAnaly(), searchKeyword);
        imgFilterAdapter.setLayoutHelper(layoutHelper);
    }

    private void createRecommendTitleAdapter() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        recommendTitleAdapter = new AdapterSearchResultRecommendTitle(getActivity(), null);
        recommendTitleAdapter.setLayoutHelper(layoutHelper);
    }

    /**
     * The chip row shows only when the result has suggest filters. The id-60 entry is removed from
     * the result's own list and moved to the switch, so chip positions line up with that list in
     * onSuggestFilterClick. Entries seen before it hide the switch.
     */
    private void updateSuggestFilter(SearchResultModel resultModel) {
        rlvSuggestFilter.setVisibility(CollectionUtil.isNotEmpty(resultModel.getSuggestInfoList()) ? View.VISIBLE : View.GONE);
        new SortPopupHelper().updateVisibility(sortFilterSeparator, rlvSuggestFilter);
        if (rlvSuggestFilter.getVisibility() == View.VISIBLE) {
            ArrayList<SuggestFilterInfoModel> suggestFilterInfoList = resultModel.getSuggestInfoList();
            for (SuggestFilterInfoModel suggestFilterInfoModel : suggestFilterInfoList) {
                if (suggestFilterInfoModel.getId()!= 60) {
                    hideFbjSwitch();
                    continue;
                }
                fbjFilterInfo = suggestFilterInfoModel;
                scFbj.setChecked(suggestFilterInfoModel.isChecked());
                GlideLoader.getInstance().load(suggestFilterInfoModel.getFbjImageUrl()).with(getActivityCtx()).into(ivFbj);

                suggestFilterInfoList.remove(suggestFilterInfoModel);
                showFbjSwitch();
                break;
            }
            updateSuggestFilterAdapter(suggestFilterInfoList);
        }
    }

    private void showFbjSwitch() {
        if (rlFbj.getVisibility() == View.GONE) rlFbj.setVisibility(View.VISIBLE);
    }

    private void hideFbjSwitch() {
        if (rlFbj.getVisibility() == View.VISIBLE) rlFbj.setVisibility(View.GONE);
    }

    /**
     * The first call creates and attaches the adapter. Later calls swap its list and report the
     * old range as removed and the new range as changed.
     */
    private void updateSuggestFilterAdapter(ArrayList<SuggestFilterInfoModel> list) {
        if (suggestFilterAdapter == null) {
            suggestFilterAdapter = new AdapterSuggestFilter(getActivity(), list);
            suggestFilterAdapter.setOnItemClickListener(suggestFilterClickListener);
            rlvSuggestFilter.setAdapter(suggestFilterAdapter);
        } else {
            int oSize = suggestFilterAdapter.getItemCount();
            rlvSuggestFilter.getAdapter().notifyItemRangeRemoved(0, oSize);
            suggestFilterAdapter.setList(list);
            rlvSuggestFilter.getAdapter().notifyItemRangeChanged(0, list.size());
        }
    }

    /**
     * Called for both kinds of recommendation, using the last search result.
     */
    private void refreshAfterMayLike() {
        updateGoToTop(true);
        updateSuggestFilter(searchResult);
    }

    /**
     * 显示置顶按钮
     *
     * @param is200DpTop 是否更新置顶按钮的显示位置
     */
    private void updateGoToTop(boolean is200DpTop) {
        if (is200DpTop) {
            this.mLayoutGo2Top.updateVisiblePosition(9);
        }
    }

    /**
     * The empty-view style follows the current search type.
     */
    private void showNoResult() {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        noResultAdapter = new AdapterSearchNoResult(getContext(), this);
        noResultAdapter.setEmptyType(searchParams.getSearchTypeModel().getSearchType());
        noResultAdapter.setLayoutHelper(layoutHelper);
    }

    /**
     * 恢复默认排序的选中状态
     */
    private void resetSortSelection() {
        if (CollectionUtil.isEmpty(sortNames) || sortPopupAdapter == null) {
            return;
        }
        SortNameModel sortNameModel = sortNames.get(0);
        sortPopupAdapter.setSelectedSort(sortNameModel);
        sortPopupAdapter.notifyDataSetChanged();
    }

    /**
     * 更新是否有筛选记录  更新后文字颜色均变色
     */
    private void updateFilterHighlight() {
        boolean hasFilter = CollectionUtil.isNotEmpty(searchParams.getFilterInfoList());
        tvFilter.setTextColor(ContextCompat.getColor(getActivityCtx(),
                hasFilter ? R.color.m_base_global_theme : R.color.grey_font3));
        FilterDialogHelper.setFilterCheckIcon(tvFilter, hasFilter);
    }

    /**
     * Only a page-1 result refreshes an open suggest popup. The selected suggest filter is swapped
     * for the new model with the same id, so that sub-filter clicks read fresh data.
     */
    private void updateSuggestFilterPopup(SearchResultModel model) {
        if (suggestPopupWindow == null || !suggestPopupWindow.isShowing() || searchParams.getCurrentPageNum() != 1) {
            return;
        }
        for (int i = 0; i < CollectionUtil.size(model.getSuggestInfoList()); i++) {
            SuggestFilterInfoModel suggestFilterInfoModel = model.getSuggestInfoList().get(i);
            if (suggestFilterInfoModel.getId() == recordModel.getSelectSuggestFilter().getId()) {
                recordModel.setSelectSuggestFilter(suggestFilterInfoModel);
                CategoryHelper.updateSuggestFilterPopup(suggestPopupWindow, suggestFilterInfoModel.getSubFilterInfoList());
            }
        }
    }

    private void onSortClick() {
        showSortPopup();
    }

    /**
     * changeSort compares the old sort before it is overwritten. selectDismiss is set before the
     * popup closes so the dismiss listener does not report a cancel. sortRefresh lets
     * processVolleyError show a sort error.
     */
    private void applySort(SortNameModel sortNameModel, boolean clickPopup) {
        recordModel.setSortRefresh(true);
        recordModel.setSelectDismiss(true);
        recordModel.setChangeSort(searchParams.getSort() != sortNameModel.getSortId());
        searchParams.setSort(sortNameModel.getSortId());
        searchParams.setCurrentPageNum(1);
        getMsgBox().showLoading();
        requestSearchResult2();
        if (clickPopup) {
            if (sortPopupWindow != null) {
                sortPopupWindow.dismiss();
            }
            if (sortPopupAdapter != null) {
                sortPopupAdapter.setSelectedSort(sortNameModel);
                sortPopupAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setTextViewColorAndIcon(TextView textView, @ColorRes int color, @DrawableRes int icon) {
        textView.setTextColor(ContextCompat.getColor(getActivityCtx(), color));
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, icon, 0);
    }

    /**
     * 显示排序点击框
     */
    private void showSortPopup() {
        if (sortPopupWindow == null) {
            sortNames = SearchUtilsKt.buildSortNameModels(CategoryHelper.getSortNames(getActivityCtx()),
                    getActivityCtx().getResources().getIntArray(R.array.sort_id_new));
            sortPopupAdapter = new SortSpinnerAdapter(getContext(), sortNames);
            sortPopupWindow = new SortPopupHelper().createSortPopup(getActivity(), sortPopupAdapter, sortItemClickListener);
            sortPopupWindow.setOnDismissListener(sortDismissListener);
        }
        sortPopupWindow.showAsDropDown(tvSort, DensityUtil.dp2px(getActivityCtx(), 16.0F),
                DensityUtil.dp2px(getActivityCtx(), 8.0F));
    }

    /**
     * 显示筛选框
     */
    private void showFilterDialog() {
        if (searchResult == null) return;
        if (filterDialog == null) {
            createFilterDialog();
            recordModel.setFilterDialogOpen(true);
        } else if (filterDialog.getDialog() != null) {
            //更新之前筛选条件数据
            updateFilterDialogData();
            filterDialog.getDialog().show();
            recordModel.setFilterDialogOpen(true);
        }
    }

    /**
     * The navigator builds the dialog and calls back when it is ready, so filterDialog stays null
     * until then.
     */
    private void createFilterDialog() {
        DialogFilterViewParams dialogCategoryViewParams = new DialogFilterViewParams(getViewTraceModel());
        dialogCategoryViewParams.setSearchDialogParams(buildFilterParam(searchParams, searchResult, searchId));
        getNavi().showDialog("/app/ui/sale/category/dialog/FragmentDialogFilter", dialogCategoryViewParams, dialogFragmentMvpBase -> onFilterDialogCreated(dialogFragmentMvpBase));
    }

    private void onFilterDialogCreated(FragmentDialogMvpBase dialogMvpBase) {
        filterDialog = (FragmentDialogFilter) dialogMvpBase;
        // Request code 1004 routes the dialog's answer to onDialogCallback.
        filterDialog.showDialog2(getActivity().getSupportFragmentManager(), this, (short) 1004);
    }

    private DialogSearchFilterParamModel buildFilterParam(GetSearchResultParamModel params,
                                                          SearchResultModel result, long searchId) {
        DialogSearchFilterParamModel filterParamModel = new DialogSearchFilterParamModel();
        filterParamModel.setParamModel(params);
        filterParamModel.setSearchResultModel(result);
        filterParamModel.setSrid(searchId);
        return filterParamModel;
    }

    /**
     * 收藏点击
     *
     * @param view 收藏按钮
     */
    private void onWishClick(View view) {
        int position = (int) view.getTag();
        SearchResultGoodModel item = goodsAdapter.getDataList().get(position);
        if (item == null || item.getGoodsGeneralModel() == null) {
            return;
        }
        WishListParams params = WishListHelper.createParams(position, item.getGoodsGeneralModel().getGoodsId(), item.getGoodsGeneralModel(), view, goodsAdapter);
        params.setTimestamp(searchId);
        WishListHelper.handleWishClick(this, params);
    }

    /**
     * The filter dialog is dismissed before leaving so it does not outlive the page.
     */
    private void onCancelSearch() {
        hideFilterDialog();
        jumpCallback.doCancel(this, searchParams == null ? "" : searchParams.getSearchValue(), getResultBundle());
    }

    @Override
    public void onKeyBack() {
        onCancelSearch();
    }

    /**
     * 滚动到顶部
     */
    private void scrollToTop() {
        mAppBarSearchResult.setExpanded(true);
        rvSearchResult.stopScroll();
        rvSearchResult.scrollToPosition(0);
    }

    private void updateFilterDialogData() {
        FragmentDialogFilter fragmentDialogFilter = (FragmentDialogFilter) filterDialog;
        fragmentDialogFilter.onSearchResultLoaded(searchResult);
    }


    /**
     * Flag 1 reopens the search input with a keyword. Flag 2 is sent with an empty value after the
     * last title tag is removed. The bundle also records whether the last result was only a deep
     * link.
     */
    private Bundle buildResultBundle(int flag, String searchValue) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_search_flag", flag);
        bundle.putString("key_search_value", searchValue);
        bundle.putBoolean("key_search_is_deeplink_back", getSearchHelper().hasDeepLink(searchResult));
        return bundle;
    }

    private void navigateToSearch() {
        jumpCallback.navigateToSearch(this, searchParams.getSearchValue(), getResultBundle());
    }

    private void openDeepLink(String deepLink) {
        DeepLinkManager.processDeepLink4AppInner(this, deepLink);
    }

    @Override
    public void setJumpCallback(SearchJumpCallback jumpCallback) {
        this.jumpCallback = jumpCallback;
    }

    /**
     * Removing the only remaining tag returns to the search input. Otherwise the tag is removed,
     * the keyword is rebuilt from the remaining tags, the sticky category and navigation property
     * are reset to -1, and page 1 is searched again.
     */
    private void onSearchTitleClick(View v) {
        if (v instanceof TextView) {
            TextView textView = (TextView) v;
            getSearchHelper().sendFilterDeleteEvent(this, textView, llSearchContainer);
            if (llSearchContainer.getChildCount() <= 1) {
                resultBundle = buildResultBundle(2, "");
                navigateToSearch();
            } else {
                llSearchContainer.removeView(v);
                searchParams.setSearchValue(getSearchHelper().getFilterTitleKeyword(llSearchContainer));
                searchParams.setSelectedStickyCatId(-1);
                searchParams.setSelectedAlternateNavProertyId(-1);
                reSearchWithKeyword("");
            }
        }
    }

    /**
     * Unlike searchByKeyword, this keeps the current sort and filters. A non-empty keyword is
     * added as a new title tag before the request.
     */
    private void reSearchWithKeyword(@Nullable String newKeyword) {
        if (!TextUtils.isEmpty(newKeyword))
            getSearchHelper().addTitleTagView(getActivity(), llSearchContainer, newKeyword, this);
        recordModel.setSortRefresh(false);
        searchParams.setCurrentPageNum(1);
        requestSearchResult2();
        showFirstLoading();
    }

    /**
     * The search runs first, then the keyword is broadcast for saving to history.
     */
    private void saveSearchHistory() {
        searchByKeyword(searchKeyword);
        GlobalEventManager.getInstance().notice(new EventParams("action_save_search_history", searchKeyword));
    }

    /**
     * An empty keyword is ignored. The parameters are reset before the views, so the new title tag
     * shows the new keyword. doReSearch makes the result count as a new search for analytics.
     */
    private void searchByKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            recordModel.setDoReSearch(true);
            resetAndSetSearchValue(keyword);
            resetSearchViews();
            clearAdapters();
            showFirstLoading();
            requestSearchResult2();
        }
    }

    /**
     * The goods and suggest-chip adapters are kept. adapterList is nulled so the next display
     * builds a new stack.
     */
    private void clearAdapters() {
        imgFilterAdapter = null;
        correctKeywordAdapter = null;
        noResultAdapter = null;
        recommendTitleAdapter = null;
        subtractWordsAdapter = null;
        adapterList = null;
    }

    /**
     * Hides the list until the new result arrives and restores the default sort and filter
     * highlight.
     */
    private void resetSearchViews() {
        resetSortSelection();
        updateFilterHighlight();
        updateGoToTop(false);
        llSearchContainer.removeAllViews();
        getSearchHelper().addTitleTagView(getActivity(), llSearchContainer, searchParams.getSearchValue(), this);
        rvSearchResult.setVisibility(View.GONE);
    }

    /**
     * Also resets the sticky category and navigation property to -1 so that the new keyword starts
     * unrefined.
     */
    private void resetAndSetSearchValue(String keyword) {
        resetSearchParams();
        searchParams.setSearchValue(keyword);
        searchParams.setSelectedAlternateNavProertyId(-1);
        searchParams.setSelectedStickyCatId(-1);
    }

    /**
     * Search type 0 with an empty id searches the whole catalogue.
     */
    private void clearSearchType(SearchTypeModel searchType) {
        if (null != searchType) {
            searchType.setSearchType(0);
            searchType.setSearchId("");
        }
    }

    /**
     * Copies the switch state into the stored suggest model and adds or removes it from the filter
     * list, then reloads page 1.
     */
    private void onFbjSwitchChanged() {
        fbjFilterInfo.setChecked(scFbj.isChecked() ? 1 : 0);
        if (fbjFilterInfo.isChecked()) {
            FilterDialogHelper.addCheckedSuggestParam(searchParams.getFilterInfoList(), fbjFilterInfo);
        } else {
            FilterDialogHelper.removeFilterParam(searchParams.getFilterInfoList(), fbjFilterInfo);
        }
        searchParams.setCurrentPageNum(1);
        FilterDialogHelper.sendFbjClickEvent(getAnaly(), "srid", "" + searchId);
        showFirstLoading();
        requestSearchResult2();
    }



    private void showFirstLoading() {
        pbFirstLoading.setVisibility(View.VISIBLE);
    }

    private void hideFirstLoading() {
        pbFirstLoading.setVisibility(View.GONE);
    }

    private void bindFilterClick() {
        bindClickListeners(tvFilter);
    }

    /**
     * sortRefresh is cleared so that a failed refresh is not reported as a sort error.
     */
    private void onRefreshAction() {
        if (BusinessFragmentBase.isActive(this)) {
            recordModel.setSortRefresh(false);//不是排序触发的
            searchParams.setCurrentPageNum(1);
            requestSearchResult2();
        }
    }

    /**
     * With no results and related recommendations, the next recommendation page is requested.
     * Otherwise, if more result pages exist, the page is advanced and a result request is sent.
     * The page number is stored in searchParams at the end.
     */
    private void onLoadMore() {
        int pageNum = searchParams.getCurrentPageNum();
        if (noSearchResult && useRelRecommend) {
            UserConfig.getInstance().getRelRecommendFlag();
            getPre().getSub().requestRelRecommendGoods(++pageNum);
        } else if (hasNextPage) {
            recordModel.setSortRefresh(false);
            ++pageNum;
            requestSearchResult2();
        }
        searchParams.setCurrentPageNum(pageNum);

    }

    /**
     * Ignores stale positions. Otherwise it sets the sticky category, re-searches with the
     * recommendation name added as a tag, and reports the tap.
     */
    private void onTopRecommendClick(View view, int position) {
        if (imgFilterAdapter == null) {
            return;
        }
        List<TopRecommendInfoModel> dataList = imgFilterAdapter.getRecommendList();
        if (CollectionUtil.isEmpty(dataList) || position > dataList.size() - 1 || position < 0) {
            return;
        }
        TopRecommendInfoModel recommendInfoModel = dataList.get(position);
        searchParams.setSelectedStickyCatId(recommendInfoModel.getDataId());
        reSearchWithKeyword(recommendInfoModel.getRecommendName());

        getAnaly().sendEvent("recommendtab_click",
                new String[]{"key", "pos", "type", "lbl",
                        "srid"},
                new String[]{searchKeyword, String.valueOf(position), String.valueOf(recommendInfoModel.getType()),
                        String.valueOf(recommendInfoModel.getDataId()), String.valueOf(searchId)});
    }

    /**
     * The navigation-property rows live inside the goods adapter. A valid tap sets the property id
     * and re-searches with its text added as a tag.
     */
    private void onNavPropClick(View view, int position) {
        AdapterSearchResultNavProp adapterNavProperty = goodsAdapter.getNavPropAdapter();
        if (adapterNavProperty == null || CollectionUtil.size(adapterNavProperty.getList()) <= position || position < 0) {
            return;
        }
        SearchPropertyModel propertyModel = adapterNavProperty.getList().get(position);
        searchParams.setSelectedAlternateNavProertyId(propertyModel.getId());
        reSearchWithKeyword(propertyModel.getText());
        getAnaly().sendEvent("recommendword_click",
                new String[]{"pos", "lbl", "key", "srid"},
                new String[]{String.valueOf(position), String.valueOf(propertyModel.getId()), searchKeyword, String.valueOf(searchId)});
    }

    /**
     * Positions index the result's suggest list, which excludes the id-60 entry. A chip with
     * sub-filters expands and opens the popup. Otherwise it toggles its own filter and reloads
     * page 1.
     */
    private void onSuggestFilterClick(View view, int position) {
        if (CollectionUtil.size(searchResult.getSuggestInfoList()) > position && position >= 0) {
            SuggestFilterInfoModel suggestFilterInfoModel = searchResult.getSuggestInfoList().get(position);
            recordModel.setSelectSuggestFilter(suggestFilterInfoModel);
            if (CollectionUtil.isNotEmpty(suggestFilterInfoModel.getSubFilterInfoList())) {
                suggestFilterAdapter.setExpanded(suggestFilterInfoModel.getId(), true);
                suggestFilterAdapter.notifyDataSetChanged();
                showSuggestPopup(suggestFilterInfoModel);
            } else {
                suggestFilterInfoModel.setChecked(suggestFilterInfoModel.isChecked() ? 0 : 1);
                if (suggestFilterInfoModel.isChecked()) {
                    FilterDialogHelper.addCheckedSuggestParam(searchParams.getFilterInfoList(), suggestFilterInfoModel);
                } else {
                    FilterDialogHelper.removeFilterParam(searchParams.getFilterInfoList(), suggestFilterInfoModel);
                }
                searchParams.setCurrentPageNum(1);
                showFirstLoading();
                requestSearchResult2();
                getAnaly().sendEvent("listpage_filter_bottom_click", new String[]{"key", "lbl",
                                "res", "srid"},
                        new String[]{searchParams.getSearchValue(), String.valueOf(suggestFilterInfoModel.getId()),
                                "" + recordModel.getSelectSuggestFilter().getId(), String.valueOf(searchId)});
            }
        }
    }

    /**
     * Toggles one sub-filter of the selected suggest filter, adds or removes its parameter,
     * reloads page 1 and closes the popup.
     */
    private void onSubFilterClick(View view, int position) {
        if (CollectionUtil.size(recordModel.getSelectSuggestFilter().getSubFilterInfoList()) <= position || position < 0) {
            return;
        }
        SubSuggestFilterInfoModel subSuggestFilterInfoModel = recordModel.getSelectSuggestFilter().getSubFilterInfoList().get(position);
        subSuggestFilterInfoModel.setChecked(subSuggestFilterInfoModel.isChecked() ? 0 : 1);
        recordModel.setSelectSubSuggestFilter(subSuggestFilterInfoModel);
        if (subSuggestFilterInfoModel.isChecked()) {
            FilterInfoParamModel filterInfoParamModel = SearchUtilsKt.toFilterParamFromBase(subSuggestFilterInfoModel);
            searchParams.getFilterInfoList().add(filterInfoParamModel);
        } else {
            FilterDialogHelper.removeFilterParam(searchParams.getFilterInfoList(), subSuggestFilterInfoModel);
        }
        searchParams.setCurrentPageNum(1);
        getMsgBox().showLoading();
        requestSearchResult2();
        sendSuggestClickEvent(String.valueOf(subSuggestFilterInfoModel.getId()));
        if (suggestPopupWindow != null) {
            suggestPopupWindow.dismiss();
        }
    }

    /**
     * A new popup is built on every open, listing the sub-filters of the chip that was tapped.
     */
    private void showSuggestPopup(SuggestFilterInfoModel suggestFilterInfoModel) {
        suggestPopupWindow = CategoryHelper.createSuggestFilterPopup(getActivity(),
                suggestFilterInfoModel.getSubFilterInfoList(), subFilterClickListener, this, getTagGAScreenName());
        suggestPopupWindow.setOnDismissListener(suggestDismissListener);
        suggestPopupWindow.showAsDropDown(rlvSuggestFilter);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_search_result;
    }

    /**
     * onResume compares this value to 20020.
     */
    @Override
    @ViewCode
    public int getViewCode() {
        return 20020;
    }

    @Override
    public String getTagGAScreenName() {
        return "SearchResult";
    }

    /**
     * @return presenter sub view
     */
    @Override
    public SearchResultContract.SubView getSub() {
        return getSubView();
    }

    public SearchResultContract.SubView getSubView() {
        return this;
    }

    /**
     * The dialog is dismissed before the base class tears down the fragment.
     */
    @Override
    public void onDestroy() {
        hideFilterDialog();
        super.onDestroy();
    }

    /**
     * Dismisses and forgets the dialog only while it is visible and the fragment is active.
     * Otherwise the reference is kept.
     */
    private void hideFilterDialog() {
        if (filterDialog != null && BusinessFragmentBase.isActive(this) && filterDialog.isVisible()) {
            filterDialog.dismissAllowingStateLoss();
            filterDialog = null;
        }
    }

    /**
     * Created on first use.
     */
    private SearchResultHelper getSearchHelper() {
        if (searchHelper == null) {
            searchHelper = new SearchResultHelper();
        }
        return searchHelper;
    }

    /**
     * A null or empty label is sent as the text "null". res carries the id of the selected suggest
     * filter.
     */
    private void sendSuggestClickEvent(String lbl) {
        getAnaly().sendEvent("search_suggest_click", new String[]{"key", "lbl",
                        "res", "srid"},
                new String[]{searchParams.getSearchValue(), TextUtils.isEmpty(lbl) ? "null" : lbl,
                        "" + recordModel.getSelectSuggestFilter().getId(), String.valueOf(searchId)});
    }

    /**
     * Sends the sort id when the sort changed and "cancel" otherwise.
     */
    private void sendSortsClickEvent() {
        getAnaly().sendEvent("search_sorts_click", new String[]{"lbl", "key",
                        "srid"},
                new String[]{recordModel.isChangeSort() ? "" + searchParams.getSort() : "cancel", searchParams.getSearchValue(),
                        String.valueOf(searchId)});
    }

    /**
     * A null goods model sends empty strings and 0.0 for both prices.
     */
    private void sendGoodsClickEvent(int pos, GoodsGeneralModel goodsGeneralModel) {
        getAnaly().sendEvent("goods_click",
                new String[]{"gid", "pos", "alt",
                        "prc", "key", "srid", "flag"},
                new String[]{goodsGeneralModel != null ? String.valueOf(goodsGeneralModel.getGoodsId()) : "",
                        String.valueOf(pos), goodsGeneralModel != null ? goodsGeneralModel.getBiTrackingCode() : "",
                        BusinessUtils.formatPriceRange(goodsGeneralModel != null ? goodsGeneralModel.getShopPrice() : 0.0,
                                goodsGeneralModel != null ? goodsGeneralModel.getPromotePrice() : 0.0),
                        searchKeyword, String.valueOf(searchId), goodsGeneralModel != null ? goodsGeneralModel.getBiFlag() : ""});
    }

}
