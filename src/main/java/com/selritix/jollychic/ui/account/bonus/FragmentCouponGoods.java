/*
 * Shows the goods a coupon or promotion applies to, as a search-result style list with a promotion
 * banner, sort popup, filter dialog, suggest filter bar, big-sale chip and FBJ switch. The
 * argument bundle fills paramModel in initVariable, bindData sends the first request through the
 * presenter, and the presenter hands each page to processSearchResult. On page 1 that method drops
 * the header adapters and rebuilds the delegate adapter chain; later pages append goods. Every
 * user control edits paramModel (filter list, sort, keyword, page number) and then calls
 * requestSearch, while recordModel carries flags between callbacks, such as whether the sort popup
 * closed through a selection. setJumpCallback has to run before initVariable, which reads the
 * search type from the callback.
 */
package com.selritix.jollychic.ui.account.bonus;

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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.selritix.android.libs.common.glide.GlideLoader;
import com.selritix.android.libs.common.glide.transform.corner.GlideCornerBorderTransform;
import com.selritix.android.libs.common.tool.CollectionUtil;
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
import com.selritix.jollychic.base.common.skin.SkinManager;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.manager.event.EventParams;
import com.selritix.jollychic.base.manager.event.GlobalEventManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.bonus.adapter.AdapterCouponGoods;
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.WishListParams;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.other.func.bi.analytics.FirebaseTracker;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.helper.DateFormatter;
import com.selritix.jollychic.ui.other.func.model.PageInfoModel;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.CategoryListHelper;
import com.selritix.jollychic.ui.sale.category.SortSpinnerAdapter;
import com.selritix.jollychic.ui.sale.category.dialog.FragmentDialogFilter;
import com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.ISearchResult;
import com.selritix.jollychic.ui.sale.search.SearchJumpCallback;
import com.selritix.jollychic.ui.sale.search.SortPopupHelper;
import com.selritix.jollychic.ui.sale.search.filter.model.DialogSearchFilterParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoParamModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SubSuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.SearchResultHelper;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterCorrectKeyword;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchNoResult;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSearchResultImgFilter;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSubtractWords;
import com.selritix.jollychic.ui.sale.search.result.adapter.AdapterSuggestFilter;
import com.selritix.jollychic.ui.sale.search.result.model.ActiveInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.PromoteInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultCountlyParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultGoodModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultModel;
import com.selritix.jollychic.ui.sale.search.result.model.SearchResultRecordModel;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;
import com.selritix.jollychic.ui.sale.search.result.model.TopRecommendInfoModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @desc 使用优惠券 商品列表-可用优惠券+商品
 */
@Route(extras = 3, path = "/app/ui/account/bonus/FragmentCouponGoods")
public class FragmentCouponGoods extends FragmentAnalyticsBase implements CouponGoodsContract.SubView, ISearchResult {

    /**
     * Returned by getTagClassName; built from the class's simple name.
     */
    public static final String TAG = "Jollychic:" + FragmentCouponGoods.class.getSimpleName();

    @BindView(R.id.cl_search_result_title_container)
    ConstraintLayout clTitleContainer;
    @BindView(R.id.ll_search_result_title_container)
    LinearLayout llSearchContainer;
    @BindView(R.id.fl_search_result_title_container)
    FrameLayout flSearchContainer;
    @BindView(R.id.ll_root_sort_filter)
    View llSortFilter;
    @BindView(R.id.sort_filter_separator)
    View sortFilterSeparator;
    @BindView(R.id.layout_search_result_title_view)
    View layoutSearchResultTitle;
    @BindView(R.id.srl_search_result)
    SwipeRefreshLayoutForJollyChic swipeRefreshLayout;
    @BindView(R.id.rv_search_result)
    RecyclerViewLoadMore rvSearchResult;

    @BindView(R.id.ll_coupon_promote)
    LinearLayout llCouponPromote;
    @BindView(R.id.tv_coupon_discount_value)
    AppCompatTextView tvDiscountValue;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.tv_order_condition)
    TextView tvOrderCondition;
    @BindView(R.id.ll_goods_promote)
    LinearLayout llGoodsPromote;
    @BindView(R.id.tv_promote_msg)
    TextView tvPromoteMsg;
    @BindView(R.id.search_result_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2Top;
    @BindView(R.id.ll_search_result_title)
    AppBarLayout mAppBarSearchResult;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_search_good_show_type)
    ImageView ivShowType;
    @BindView(R.id.iv_search_big_sale_filter)
    ImageView ivBigSaleFilter;
    @BindView(R.id.ll_search_big_sale_filter)
    LinearLayout llBigSaleFilter;
    @BindView(R.id.view_big_sale_filter_separator)
    View viewBigSaleFilter;
    @BindView(R.id.rlv_suggest_filter)
    RecyclerView rlvSuggestFilter;
    @BindView(R.id.btn_search_cancel)
    ImageView ivExit;
    @BindView(R.id.iv_fbj)
    ImageView ivFbj;
    @BindView(R.id.rl_fbj)
    RelativeLayout rlFbj;
    @BindView(R.id.sc_fbj)
    SwitchCompat scFbj;

    /**
     * Goods layout mode: 0 is a grid built with a span count, 1 is a list built by the newlist
     * CategoryListHelper. toggleShowType flips it, and setShowTypeIcon shows the icon of the mode
     * not in use.
     */
    private int showType = 0;

    /**
     * Request state passed to every requestSearch. Its filter list is edited in place by the
     * suggest, big-sale, FBJ and sub-filter handlers, and its page number decides whether a result
     * replaces the goods or is appended.
     */
    private GetSearchResultParamModel paramModel;
    /**
     * Flags shared between callbacks: re-search tracking, sort refresh, how the sort popup was
     * dismissed, filter dialog open state and the selected suggest filter.
     */
    private SearchResultRecordModel recordModel;
    private SearchResultCountlyParamModel countlyParam;
    /**
     * Latest result, from processSearchResult or from the filter dialog; showFilterDialog does
     * nothing while it is null.
     */
    private SearchResultModel searchResult;
    private SearchResultHelper resultHelper;

    private AdapterSearchResultImgFilter searchImgFilterAdapter;
    private AdapterCouponGoods couponGoodsAdapter;
    private AdapterCorrectKeyword correctKeywordAdapter;
    private AdapterSubtractWords subtractWordsAdapter;
    private AdapterSuggestFilter suggestFilterAdapter;
    private AdapterSearchNoResult noResultAdapter;

    /**
     * Delegate adapter set on the RecyclerView; it chains the header adapters and the goods
     * adapter in the order rebuildAdapterList fixes.
     */
    private JCDelegateAdapter headerAdapter;
    /**
     * Adapters currently chained in headerAdapter. Null means the chain must be built again, which
     * bindLoadedGoods and showEmptyState check before calling rebuildAdapterList.
     */
    private List<DelegateAdapter.Adapter> adapterList;

    private SortSpinnerAdapter sortAdapter;
    private List<SortNameModel> sortList;
    private PopupWindow sortPopup;
    private PopupWindow suggestPopup;
    private SearchJumpCallback jumpCallback;
    /**
     * Bundle last built by buildSearchBundle, handed to jumpCallback when going to the search page
     * or cancelling; null until a click path builds one.
     */
    private Bundle searchBundle;
    private DateFormatter timeFormatHelper = new DateFormatter();

    private String searchValue;
    /**
     * Search request id read from the arguments and replaced on the origin-word click and on a
     * fragment result. It goes into analytics events, the wish timestamp, the goods detail params
     * and each new goods adapter.
     */
    private long srid;
    /**
     * Copied from isNotLastPage of each result that has goods; onLoadMore sends a request only
     * while it is true.
     */
    private boolean hasNextPage;

    /**
     * Suggest model of the filter with id 60, stored by bindSuggestFilter when it shows the FBJ
     * row and toggled by onFbjToggle.
     */
    private SuggestFilterInfoModel fbjFilterInfo;
    /**
     * Taken only from page-1 results, so load-more pages keep the banner and suggest bar of the
     * first page.
     */
    private PromoteInfoModel promoteInfo;

    /**
     * Kept after its first creation and hidden rather than dismissed between uses, so later opens
     * reuse it; dismissFilterDialog drops it.
     */
    private FragmentDialogAnalyticsBase filterDialog;

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /**
     * Builds fresh request, record and analytics models from the bundle passed in. The filter list
     * starts as an empty ArrayList because later handlers add to it directly. needPromoteInfo is 1
     * so the first page brings the banner, and doReSearch is true so trackSearchResult reports the
     * first result. resetSearchRequest then sets page 1, sort 0 and no price.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        countlyParam = new SearchResultCountlyParamModel();
        paramModel = new GetSearchResultParamModel();
        recordModel = new SearchResultRecordModel();

        searchValue = savedInstanceState.getString("key_search_value");
        srid = savedInstanceState.getLong("key_srid");

        paramModel.setFilterInfoList(new ArrayList<>());
        paramModel.setSearchValue(searchValue);
        // jumpCallback has to be set through setJumpCallback before this point, or this line
        // throws a NullPointerException.
        paramModel.setSearchTypeModel(jumpCallback.getSearchTypeModel());
        paramModel.setNeedPromoteInfo(1);
        paramModel.setPromoteSn(savedInstanceState.getString("key_promote_sn"));
        paramModel.setBonusId(savedInstanceState.getInt("key_bonus_id"));

        recordModel.setDoReSearch(true);

        resetSearchRequest();
    }

    /**
     * Hooks the swipe layout to the title view and the scroll check, lays the suggest bar out
     * horizontally and adds the current keyword as a title tag. It also tags tvSort with a default
     * sort model of id 0, named by the sort_def string.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        swipeRefreshLayout.setTitleView(layoutSearchResultTitle);
        swipeRefreshLayout.setOnChildScrollUpCallback(this::canChildScrollUp);

        rlvSuggestFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        getResultHelper().addTitleOrHintView(getActivity(), llSearchContainer, paramModel.getSearchValue(), this);

        SortNameModel defaultSort = new SortNameModel();
        defaultSort.setSortId(0);
        defaultSort.setSortName(getString(R.string.sort_def));
        tvSort.setTag(defaultSort);

        // showType is still 0 here, so the icon starts as the list icon, offering a switch to list
        // mode.
        setShowTypeIcon(showType == 1);

        ViewUtils.setVisibility(View.VISIBLE, mLayoutGo2Top);
        // When the screen width reported by ScreenManager is below 720, the filter label's text is
        // cleared.
        if (ScreenManager.getInstance().getScreenWidth() < 720) {
            tvFilter.setText("");
        }
    }

    /**
     * Tells the swipe layout whether the list can still scroll up. If the first fully visible item
     * is position 0 and the recommend adapter reports an empty state, it answers false so
     * pull-to-refresh can start. Otherwise it defers to canScrollVertically(-1), and a null list
     * counts as unable to scroll. The cast depends on the VirtualLayoutManager set in initAdapter.
     */
    private boolean canChildScrollUp(SwipeRefreshLayoutForJollyChic swipe, View child) {
        if (rvSearchResult != null && searchImgFilterAdapter != null) {
            LinearLayoutManager lm = (LinearLayoutManager) rvSearchResult.getLayoutManager();
            if (lm.findFirstCompletelyVisibleItemPosition() == 0 && searchImgFilterAdapter.isEmptyState()) {
                return false;
            }
        }
        return rvSearchResult != null && rvSearchResult.canScrollVertically(-1);
    }

    /**
     * Swaps the search bar backgrounds for skin drawables only while a skin style is active;
     * otherwise the layout's own backgrounds stay.
     */
    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        if (SkinManager.getInstance().isStyleActive()) {
            flSearchContainer.setBackground(SkinManager.getSkinDrawable(getContext(), R.drawable.bg_home_search_container_black));
            clTitleContainer.setBackground(SkinManager.getSkinDrawable(getContext(), R.drawable.skin_bg_search_bar));
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        bindClickListeners(ivExit, tvSort, flSearchContainer, ivShowType, scFbj);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);
        mLayoutGo2Top.setListener(this, this, rvSearchResult);
    }

    /**
     * Only the delegate adapter and the layout manager are created here. No child adapter exists
     * until the first result reaches bindLoadedGoods or showEmptyState, which build the chain.
     */
    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        headerAdapter = new JCDelegateAdapter(layoutManager);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * Records the start time for analytics, then sends the page-1 request prepared in
     * initVariable.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        countlyParam.setStartSearchTime(System.currentTimeMillis());
        requestSearch();
    }

    /**
     * Hides the window of an existing filter dialog without dismissing its fragment, so a later
     * showFilterDialog can show it again with fresh results. This runs before super.onResume.
     */
    @Override
    public void onResume() {
        //当从筛选Dialog跳转到其它页面时，筛选Dialog在这里处理
        if (filterDialog != null && filterDialog.getDialog() != null &&
                (20020 != getViewCode() || !recordModel.isFilterDialogOpen())) {
            filterDialog.getDialog().hide();
        }
        super.onResume();
    }

    /**
     * Dismisses the filter dialog before the base class tears down; dismissFilterDialog acts only
     * while this fragment is active and the dialog is visible.
     */
    @Override
    public void onDestroy() {
        dismissFilterDialog();
        super.onDestroy();
    }

    @Override
    public IBasePresenter<CouponGoodsViewParams, CouponGoodsContract.SubPresenter, CouponGoodsContract.SubView> createPresenter() {
        return new CouponGoodsPresenter(this);
    }

    /**
     * The callback supplies the search type read in initVariable and handles both navigation to
     * the search page and cancelling.
     */
    @Override
    public void setJumpCallback(SearchJumpCallback jumpCallback) {
        this.jumpCallback = jumpCallback;
    }

    /**
     * Single click dispatcher for the bound views and for the adapters and popups that receive
     * this fragment as their listener; ids not listed are ignored.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_coupon_search_hint:
            case R.id.fl_search_result_title_container:
                // Flag 1 with the keyword rebuilt from the title tags sends the user back to the
                // search page to edit the query.
                searchBundle = buildSearchBundle(1, getResultHelper().getFilterTitleKeyword(llSearchContainer));
                navigateToSearch();
                trackEvent("search_column_click");
                break;
            case R.id.tv_sort:
                onSortClick();
                break;
            case R.id.btn_search_cancel:
                onCancelSearch();
                break;
            case R.id.tv_search_result_title_text:
                onSearchTextClick(view);
                break;
            case R.id.tv_filter:
                showFilterDialog();
                break;
            case R.id.iv_search_good_show_type:
                toggleShowType();
                break;
            case R.id.tv_search_result_origin_word:
                // After a correction was shown, searches again with the uncorrected keyword as
                // keyword type 1, resetting filters and sort through researchKeyword. A new srid
                // from the current time is taken after the request is sent, and the event reports
                // it together with the corrected keyword.
                paramModel.setKeywordType(1);
                researchKeyword(searchValue);
                srid = System.currentTimeMillis();

                getAnaly().sendEvent("search_correct_originalkeyword_click",
                        new String[]{"key", "lbl"},
                        new String[]{searchValue, searchResult.getCorrectedKeyword()});
                break;
            case R.id.tv_search_result_subtract_words:
                // The subtract-words adapter stores the shortened keyword as the view tag;
                // saveSearchHistory runs a full new search with it and posts a save-history event.
                searchValue = (String) view.getTag();
                saveSearchHistory();

                getAnaly().sendEvent("search_subtract_keyword_click",
                        new String[]{"srid", "key"},
                        new String[]{String.valueOf(srid), searchValue});
                break;
            case R.id.fab_top:
                scrollToTop();
                break;
            case R.id.action_refresh:
                // Resends the current paramModel unchanged.
                requestSearch();
                break;
            case R.id.iv_search_big_sale_filter:
                // The big-sale model travels in the image view's tag under key_tag_glide_ad_image,
                // where bindBigSaleFilter stores it.
                onBigSaleFilterClick((ActiveInfoModel) view.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.click_id_item_goods_like:
                //收藏或取消收藏商品
                onWishClick(view);
                break;
            case R.id.tv_suggest_filter_done:
                if (suggestPopup != null) {
                    suggestPopup.dismiss();
                }
                break;
            case R.id.tv_suggest_filter_reset:
                applySuggestReset();
                break;
            case R.id.sc_fbj:
                onFbjToggle();
                break;
            case R.id.click_id_button_goods_buy:
            case R.id.tv_shop:
                //跳转到sku框
                int typeFlag = view.getId() == R.id.tv_shop ? 1 : 0;
                CategoryListHelper.openSkuDialogSimple(view, this, FilterDialogHelper.containsParamId(paramModel.getFilterInfoList(), 60),
                        getActivity().getSupportFragmentManager(), this);

                //listpage_addtocart_click:列表添加到购物车（点击）
                getAnaly().sendEvent("listpage_addtocart_click", new String[]{"lbl", "lcm"}, new String[]{String.valueOf(typeFlag), paramModel.getPromoteSn()});
                break;
            default:
                break;
        }
    }

    /**
     * 大braind点位筛选
     *
     * @param bigSaleInfo bigSaleInfo
     */
    private void onBigSaleFilterClick(ActiveInfoModel bigSaleInfo) {
        // A null tag does nothing. Otherwise the checked state flips between 0 and 1; checking
        // adds a filter param built from the model, and unchecking removes the matching param. The
        // list then reloads from page 1, and the event label is 1 after checking and 0 after
        // unchecking.
        if (bigSaleInfo != null) {
            bigSaleInfo.setChecked(bigSaleInfo.getChecked() == 1 ? 0 : 1);
            if (bigSaleInfo.getChecked() == 1) {
                paramModel.getFilterInfoList().add(SearchUtilsKt.toFilterParamFromActive(bigSaleInfo));
            } else {
                FilterDialogHelper.removeActiveParam(paramModel.getFilterInfoList(), bigSaleInfo);
            }
            paramModel.setCurrentPageNum(1);
            requestSearch();

            //搜索结果suggest栏的bigsale点击（点击）
            getAnaly().sendEvent("search_suggest_bigsale_click",
                    new String[]{"key", "srid", "lbl"},
                    new String[]{paramModel.getSearchValue(), String.valueOf(srid), String.valueOf(bigSaleInfo.getChecked() == 1 ? 1 : 0)});
        }
    }

    /**
     * 应用suggest的reset
     */
    private void applySuggestReset() {
        // Unchecks every checked sub-filter of the selected suggest filter. Each one's param is
        // removed from the filter list, and the presenter marks it 0. The method then reloads page
        // 1 with the loading box shown and closes the popup. Example: sub-filters A checked, B
        // unchecked and C checked remove the params of A and C only.
        SuggestFilterInfoModel selectSuggestInfo = recordModel.getSelectSuggestFilter();
        for (int i = 0; i < CollectionUtil.size(selectSuggestInfo.getSubFilterInfoList()); i++) {
            SubSuggestFilterInfoModel info = selectSuggestInfo.getSubFilterInfoList().get(i);
            if (info.isChecked()) {
                FilterDialogHelper.removeFilterParam(paramModel.getFilterInfoList(), info);
                ((CouponGoodsContract.SubPresenter) getPre().getSub()).changeSelectCategory(info, 0);
            }
        }
        //提交搜索的核心控制参数
        paramModel.setCurrentPageNum(1);
        getMsgBox().showLoading();
        requestSearch();
        if (suggestPopup != null) {
            suggestPopup.dismiss();
        }
    }


    /**
     * Maps clicked view ids to event names for the base class's click tracking: the filter button
     * and the cancel button.
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray biEventMap) {
        //筛选（点击）
        biEventMap.put(R.id.tv_filter, "listpage_filter_click");
        //返回search页面 (点击)
        biEventMap.put(R.id.btn_search_cancel, "search_return_click");
    }

    /**
     * The srid is read when this map is filled, not when the return event fires.
     */
    @Override
    public void putBiEventNameFixParams(@NonNull Map biEventMap) {
        //搜索结果页，返回按钮（点击）
        Map<String, String> paramsF = new HashMap<>(4);
        paramsF.put("srid", String.valueOf(srid));
        biEventMap.put("search_return_click", paramsF);
    }

    /**
     * One map serves both filter events, holding the keyword, srid and promote sn as they are when
     * the map is filled.
     */
    @Override
    public void putBiEventNameInstantParams(@NonNull Map biEventMap) {
        //搜索结果页，点筛选（点击）
        Map<String, String> paramsI = new HashMap<>();
        paramsI.put("key", paramModel.getSearchValue());
        paramsI.put("srid", String.valueOf(srid));
        paramsI.put("lcm", paramModel.getPromoteSn());
        biEventMap.put("search_filter_click", paramsI);
        //筛选（点击）
        biEventMap.put("listpage_filter_click", paramsI);
    }

    @Override
    protected void onResultReceived(@NonNull ActivityResultModel model) {
        // Result code 103 opens the history page. Any other result, when the current result
        // carries a deep link, sends the user back to the search page through
        // reloadAfterFilterBack.
        if (model.getResultCode() == 103) {
            getNavi().go("/app/ui/account/history/ActivityHistory");
        } else if (getResultHelper().hasDeepLink(searchResult)) {
            reloadAfterFilterBack();
        }
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel model) {
        // Any response with code 20110 clears the filter-back flag. Only when the result has
        // key_do_search set does it close the filter dialog and run a fresh normal search (keyword
        // type 0) with the returned keyword and srid.
        if (20110 == model.getResponseCode()) {
            recordModel.setFilterBack(false);
            boolean doSearch = model.getResult() != null && model.getResult().getBoolean("key_do_search", false);
            if (doSearch) {
                dismissFilterDialog();
                searchValue = model.getResult().getString("key_search_value", "");
                srid = model.getResult().getLong("key_srid");
                paramModel.setKeywordType(0);
                researchKeyword(searchValue);
            }
        }
    }

    @Override
    public IBaseView.ISubView getSub() {
        // Gives the presenter this fragment as its sub view.
        return refreshExposure();
    }

    @Override
    public void onDialogCallback(int requestCode, int resultCode, Intent intentData) {
        // Every dialog result marks the filter dialog closed first, and nothing else runs once the
        // fragment is inactive. Request code 1004 is the one onFilterDialogCreated shows the
        // filter dialog with.
        recordModel.setFilterDialogOpen(false);
        if (!BusinessFragmentBase.isActive(this)) {
            return;
        }
        if (requestCode == 1004) {
            //筛选返回、点击搜索
            if (intentData == null || intentData.getParcelableExtra("key_search_result_data") == null) {
                return;
            }
            SearchResultModel newResult = intentData.getParcelableExtra("key_search_result_data");
            if (searchResult.toString().equals(newResult.toString())) {
                return;
            }
            this.searchResult = newResult;

            ArrayList<FilterInfoParamModel> objList = intentData.getParcelableArrayListExtra("key_search_filter_select");
            // The dialog's selected params become the filter list, and the filter label is
            // recoloured before the new result is rendered.
            paramModel.setFilterInfoList(objList);
            refreshFilterHighlight();

            if (searchResult != null) {
                recordModel.setFilterBack(true);
                // Page 1 makes processSearchResult clear the header adapters and replace the goods
                // instead of appending.
                paramModel.setCurrentPageNum(1);

                // A selected sub-suggest param found in the returned filters is marked selected
                // through the presenter; without one the suggest state is reset. The promote info
                // is updated from the new result before it is rendered.
                SubSuggestFilterInfoModel info = FilterDialogHelper.findTypeOneSubSuggest(objList);
                if (info != null) {
                    ((CouponGoodsContract.SubPresenter) getPre().getSub()).changeSelectCategory(info, 1);
                } else {
                    ((CouponGoodsContract.SubPresenter) getPre().getSub()).resetSuggestFilterInfo();
                }
                ((CouponGoodsContract.SubPresenter) getPre().getSub()).changePromoteInfo(searchResult);
                processSearchResult(searchResult);
            }
        } else if (requestCode == 1005 && resultCode == 2003) {
            // Shows the loading box when the returned intent carries a coupon sn.
            if (!TextUtils.isEmpty(intentData.getStringExtra("key_coupon_sn"))) {
                getMsgBox().showLoading();
            }
        } else if (1001 == requestCode && resultCode == 2001) {
            // Add-to-bag results from the SKU dialog are passed on for tracking.
            SkuViewUtils.trackAddToBagResult(this, intentData);
        }
    }

    @Override
    public void hideViewLoading() {
        // Ends both the pull-to-refresh spinner and the loading box, since requests are started
        // from either one.
        swipeRefreshLayout.setRefreshing(false);
        getMsgBox().hideLoading();
    }

    @Override
    public void processSearchResult(SearchResultModel searchResult) {
        // Handles every page. On page 1 it takes the promote info and nulls the header adapters so
        // the chain is rebuilt. A result with a deep link hides sort and filter and opens the link
        // instead of listing goods. Otherwise the header parts and goods are bound, while a null
        // result disables refresh and shows the empty state. It ends by reporting the search when
        // doReSearch is set and then clearing that flag.
        this.searchResult = searchResult;
        if (paramModel.getCurrentPageNum() == 1) {
            this.promoteInfo = searchResult.getPromoteInfo();
            clearAdapters();
        }
        // The FBJ row is hidden on each result, and bindSuggestFilter shows it again only if a
        // filter with id 60 is present.
        hideFbjEntry();
        if (searchResult != null) {
            swipeRefreshLayout.setEnabled(true);
            setSortFilterVisible(TextUtils.isEmpty(searchResult.getDeepLink()));
            if (!TextUtils.isEmpty(searchResult.getDeepLink())) {
                openDeepLink(searchResult.getDeepLink());
                return;
            }
            bindSearchResult(searchResult);
            bindGoodsSection(searchResult);
            hideFilterLayout();
        } else {
            hideFilterLayout();
            swipeRefreshLayout.setEnabled(false);
            showEmptyState();
        }

        trackSearchResult(searchResult);

        recordModel.setDoReSearch(false);
    }

    private void setSortFilterVisible(boolean visible) {
        llSortFilter.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean processVolleyError(boolean isSearchRequest) {
        // Returns true when it showed the error itself. A failed search shows a refresh snackbar
        // on page 1 or a load-more snackbar on later pages. Any other failed request while a sort
        // refresh is marked shows the sort toast. Anything else returns false so the caller
        // handles it.
        if (isSearchRequest) {
            if (paramModel.getCurrentPageNum() == 1) {
                CustomSnackBar.showSnackForRefreshFailed(rootView, this);
            } else {
                CustomSnackBar.showSnackForLoadMoreFailed(rootView, this);
            }
        } else if (recordModel.isSortRefresh()) {
            CustomToast.showToast(R.string.sort_filter_error, Toast.LENGTH_SHORT);
        } else {
            return false;
        }
        return true;
    }

    private Bundle getSearchBundle() {
        return searchBundle;
    }

    /**
     * 显示模式切换
     */
    private void toggleShowType() {
        // Switching needs a goods adapter and an adapter attached to the list; otherwise nothing
        // changes and no event is sent. Example: showType 0 becomes 1, the icon becomes the grid
        // icon, and the goods adapter is rebuilt in list mode at the same first visible position.
        if (couponGoodsAdapter == null || rvSearchResult.getAdapter() == null) {
            return;
        }
        trackEvent("listpage_shift_bottom_click");
        showType = showType == 0 ? 1 : 0;
        setShowTypeIcon(showType == 1);
        restoreScrollPosition();
    }

    private void setShowTypeIcon(boolean isListView) {
        ivShowType.setImageDrawable(ContextCompat.getDrawable(getActivityCtx(), isListView ? R.drawable.ic_navbar48_view_grid : R.drawable.ic_navbar48_view_list));
    }

    private void restoreScrollPosition() {
        // Reads the first visible position before rebuilding, because rebuildGoodsAdapter detaches
        // and reattaches the adapter, then jumps back to that position.
        int position = new com.selritix.jollychic.ui.sale.category.newlist.CategoryListHelper().findFirstVisiblePosition(rvSearchResult);
        rebuildGoodsAdapter(couponGoodsAdapter.getDataList());
        rvSearchResult.scrollToPosition(position);
    }

    private void rebuildGoodsAdapter(List<SearchResultGoodModel> goodsList) {
        // Replaces the goods adapter in place. It removes the adapter from the chain, detaches the
        // RecyclerView adapter and creates a new goods adapter with the old span count and the
        // current showType layout. It then refills the adapter with the given list and reattaches
        // the whole chain, resetting the recommend adapter so it binds again.
        headerAdapter.removeAdapter(couponGoodsAdapter);
        rvSearchResult.setAdapter(null);

        int spanCount = couponGoodsAdapter.getGridSpanCount();
        createGoodsAdapter();
        setupGoodsLayout(spanCount);
        couponGoodsAdapter.setDataList(goodsList);
        headerAdapter.addAdapter(couponGoodsAdapter);
        if (searchImgFilterAdapter != null) {
            searchImgFilterAdapter.resetAdapter();
        }
        rvSearchResult.setAdapter(headerAdapter);
    }

    /**
     * 当存在deeplink时，进行页面跳转后，返回时的处理
     */
    private void reloadAfterFilterBack() {
        // Runs when coming back to a result that has a deep link: clears filterBack and goes to
        // the search page with flag 1 and the current keyword.
        recordModel.setFilterBack(false);
        searchBundle = buildSearchBundle(1, paramModel.getSearchValue());
        navigateToSearch();
    }

    /**
     * Every request goes through the presenter with the shared paramModel, so callers set the
     * page, sort and filters on it before calling.
     */
    private void requestSearch() {
        ((CouponGoodsContract.SubPresenter) getPre().getSub()).requestSearchResult(paramModel);
    }

    private void resetSearchRequest() {
        // Back to page 1, sort 0, no price and an empty filter list, and the next failure is not
        // treated as a sort failure.
        paramModel.setCurrentPageNum(1);
        paramModel.setSort(0);
        paramModel.setPrice(null);
        CollectionUtil.clear(paramModel.getFilterInfoList());
        recordModel.setSortRefresh(false);
    }

    private void bindSearchResult(SearchResultModel searchResult) {
        // Binds everything above the goods for a result without a deep link. Most steps read the
        // stored page-1 promoteInfo, while the FBJ entry and big-sale chip read the current
        // result. bindSuggestList runs before bindSuggestFilter because the FBJ entry is only
        // looked up while the suggest bar is visible.
        refreshFilterHighlight();
        refreshSuggestSubPopup(promoteInfo);
        toggleGo2Top(CollectionUtil.isEmpty(searchResult.getGoodsList()));
        bindSuggestList(promoteInfo);
        bindSuggestFilter(searchResult);
        bindBigSaleFilter(searchResult);
        bindPromoteInfo(promoteInfo);
    }

    /**
     * 绑定suggest
     */
    private void bindSuggestFilter(SearchResultModel searchResult) {
        // Looks for the filter with id 60 only while the suggest bar is visible and the result has
        // filters. Each item before it hides the FBJ row. The first id-60 item stores its suggest
        // model, sets the switch, loads its image, shows the row and stops. Example: ids 10, 60,
        // 20 hide and then show the row, and 20 is never read; with no id 60 the row stays hidden.
        ArrayList<FilterInfoModel> filterList = searchResult.getFilterInfoList();
        if (rlvSuggestFilter.getVisibility() == View.VISIBLE && CollectionUtil.size(filterList) > 0) {
            for (int i = 0; i < filterList.size(); i++) {
                FilterInfoModel filterInfo = filterList.get(i);
                if (filterInfo.getId() == 60) {
                    fbjFilterInfo = FilterDialogHelper.toSuggestFilterInfo(filterInfo);
                    scFbj.setChecked(filterInfo.isChecked());
                    GlideLoader.getInstance().load(filterInfo.getFbjImageUrl()).withContext(getActivityCtx()).into(ivFbj);
                    showFbjEntry();
                    return;
                } else {
                    hideFbjEntry();
                }
            }
        }
    }

    private void bindPromoteInfo(PromoteInfoModel promoteInfo) {
        // Picks the banner by promote type. Type 1 shows the goods message, and type 2 shows the
        // coupon banner with its discount text, validity range and minimum order. Any other type,
        // or null info, hides both banners.
        if (promoteInfo == null) {
            ViewUtils.hide(llCouponPromote, llGoodsPromote);
            return;
        }

        switch (promoteInfo.getPromoteType()) {
            case 1://商品营销
                ViewUtils.hide(llCouponPromote);
                ViewUtils.show(llGoodsPromote);
                tvPromoteMsg.setText(promoteInfo.getPromoteMsg());
                break;
            case 2://优惠券营销
                // A coupon promotion without a bonus value shows no banner at all.
                if (promoteInfo.getBonusValue() == null) {
                    ViewUtils.hide(llCouponPromote, llGoodsPromote);
                    return;
                }
                ViewUtils.hide(llGoodsPromote);
                ViewUtils.show(llCouponPromote);
                tvDiscountValue.setText(CouponBonusHelper.getPromoteDisplayText(promoteInfo));
                tvCouponTime.setText(CouponBonusHelper.formatTimeRange(timeFormatHelper, promoteInfo.getStartTime(), promoteInfo.getEndTime()));

                // The minimum-order line is hidden when the amount is 0 or less, though its text
                // is still set. Example: 50 shows the bonus_minimum_text string with 50 formatted
                // in the promotion's currency.
                int minimum = promoteInfo.getMinGoodsAmount();
                tvOrderCondition.setVisibility(minimum > 0 ? View.VISIBLE : View.GONE);
                tvOrderCondition.setText(getResources().getString(R.string.bonus_minimum_text,
                        PriceManager.getInstance().getPriceStrForResString(promoteInfo.getCurrency(), minimum)));

                break;
            default:
                ViewUtils.hide(llCouponPromote, llGoodsPromote);
                break;
        }
    }

    /**
     * 绑定大braind点位筛选入口
     *
     * @param model searchResult
     */
    private void bindBigSaleFilter(SearchResultModel model) {
        // Shows the big-sale chip only when the result has active info. It stores that model in
        // the image tag for onBigSaleFilterClick, uses the selected border when checked is 1, and
        // loads the tag image with a 112 dp corner transform.
        ActiveInfoModel bigSaleInfo = model.getActiveInfo();
        if (bigSaleInfo == null) {
            ViewUtils.hide(llBigSaleFilter, viewBigSaleFilter);
        } else {
            ViewUtils.show(llBigSaleFilter, viewBigSaleFilter);
            ViewUtils.bindClickListener(this, ivBigSaleFilter);
            ivBigSaleFilter.setTag(R.id.key_tag_glide_ad_image, bigSaleInfo);
            llBigSaleFilter.setBackground(ContextCompat.getDrawable(getActivityCtx(), bigSaleInfo.getChecked() == 1 ? R.drawable.border_big_sale_select
                    : R.drawable.bg_big_sale_unselect));

            GlideLoader.getInstance().load(bigSaleInfo.getTagImageUrl()).transform(new GlideCornerBorderTransform(DensityUtil.dp2px(getActivityCtx(), 112f), 0))
                    .withFragment(this).into(ivBigSaleFilter);
        }
    }

    private void bindGoodsSection(SearchResultModel searchResult) {
        // Results with goods enable refresh, drop the no-result adapter, update the tracking label
        // and bind the page. An empty list disables refresh and shows the empty state.
        this.hasNextPage = searchResult.isNotLastPage();
        if (CollectionUtil.isNotEmpty(searchResult.getGoodsList())) {
            swipeRefreshLayout.setEnabled(true);
            noResultAdapter = null;
            buildFilterParamString();
            bindLoadedGoods(searchResult);
        } else {
            swipeRefreshLayout.setEnabled(false);
            showEmptyState();
        }
    }

    private void showEmptyState() {
        // Stops loading and load-more and makes sure a no-result adapter exists. If the chain was
        // cleared it is built, and any goods adapter is emptied so stale goods disappear.
        hideViewLoading();
        createNoResultAdapter();
        rvSearchResult.setVisibility(View.VISIBLE);
        rvSearchResult.setLoadingMore(false);
        rvSearchResult.loadMoreFinish(false);
        if (adapterList == null) {
            rebuildAdapterList();
        }
        if (couponGoodsAdapter != null) {
            couponGoodsAdapter.clear();
            couponGoodsAdapter.notifyDataSetChanged();
        }
    }

    private void bindLoadedGoods(SearchResultModel searchResult) {
        // Prepares the goods (nav properties and wish state) and the header adapters before the
        // chain is built, because rebuildAdapterList only adds adapters that exist at that moment.
        // A goods adapter is created only when the chain was cleared, and the result's image show
        // type is passed as its span count.
        rvSearchResult.setVisibility(View.VISIBLE);
        rvSearchResult.loadMoreFinish(searchResult.isNotLastPage());
        getResultHelper().fitNavPropertyList(getActivity(), searchResult.getGoodsList(), searchResult.getImgeShowType());
        syncWishStatus(searchResult.getGoodsList());
        bindTopRecommend(searchResult);
        bindCorrectKeyword(searchResult);
        bindSubtractWords(searchResult.getSubtractWords());

        if (adapterList == null) {
            createGoodsAdapter();
            setupGoodsLayout(searchResult.getImgeShowType());
            rebuildAdapterList();
        }
        appendGoodsList(searchResult.getGoodsList());
    }

    private void appendGoodsList(List<SearchResultGoodModel> modelList) {
        // Page 1 removes the old range and inserts the new list, while later pages insert after
        // the current count. Example: with 20 goods shown, a page of 20 more is inserted at 20 for
        // 20 items.
        if (paramModel.getCurrentPageNum() == 1) {
            couponGoodsAdapter.notifyItemRangeRemoved(0, couponGoodsAdapter.getItemCount());
            couponGoodsAdapter.setDataList(modelList);
            couponGoodsAdapter.notifyItemRangeInserted(0, modelList.size());
        } else {
            int itemCount = couponGoodsAdapter.getItemCount();
            couponGoodsAdapter.addAll(modelList);
            couponGoodsAdapter.notifyItemRangeInserted(itemCount, modelList.size());
        }
    }

    private void bindTopRecommend(SearchResultModel searchResult) {
        // Creates the recommend adapter the first time. Once it exists, only page 1 replaces its
        // list and refreshes its single item, marked as pending update.
        if (searchImgFilterAdapter == null) {
            createRecommendAdapter(searchResult.getTopRecommendInfoList());
        } else if (paramModel.getCurrentPageNum() == 1) {
            searchImgFilterAdapter.setPendingUpdate(true);
            searchImgFilterAdapter.setRecommendList(searchResult.getTopRecommendInfoList());
            searchImgFilterAdapter.notifyItemChanged(0);
        }
    }

    private void bindCorrectKeyword(SearchResultModel searchResult) {
        // A corrected keyword from the result builds a single-row adapter showing it beside the
        // typed value. Without one the adapter is dropped, so rebuildAdapterList leaves it out.
        if (TextUtils.isEmpty(searchResult.getCorrectedKeyword())) {
            correctKeywordAdapter = null;
        } else {
            correctKeywordAdapter = new AdapterCorrectKeyword(getContext(), searchResult.getCorrectedKeyword(), searchValue, this);
            correctKeywordAdapter.setLayoutHelper(new SingleLayoutHelper());
        }
    }

    private void bindSubtractWords(List<String> subtractWords) {
        // Handled on page 1 only. Words create the adapter or are added to the existing one, and
        // an empty list drops it.
        if (paramModel.getCurrentPageNum() == 1) {
            if (CollectionUtil.isNotEmpty(subtractWords)) {
                if (subtractWordsAdapter == null) {
                    subtractWordsAdapter = new AdapterSubtractWords(getContext(), subtractWords, this, false);
                    subtractWordsAdapter.setLayoutHelper(new SingleLayoutHelper());
                } else {
                    subtractWordsAdapter.addAll(subtractWords);
                    subtractWordsAdapter.notifyItemChanged(0);
                }
            } else {
                subtractWordsAdapter = null;
            }
        }
    }

    private void rebuildAdapterList() {
        // Builds the chain in a fixed order, skipping nulls: corrected keyword, subtract words,
        // recommend, no-result, then goods. The chain is then attached to the list.
        adapterList = new ArrayList<>();
        if (correctKeywordAdapter != null) {
            adapterList.add(correctKeywordAdapter);
        }
        if (subtractWordsAdapter != null) {
            adapterList.add(subtractWordsAdapter);
        }
        if (searchImgFilterAdapter != null) {
            adapterList.add(searchImgFilterAdapter);
        }
        if (noResultAdapter != null) {
            adapterList.add(noResultAdapter);
        }
        if (couponGoodsAdapter != null) {
            adapterList.add(couponGoodsAdapter);
        }

        headerAdapter.setAdapters(adapterList);
        rvSearchResult.setAdapter(headerAdapter);
    }

    private void buildFilterParamString() {
        // Builds the goods adapter's tracking label: the sort, then type&id for top-level params
        // or type&parent:id for child params, each followed by a comma, then the price. Example:
        // sort 2, params (type 1, parent 0, id 5) and (type 2, parent 7, id 9), and price 10-20
        // give sort2|1&5,2&7:9,|price10-20.
        if (couponGoodsAdapter == null) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CollectionUtil.size(paramModel.getFilterInfoList()); i++) {
            FilterInfoParamModel param = paramModel.getFilterInfoList().get(i);
            if (param.getParentId() == 0) {
                builder.append(param.getType()).append("&").append(param.getId()).append(",");
            } else {
                builder.append(param.getType()).append("&").append(param.getParentId()).append(":").append(param.getId()).append(",");
            }
        }
        if (!TextUtils.isEmpty(paramModel.getPrice())) {
            builder.append("|price").append(paramModel.getPrice());
        }
        builder.insert(0, "sort" + paramModel.getSort() + "|");
        couponGoodsAdapter.setTrackingLabel(builder.toString());
    }

    /**
     * 与收藏页面同步商品收藏状态
     */
    private void syncWishStatus(List<SearchResultGoodModel> goodsList) {
        // Skipped when the wish list holds nothing. Otherwise each goods item that is not a nav
        // property gets its wished flag by looking up its goods id as a string.
        if (CollectionUtil.isEmpty(WishListHelper.getAllGoods())) {
            return;
        }
        for (SearchResultGoodModel searchGoodModel : goodsList) {
            if (searchGoodModel == null || searchGoodModel.getGoodsGeneralModel() == null || searchGoodModel.isSearchNavProp()) {
                continue;
            }
            searchGoodModel.getGoodsGeneralModel().setWished(WishListHelper.isGoodsCollected(String.valueOf(searchGoodModel.getGoodsGeneralModel().getGoodsId())));
        }
    }

    private void trackSearchResult(SearchResultModel searchResult) {
        // Reports only when doReSearch is set, which happens on the first load and after
        // researchKeyword; refreshes, sorts and filter changes do not report. A null result or
        // null page info counts as 0 goods, with an empty res value.
        if (!recordModel.isDoReSearch()) {
            return;
        }
        PageInfoModel pageInfo = searchResult != null ? searchResult.getPageInfo() : null;
        countlyParam.setGoodsNum(pageInfo == null ? 0L : pageInfo.getTotal());
        getAnaly().sendEvent("search_result",
                new String[]{"key", "lbl", "num", "cueword", "srid", "res", "lcm"},
                new String[]{paramModel.getSearchValue(),
                        LanguageManager.getInstance().getAppLanguageName(),
                        countlyParam.getGoodsNum() + "",
                        countlyParam.getCueWord(),
                        String.valueOf(srid),
                        searchResult == null ? "" : searchResult.getCommonInfo(),
                        paramModel.getPromoteSn()});

        FirebaseTracker.getInstance().logEvent("view_search_results", "search_term", paramModel.getSearchValue());
    }

    private void createGoodsAdapter() {
        // Each new goods adapter starts empty and carries the root spm, the current srid, the item
        // click listener and the promote sn as its lcm code.
        couponGoodsAdapter = new AdapterCouponGoods(getActivity(), new ArrayList<>(), this, getViewTraceModel().getRootSpm(), srid);
        couponGoodsAdapter.setOnRecyclerItemClickListener(goodsItemClickListener);
        couponGoodsAdapter.setLcmCode(paramModel.getPromoteSn());
    }

    /**
     * 设置商品布局属性，如布局类型，列数
     */
    private void setupGoodsLayout(int spanCount) {
        // List mode uses the spacing layout, and grid mode builds a grid with the span count. The
        // span count is stored in both modes so rebuildGoodsAdapter can reuse it.
        if (couponGoodsAdapter == null) {
            return;
        }
        com.alibaba.android.vlayout.LayoutHelper layoutHelper = (showType == 1) ? new com.selritix.jollychic.ui.sale.category.newlist.CategoryListHelper().createSpacingLayout(getActivity()) : CategoryListHelper.createGridLayoutHelper(getActivityCtx(), spanCount);
        couponGoodsAdapter.setLayoutHelper(layoutHelper);
        couponGoodsAdapter.setLayoutMode(showType);
        couponGoodsAdapter.setGridSpanCount(spanCount);
    }

    private void createRecommendAdapter(List<TopRecommendInfoModel> recommendList) {
        // An empty list creates no adapter, which leaves recommendations out of the chain;
        // otherwise the adapter gets a single-row layout with a 12 dp top margin.
        if (CollectionUtil.isEmpty(recommendList)) {
            return;
        }
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setMarginTop(DensityUtil.dp2px(getActivityCtx(), 12));

        searchImgFilterAdapter = new AdapterSearchResultImgFilter(getActivity(), null, recommendList, recommendClickListener, getAnaly(), searchValue);
        searchImgFilterAdapter.setLayoutHelper(helper);
    }

    private void bindSuggestList(PromoteInfoModel promoteInfo) {
        // Page 1 only. The suggest bar shows when the promotion has suggest filters,
        // SortPopupHelper updates the separator to match, and the adapter is set up only while the
        // bar is visible.
        if (paramModel.getCurrentPageNum() == 1) {
            if (promoteInfo != null) {
                ArrayList<SuggestFilterInfoModel> list = promoteInfo.getSuggestInfoList();
                rlvSuggestFilter.setVisibility(CollectionUtil.isNotEmpty(list) ? View.VISIBLE : View.GONE);
                new SortPopupHelper().updateVisibility(sortFilterSeparator, rlvSuggestFilter);
                if (rlvSuggestFilter.getVisibility() == View.VISIBLE) {
                    setupSuggestAdapter(list);
                }
            } else {
                rlvSuggestFilter.setVisibility(View.GONE);
            }
        }
    }

    private void showFbjEntry() {
        // Changes visibility only when the row is in the opposite state; hideFbjEntry below works
        // the same way.
        if (rlFbj.getVisibility() == View.GONE) {
            rlFbj.setVisibility(View.VISIBLE);
        }
    }

    private void hideFbjEntry() {
        if (rlFbj.getVisibility() == View.VISIBLE) {
            rlFbj.setVisibility(View.GONE);
        }
    }

    private void setupSuggestAdapter(ArrayList<SuggestFilterInfoModel> list) {
        // The first call attaches a new adapter with the click listener; later calls swap in the
        // list and redraw.
        if (suggestFilterAdapter == null) {
            suggestFilterAdapter = new AdapterSuggestFilter(getActivity(), list);
            suggestFilterAdapter.setOnItemClickListener(suggestClickListener);
            rlvSuggestFilter.setAdapter(suggestFilterAdapter);
        } else {
            suggestFilterAdapter.setList(list);
            rlvSuggestFilter.getAdapter().notifyDataSetChanged();
        }
    }

    private void toggleGo2Top(boolean isNoResult) {
        // Acts only when told there is no result, passing 9 to the go-to-top layout.
        if (!isNoResult) {
            return;
        }
        mLayoutGo2Top.updateVisiblePosition(9);
    }

    private void createNoResultAdapter() {
        // Created once per cleared chain, using the empty type of the current search type.
        if (noResultAdapter == null) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            noResultAdapter = new AdapterSearchNoResult(getContext(), this);
            noResultAdapter.setEmptyType(paramModel.getSearchTypeModel().getSearchType());
            noResultAdapter.setLayoutHelper(layoutHelper);
        }
    }

    private void refreshSortSelection() {
        // Resets the popup's highlighted sort to the first entry; does nothing before the popup
        // has been built.
        if (CollectionUtil.isEmpty(sortList) || sortAdapter == null) {
            return;
        }
        SortNameModel sortDefault = sortList.get(0);
        sortAdapter.setSelectedSort(sortDefault);
        sortAdapter.notifyDataSetChanged();
    }

    private void refreshFilterHighlight() {
        // Colours the filter label with the theme colour and sets its check icon while any filter
        // param is set; otherwise the label is grey.
        boolean isSelectFilter = CollectionUtil.isNotEmpty(paramModel.getFilterInfoList());
        tvFilter.setTextColor(ContextCompat.getColor(getActivityCtx(), isSelectFilter ? R.color.m_base_global_theme : R.color.grey_font3));
        FilterDialogHelper.setFilterCheckIcon(tvFilter, isSelectFilter);
    }

    /**
     * suggest子筛选弹窗显示时，同步最新的子筛选项
     *
     * @param promoteInfo 营销信息
     */
    private void refreshSuggestSubPopup(PromoteInfoModel promoteInfo) {
        // Acts only while the sub-filter popup is showing and a page-1 result arrived. The suggest
        // entry with the selected one's id replaces it in recordModel, and its fresh sub-filters
        // are pushed into the popup so the checks match the new result.
        if (suggestPopup == null || !suggestPopup.isShowing() || paramModel.getCurrentPageNum() != 1) {
            return;
        }
        if (promoteInfo != null) {
            for (int i = 0; i < CollectionUtil.size(promoteInfo.getSuggestInfoList()); i++) {
                SuggestFilterInfoModel info = promoteInfo.getSuggestInfoList().get(i);
                if (info.getId() == recordModel.getSelectSuggestFilter().getId()) {
                    recordModel.setSelectSuggestFilter(info);
                    CategoryHelper.updateCouponFilterPopup(suggestPopup, info.getSubFilterInfoList());
                }
            }
        }
    }

    /**
     * 点击进行排序，跳出排序列表
     */
    private void onSortClick() {
        showSortPopup();
    }

    /**
     * 应用排序
     *
     * @param info         info
     * @param updateSpinner updateSpinner
     */
    private void applySort(SortNameModel info, boolean updateSpinner) {
        // Marks the coming request as a sort refresh, so a failure shows the sort toast, and marks
        // the next popup dismissal as caused by a selection. changeSort records whether the id
        // differs: current sort 0 with 2 picked gives true, so the dismiss event logs 2 rather
        // than cancel. The list reloads from page 1; with updateSpinner the popup closes and the
        // pick is highlighted.
        recordModel.setSortRefresh(true);
        recordModel.setSelectDismiss(true);
        //记录排序是否发生变化
        recordModel.setChangeSort(paramModel.getSort() != info.getSortId());

        paramModel.setSort(info.getSortId());
        paramModel.setCurrentPageNum(1);
        getMsgBox().showLoading();
        requestSearch();

        if (updateSpinner) {
            if (sortPopup != null) {
                sortPopup.dismiss();
            }
            if (sortAdapter != null) {
                sortAdapter.setSelectedSort(info);
                sortAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setTextColorAndArrow(TextView tv, @ColorRes int color, @DrawableRes int res) {
        // Sets the text colour and puts the arrow drawable on the end side, following layout
        // direction.
        tv.setTextColor(ContextCompat.getColor(getActivityCtx(), color));
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, res, 0);
    }

    private void showSortPopup() {
        // The popup, its adapter and the sort list are built once, pairing the sort names with ids
        // from the sort_id_new array. Each click then shows the popup below tvSort, shifted by 16
        // dp and 8 dp.
        if (sortPopup == null) {
            sortList = SearchUtilsKt.buildSortNameModels(CategoryHelper.getSortNames(getActivityCtx()), getActivityCtx().getResources().getIntArray(R.array.sort_id_new));
            sortAdapter = new SortSpinnerAdapter(getContext(), sortList);
            sortPopup = new SortPopupHelper().createSortPopup(getActivity(), sortAdapter, sortItemClickListener);
            sortPopup.setOnDismissListener(sortDismissListener);
        }
        sortPopup.showAsDropDown(tvSort, DensityUtil.dp2px(getActivityCtx(), 16), DensityUtil.dp2px(getActivityCtx(), 8));
    }

    /**
     * 显示筛选dialog
     */
    private void showFilterDialog() {
        // Needs a result. The first open goes through the navigator and shows the dialog once it
        // is created. Later opens push the latest result into the kept dialog and show its window
        // again. Both paths mark the dialog as open.
        if (searchResult == null) {
            return;
        }
        if (filterDialog == null) {
            openFilterDialog();
            recordModel.setFilterDialogOpen(true);
        } else if (filterDialog.getDialog() != null) {
            updateFilterDialogResult();
            filterDialog.getDialog().show();
            recordModel.setFilterDialogOpen(true);
        }
    }

    private void openFilterDialog() {
        // The filter dialog receives the live paramModel, the current result and the srid.
        DialogFilterViewParams viewParams = new DialogFilterViewParams(getViewTraceModel());
        viewParams.setSearchDialogParams(buildFilterParam(paramModel, searchResult, srid));
        //跳转 filter
        getNavi().showDialog("/app/ui/sale/category/dialog/FragmentDialogFilter", viewParams, this::onFilterDialogCreated);
    }

    private void onFilterDialogCreated(FragmentDialogMvpBase fragment) {
        // Keeps the created dialog and shows it with request code 1004, which onDialogCallback
        // matches.
        filterDialog = (FragmentDialogFilter) fragment;
        filterDialog.showDialog2(getActivity().getSupportFragmentManager(), this, (short) 1004);
    }

    private DialogSearchFilterParamModel buildFilterParam(GetSearchResultParamModel paramModel, SearchResultModel srModel, long srid) {
        DialogSearchFilterParamModel dialogParam = new DialogSearchFilterParamModel();
        dialogParam.setParamModel(paramModel);
        dialogParam.setSearchResultModel(srModel);
        dialogParam.setSrid(srid);
        return dialogParam;
    }

    /**
     * 收藏按钮点击
     */
    private void onWishClick(View v) {
        // The view tag holds the goods position in the adapter's data list. The wish request
        // carries that position, the goods model, the view, the adapter, and the srid as its
        // timestamp.
        int position = (int) v.getTag();
        SearchResultGoodModel broadSearchModel = couponGoodsAdapter.getDataList().get(position);
        if (broadSearchModel == null || broadSearchModel.getGoodsGeneralModel() == null) {
            return;
        }
        WishListParams wishParams = WishListHelper.createParams(position, broadSearchModel.getGoodsGeneralModel().getGoodsId(), broadSearchModel.getGoodsGeneralModel(), v, couponGoodsAdapter);
        wishParams.setTimestamp(srid);
        WishListHelper.handleWishClick(this, wishParams);
    }

    private void onCancelSearch() {
        // Closes the filter dialog, then lets jumpCallback leave with the current keyword and the
        // last built search bundle, which may be null.
        dismissFilterDialog();
        jumpCallback.doCancel(this, paramModel == null ? "" : paramModel.getSearchValue(), getSearchBundle());
    }

    @Override
    public void onKeyBack() {
        onCancelSearch();
    }

    private void scrollToTop() {
        // Expands the title bar and stops any fling before jumping to the first item, so the fling
        // does not keep moving the list afterward.
        mAppBarSearchResult.setExpanded(true);
        rvSearchResult.stopScroll();
        rvSearchResult.scrollToPosition(0);
    }

    /**
     * Casts the kept dialog to FragmentDialogFilter to push the current result into it.
     */
    private void updateFilterDialogResult() {
        ((FragmentDialogFilter) filterDialog).onSearchResultLoaded(searchResult);
    }

    private Bundle buildSearchBundle(int searchFlag, String searchValue) {
        // Packs the search flag, the keyword and whether the current result has a deep link for
        // the search page.
        Bundle bundle = new Bundle();
        bundle.putInt("key_search_flag", searchFlag);
        bundle.putString("key_search_value", searchValue);
        bundle.putBoolean("key_search_is_deeplink_back", getResultHelper().hasDeepLink(searchResult));
        return bundle;
    }

    private void navigateToSearch() {
        // Uses the keyword from paramModel, not the bundle's value, together with the last built
        // bundle.
        jumpCallback.navigateToSearch(this, paramModel.getSearchValue(), getSearchBundle());
    }

    private void openDeepLink(String deepLink) {
        DeepLinkManager.processDeepLink4AppInner(this, deepLink);
    }

    private void onSearchTextClick(View view) {
        // Removes a keyword tag from the title, sending the delete event first while the tag is
        // still in the container. If it is the only child left, the user goes to the search page
        // with flag 2 and an empty keyword. Otherwise the tag is removed, the keyword is rebuilt
        // from the rest, the sticky category and alternate nav property are set to -1, and page 1
        // is searched without adding a tag.
        if (!(view instanceof TextView)) {
            return;
        }
        TextView tv = (TextView) view;
        getResultHelper().sendFilterDeleteEvent(this, tv, llSearchContainer);
        if (llSearchContainer.getChildCount() <= 1) {
            searchBundle = buildSearchBundle(2, "");
            navigateToSearch();
        } else {
            llSearchContainer.removeView(view);
            //更新当前最新的关键字搜索
            paramModel.setSearchValue(getResultHelper().getFilterTitleKeyword(llSearchContainer));
            //确定关键字和类目不会重叠
            paramModel.setSelectedStickyCatId(-1);
            //删除关键字后还是要搜索
            paramModel.setSelectedAlternateNavProertyId(-1);
            searchKeyword("");
        }
    }

    /**
     * 搜索关键字 或 删除标签
     *
     * @param keyword null if none
     */
    private void searchKeyword(@Nullable String keyword) {
        // A non-empty keyword is added as a title tag before the page-1 request, which is not
        // marked as a sort refresh.
        if (!TextUtils.isEmpty(keyword)) {
            getResultHelper().addTitleOrHintView(getActivity(), llSearchContainer, keyword, this);
        }
        recordModel.setSortRefresh(false);
        paramModel.setCurrentPageNum(1);
        requestSearch();
    }

    private void saveSearchHistory() {
        // Runs the new search before posting the save-history event with the same keyword.
        researchKeyword(searchValue);
        GlobalEventManager.getInstance().notice(new EventParams("action_save_search_history", searchValue));
    }

    private void researchKeyword(String keyword) {
        // Full new search: marks the result for tracking, resets the request params and views,
        // clears the header adapters and the chain, then requests. The goods adapter stays until
        // bindLoadedGoods finds the chain null and creates a new one.
        recordModel.setDoReSearch(true);
        resetSearchParams(keyword);
        resetSearchView();
        clearAdapters();
        requestSearch();
    }

    private void clearAdapters() {
        // Drops the header adapters and the chain but keeps couponGoodsAdapter, so showEmptyState
        // can still empty it.
        searchImgFilterAdapter = null;
        correctKeywordAdapter = null;
        noResultAdapter = null;
        subtractWordsAdapter = null;
        adapterList = null;
    }

    private void resetSearchView() {
        // Resets the sort and filter highlights, rebuilds the title tags from the new keyword, and
        // hides the list until the next result makes it visible.
        refreshSortSelection();
        refreshFilterHighlight();
        toggleGo2Top(false);

        llSearchContainer.removeAllViews();
        getResultHelper().addTitleOrHintView(getActivity(), llSearchContainer, paramModel.getSearchValue(), this);
        rvSearchResult.setVisibility(View.GONE);
    }

    private void resetSearchParams(String value) {
        // Also sets the sticky category and alternate nav property to -1 and has the presenter
        // reset the suggest filter state.
        resetSearchRequest();
        paramModel.setSearchValue(value);
        paramModel.setSelectedAlternateNavProertyId(-1);
        paramModel.setSelectedStickyCatId(-1);
        ((CouponGoodsContract.SubPresenter) getPre().getSub()).resetSuggestFilterInfo();
    }

    /**
     * 切换FBJ筛选
     */
    private void onFbjToggle() {
        // Reads the switch after it toggled and copies the state into fbjFilterInfo, which
        // bindSuggestFilter set before the switch row was shown. The FBJ param is added or
        // removed, and page 1 is requested.
        fbjFilterInfo.setChecked(scFbj.isChecked() ? 1 : 0);
        if (fbjFilterInfo.isChecked()) {
            FilterDialogHelper.addCheckedSuggestParam(paramModel.getFilterInfoList(), fbjFilterInfo);
        } else {
            FilterDialogHelper.removeFilterParam(paramModel.getFilterInfoList(), fbjFilterInfo);
        }
        paramModel.setCurrentPageNum(1);
        //快速搜索点击
        getAnaly().sendEvent("listpage_fbj_click", new String[]{"srid", "lcm"}, new String[]{String.valueOf(srid), paramModel.getPromoteSn()});

        requestSearch();
    }

    private void hideFilterLayout() {
        // Binds the filter button's click listener after each result that is not a deep link, so
        // the button responds only once such a result exists.
        bindClickListeners(tvFilter);
    }

    private void trackEvent(@NotNull String eventName) {
        // Sends the event with the promote sn as its lcm param.
        getAnaly().sendEvent(eventName, new String[]{"lcm"}, new String[]{paramModel.getPromoteSn()});
    }

    private void trackSortClick() {
        // 搜索结果页排序（点击）
        getAnaly().sendEvent("search_sorts_click", new String[]{"lbl", "key", "srid", "lcm"},
                new String[]{recordModel.isChangeSort() ? paramModel.getSort() + "" : "cancel", paramModel.getSearchValue(), String.valueOf(srid), paramModel.getPromoteSn()});
    }

    /**
     * 点击搜索结果页，Suggets栏
     * @param label 子筛选项id
     */
    private void trackSuggestClick(String label) {
        // An empty label is sent as the text null; res carries the id of the selected suggest
        // filter.
        getAnaly().sendEvent("search_suggest_click",
                new String[]{"key", "lbl", "res", "srid", "lcm"},
                new String[]{paramModel.getSearchValue(),
                        TextUtils.isEmpty(label) ? "null" : label,
                        recordModel.getSelectSuggestFilter().getId() + "", String.valueOf(srid), paramModel.getPromoteSn()});
    }

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> onRefresh();

    private void onRefresh() {
        // Pull-to-refresh reloads page 1 with promote info, so the banner and suggest bar are
        // refreshed; an inactive fragment ignores it.
        if (!BusinessFragmentBase.isActive(this)) {
            return;
        }
        recordModel.setSortRefresh(false);
        paramModel.setCurrentPageNum(1);
        paramModel.setNeedPromoteInfo(1);
        requestSearch();
    }

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> onLoadMore();

    private void onLoadMore() {
        // A request goes out, without promote info, only while hasNextPage is set, so
        // processSearchResult keeps the page-1 banner. The stored page number then goes one
        // higher: page 1 with more pages becomes 2, while without a next page it stays 1.
        int pageNum = paramModel.getCurrentPageNum();
        if (hasNextPage) {
            recordModel.setSortRefresh(false);
            pageNum += 1;
            paramModel.setNeedPromoteInfo(0);
            requestSearch();
        }
        paramModel.setCurrentPageNum(pageNum);
    }

    private AdapterRecyclerBase.OnRecyclerItemClickListener goodsItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View v, int position) {
            // Goods clicks carry the goods model as the view tag. The tracked position subtracts
            // the adapter's range count from the clicked position.
            Object tag = v.getTag();
            if (tag instanceof SearchResultGoodModel) {
                openGoodsDetail((SearchResultGoodModel) tag, position - couponGoodsAdapter.getRangeCount());
            }
        }

        private void openGoodsDetail(SearchResultGoodModel model, int position) {
            // Nav-property items and items without goods data open nothing. The detail page gets
            // the url key, a fast flag from param id 60, the srid and the tracking code.
            if (model == null || model.getGoodsGeneralModel() == null || model.isSearchNavProp()) {
                return;
            }

            GoodsGeneralModel goodsGeneralModel = model.getGoodsGeneralModel();
            GoodsDetailViewParams viewParams = new GoodsDetailViewParams.Builder(goodsGeneralModel.getGoodsId())
                    .setTracingCode(goodsGeneralModel.getUrlKey())
                    .isFast(FilterDialogHelper.containsParamId(paramModel.getFilterInfoList(), 60))
                    .setTimeStamp(String.valueOf(srid))
                    .setLcId(goodsGeneralModel.getBiTrackingCode())
                    .build();
            GoodsDetailNavigator.openGoodsDetail(FragmentCouponGoods.this, viewParams);
            trackGoodsClick(position, goodsGeneralModel);
        }
    };

    private AdapterRecyclerBase.OnRecyclerItemClickListener recommendClickListener = (v, position) -> onRecommendItemClick(v, position);

    private void onRecommendItemClick(View v, int position) {
        // Out-of-range positions are ignored. A recommend tab sets the sticky category id to its
        // data id and searches with its name added as a title tag.
        List<TopRecommendInfoModel> recommendList = searchImgFilterAdapter.getRecommendList();
        if (CollectionUtil.isEmpty(recommendList) || position > recommendList.size() - 1 || position < 0) {
            return;
        }
        TopRecommendInfoModel info = recommendList.get(position);
        paramModel.setSelectedStickyCatId(info.getDataId());
        searchKeyword(info.getRecommendName());

        getAnaly().sendEvent("recommendtab_click",
                new String[]{"key", "pos", "type", "lbl", "srid"},
                new String[]{searchValue, String.valueOf(position), String.valueOf(info.getType()), String.valueOf(info.getDataId()), String.valueOf(srid)});
    }

    private AdapterRecyclerBase.OnRecyclerItemClickListener suggestClickListener = (v, position) -> onSuggestFilterItemClick(v, position);

    private void onSuggestFilterItemClick(View v, int position) {
        // Does nothing without promote info or for an out-of-range position. Entries with
        // sub-filters expand and open the sub-filter popup without sending a request. Entries
        // without sub-filters toggle their checked state, add or remove their param and reload
        // page 1.
        if (promoteInfo == null || CollectionUtil.size(promoteInfo.getSuggestInfoList()) <= position || position < 0) {
            return;
        }
        SuggestFilterInfoModel info = promoteInfo.getSuggestInfoList().get(position);
        recordModel.setSelectSuggestFilter(info);
        if (CollectionUtil.isNotEmpty(info.getSubFilterInfoList())) {
            suggestFilterAdapter.setExpanded(info.getId(), true);
            suggestFilterAdapter.notifyDataSetChanged();
            showSuggestSubPopup(info);
        } else {
            info.setChecked(info.isChecked() ? 0 : 1);
            if (info.isChecked()) {
                FilterDialogHelper.addCheckedSuggestParam(paramModel.getFilterInfoList(), info);
            } else {
                FilterDialogHelper.removeFilterParam(paramModel.getFilterInfoList(), info);
            }
            paramModel.setCurrentPageNum(1);
            requestSearch();

            trackEvent("listpage_filter_bottom_click");
        }
    }

    private AdapterRecyclerBase.OnRecyclerItemClickListener subFilterClickListener = (v, position) -> onSubFilterItemClick(v, position);

    private void onSubFilterItemClick(View v, int position) {
        // Toggles the clicked sub-filter. Checking first removes the params that
        // FilterDialogHelper.removeType1Params matches and then adds this one, so it replaces
        // them; unchecking removes its own param. The presenter gets the new state, page 1 is
        // requested with loading shown, and the popup closes.
        if (CollectionUtil.size(recordModel.getSelectSuggestFilter().getSubFilterInfoList()) <= position || position < 0) {
            return;
        }
        SubSuggestFilterInfoModel info = recordModel.getSelectSuggestFilter().getSubFilterInfoList().get(position);
        int checked = info.isChecked() ? 0 : 1;

        recordModel.setSelectSubSuggestFilter(info);
        if (checked == 1) {
            FilterDialogHelper.removeType1Params(paramModel.getFilterInfoList());
            FilterInfoParamModel param = SearchUtilsKt.toFilterParamFromBase(info);
            paramModel.getFilterInfoList().add(param);
        } else {
            FilterDialogHelper.removeFilterParam(paramModel.getFilterInfoList(), info);
        }
        ((CouponGoodsContract.SubPresenter) getPre().getSub()).changeSelectCategory(info, checked);
        paramModel.setCurrentPageNum(1);
        getMsgBox().showLoading();
        requestSearch();

        trackSuggestClick(String.valueOf(info.getId()));
        if (suggestPopup != null) {
            suggestPopup.dismiss();
        }
    }

    private void showSuggestSubPopup(SuggestFilterInfoModel info) {
        // Each open creates a new popup and stores it in suggestPopup, which
        // refreshSuggestSubPopup and the done and reset clicks use.
        suggestPopup = CategoryHelper.createCouponFilterPopup(getActivity(), info.getSubFilterInfoList(), subFilterClickListener, this, getTagGAScreenName());
        suggestPopup.setOnDismissListener(suggestDismissListener);
        suggestPopup.showAsDropDown(rlvSuggestFilter);
    }

    /**
     * sort下拉列表项点击
     */
    private AdapterView.OnItemClickListener sortItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignored while the fragment is inactive. Otherwise the pick is stored on tvSort,
            // which turns theme-coloured with the red arrow, and the sort is applied.
            if (!BusinessFragmentBase.isActive(FragmentCouponGoods.this)) {
                return;
            }
            SortNameModel info = (SortNameModel) sortAdapter.getItem(position);
            tvSort.setTag(info);
            setTextColorAndArrow(tvSort, R.color.m_base_global_theme, R.drawable.ic_list_arrow_down_red);
            applySort(info, true);
        }
    };

    private PopupWindow.OnDismissListener sortDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // A dismissal not caused by a selection resets changeSort, so an outside tap logs
            // cancel. The flag is cleared for the next open, and the sort event is sent on every
            // dismissal.
            if (!recordModel.isSelectDismiss()) {
                recordModel.setChangeSort(false);
            }
            recordModel.setSelectDismiss(false);
            trackSortClick();
        }
    };

    private PopupWindow.OnDismissListener suggestDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // Collapses the selected suggest entry in the bar whenever the sub-filter popup
            // closes.
            suggestFilterAdapter.setExpanded(recordModel.getSelectSuggestFilter().getId(), false);
            suggestFilterAdapter.notifyDataSetChanged();
        }
    };

    private void dismissFilterDialog() {
        // Dismisses allowing state loss and drops the reference only when the dialog is visible
        // and this fragment is active; a hidden dialog is kept for reuse.
        if (filterDialog != null && BusinessFragmentBase.isActive(this) && filterDialog.isVisible()) {
            filterDialog.dismissAllowingStateLoss();
            filterDialog = null;
        }
    }

    private SearchResultHelper getResultHelper() {
        // Created on first use.
        if (resultHelper == null) {
            resultHelper = new SearchResultHelper();
        }
        return resultHelper;
    }

    private void trackGoodsClick(int position, GoodsGeneralModel goodsGeneralModel) {
        // Handles a null goods model: it sends empty strings and a price range built from 0.0 and
        // 0.0.
        getAnaly().sendEvent("goods_click",
                new String[]{"gid", "pos", "alt", "prc", "key", "srid", "flag"},
                new String[]{goodsGeneralModel != null ? String.valueOf(goodsGeneralModel.getGoodsId()) : "",
                        String.valueOf(position),
                        goodsGeneralModel != null ? goodsGeneralModel.getBiTrackingCode() : "",
                        BusinessUtils.formatPriceRange(goodsGeneralModel != null ? goodsGeneralModel.getShopPrice() : 0.0, goodsGeneralModel != null ? goodsGeneralModel.getPromotePrice() : 0.0),
                        searchValue, String.valueOf(srid), goodsGeneralModel != null ? goodsGeneralModel.getBiFlag() : ""});
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_coupon_goods;
    }

    @Override
    public String getTagGAScreenName() {
        return "MyCoupon_UseNow";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20046;
    }

    public CouponGoodsContract.SubView refreshExposure() {
        return this;
    }
}
