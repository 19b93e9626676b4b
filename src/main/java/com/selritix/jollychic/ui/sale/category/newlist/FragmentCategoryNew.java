/*
 * Shows one category tab's goods list and keeps a sort and filter state, filterModel, which every
 * page request sends to the presenter. The presenter answers through showGoods: page 1 replaces
 * the list and later pages append to it. The load-more and pull-to-refresh listeners ask for the
 * next page or page 1 again. The first load happens in bindData only for the selected tab or once
 * the parent is marked loaded; otherwise it waits for the first fragment result or for recreation.
 * The sort popup, filter dialog and suggest toggle each change filterModel and reload page 1, and
 * filter and suggest state are reported to an ActivityCategoryContainer host.
 */
package com.selritix.jollychic.ui.sale.category.newlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.common.tool.DensityUtil;
import com.selritix.android.libs.common.tool.ViewUtils;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.dialog.FragmentDialogMvpBase;
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel;
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase;
import com.selritix.jollychic.base.base.fragment.helper.BusinessFragmentBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.common.analytics.model.ImpressParamsModel;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.base.widget.message.DefaultMsgBox;
import com.selritix.jollychic.base.widget.message.IMsgBox;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.goods.sku.SkuViewUtils;
import com.selritix.jollychic.ui.sale.category.CategoryHelper;
import com.selritix.jollychic.ui.sale.category.SortSpinnerAdapter;
import com.selritix.jollychic.ui.sale.category.dialog.FilterDialogHelper;
import com.selritix.jollychic.ui.sale.category.dialog.FragmentDialogFilter;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogCategoryViewParams;
import com.selritix.jollychic.ui.sale.category.dialog.model.DialogFilterViewParams;
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams;
import com.selritix.jollychic.ui.sale.category.newlist.model.CategoryNewViewParams;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.search.SortPopupHelper;
import com.selritix.jollychic.ui.sale.search.filter.model.BaseFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel;
import com.selritix.jollychic.ui.sale.search.result.model.SortNameModel;
import com.selritix.jollychic.ui.sale.search.search.SearchUtilsKt;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ui/sale/category/newlist/FragmentCategoryNew")
public class FragmentCategoryNew extends FragmentForViewPagerBase
    implements CategoryNewListContract.View2 {
    private static final String TAG = "Jollychic:" + FragmentCategoryNew.class.getSimpleName();

    @BindView(R.id.category_goods_history_and_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;

    @BindView(R.id.rv_category_good_list)
    RecyclerViewLoadMore rvGoodsList;

    @BindView(R.id.sr_category_good)
    SwipeRefreshLayoutForJollyChic srRefresh;
    private SortSpinnerAdapter sortAdapter;
    private CategoryGoodsRemoteModel goodsRemoteModel;
    private AdapterCategoryGoods goodsAdapter;
    private CategoryFilterModel filterModel;
    private DelegateAdapter delegateAdapter;
    private SuggestFilterInfoModel suggestFilter;
    private CategoryContainerCallback containerCallback;
    private CategoryListHelper categoryHelper;
    @BindView(R.id.pb_category_goods_loading)
    ProgressBar pbLoading;
    @BindView(R.id.view_category_goods_empty)
    GlobalEmptyView vEmpty;

    /**
     * Set once a first-page load has started, so that onFragmentResultReceived does not request it
     * a second time.
     */
    private boolean dataRequested = false;
    /**
     * Recomputed on each page 1 and only read when a new goods adapter is built.
     */
    private boolean showTitle;
    private PopupWindow sortPopup;
    private FragmentDialogFilter filterDialog;
    /**
     * True from showFilterDialog until onDialogCallback. While it is true, loadViewParams leaves
     * the filter dialog visible.
     */
    private boolean filterDialogShowing;

    private AdapterRecyclerBase.OnRecyclerItemClickListener itemClickListener = this::onGoodsItemClick;
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = this::requestLoadMore;
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = this::requestRefresh;

    /**
     * Sort choices from the popup are dropped once the fragment is no longer active.
     */
    private AdapterView.OnItemClickListener sortItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            if (!BusinessFragmentBase.isActive(FragmentCategoryNew.this)) {
                return;
            }
            SortNameModel sortModel = (SortNameModel) sortAdapter.getItem(position);
            onSortSelected(sortModel);
        }
    };
    private PopupWindow.OnDismissListener sortDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            // selectDismiss is true only when onSortSelected closed the popup, so any other
            // dismissal clears changeSort and the event reports "cancel". For example, with
            // current sort 0, picking id 2 keeps changeSort true and the event carries "2", while
            // tapping outside gives "cancel". The flag is then reset for the next opening.
            if (!filterModel.isSelectDismiss()) {
                filterModel.setChangeSort(false);
            }
            filterModel.setSelectDismiss(false);
            sendSortEvent();
        }
    };

    @Override
    @ViewCode
    public int getViewCode() {
        return 20012;
    }

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_category_new;
    }

    @Override
    public void initVariable(@NonNull Bundle saveInstanceState) {
        // A fresh model starts with sort type 0 and an empty filter list, and is sent unchanged
        // with the first page request.
        filterModel = new CategoryFilterModel();
        filterModel.setFilterInfoList(new ArrayList<>(2));
        filterModel.setSortType(0);
    }

    @Override
    public void initListener(@NonNull Bundle saveInstanceState) {
        rvGoodsList.setOnLoadMoreListener(loadMoreListener);
        srRefresh.setOnRefreshListenerForJollyChic(refreshListener);
        mLayoutGo2TopAndHistory.setListener(this, this, rvGoodsList);
    }

    @Override
    public void initAdapter(@NonNull Bundle saveInstanceState) {
        // The delegate adapter is created here but is only attached to the RecyclerView in
        // createGoodsAdapter, when the first goods adapter is added.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvGoodsList.setLayoutManager(layoutManager);
    }

    @Override
    public void bindData(@NonNull Bundle saveInstanceState) {
        // The host is read as an ActivityCategoryParent, whose loaded flag this method also sets.
        // A null activity only skips that check.
        ActivityCategoryParent parent = (ActivityCategoryParent) getActivity();
        boolean selectedCurrent = ((CategoryNewViewParams) getViewParams()).getSelectPosition()
                == ((CategoryNewViewParams) getViewParams()).getIndex();
        boolean alreadyLoaded = parent != null && parent.isLoaded();
        // Loads now when this tab's index equals the selected position, or when the parent is
        // already marked loaded. For example, index 2 with selected position 0 and an unloaded
        // parent waits for a later trigger. After loading, the parent is marked loaded, so later
        // binds load at once.
        if (selectedCurrent || alreadyLoaded) {
            ((CategoryNewListContract.Presenter) getPre().getSub()).loadFirstPage(filterModel);
            dataRequested = true;
            if (parent != null) {
                parent.setLoaded(true);
            }
        }
    }

    @Override
    protected void onRecreated() {
        // Re-applies the container's current show type before any load, so an existing list
        // switches to that layout.
        changeShowType(containerCallback.getShowType());
        requestDataIfNeeded();
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return ((CategoryNewViewParams) getViewParams()).isCategoryRecommend() ? "relevant" : "Categories";
    }

    @Override
    public IBasePresenter<CategoryNewViewParams, CategoryNewListContract.Presenter, CategoryNewListContract.View2> createPresenter() {
        return new CategoryGoodsPresenter(this);
    }

    @Override
    @NonNull
    public IMsgBox getMsgBox() {
        // Created lazily. Its process-loading calls show and hide this fragment's own progress
        // bar.
        if (msgBox == null) {
            msgBox = new DefaultMsgBox(getActivity()) {
                @Override
                public void showProcessLoading() {
                    ViewUtils.show(pbLoading);
                }

                @Override
                public void hideProcessLoading() {
                    ViewUtils.hide(pbLoading);
                }
            };
        }
        return msgBox;
    }

    @Override
    public IBaseView.ISubView getSub() {
        return initPresenterProxy();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.action_refresh:
                srRefresh.refreshAgainForClick();
                break;
            case R.id.click_id_item_goods_like:
                onLikeClick(v);
                break;
            case R.id.ll_top:
                // Stopping the fling first keeps a running scroll from carrying the list away from
                // the top after the jump.
                rvGoodsList.stopScroll();
                rvGoodsList.scrollToPosition(0);
                return;
            case R.id.tv_shop:
                // Passes whether the filter list holds param id 60, the same check openGoodsDetail
                // makes.
                com.selritix.jollychic.ui.sale.category.CategoryListHelper.openSkuDialog(v, this, FilterDialogHelper.containsParamId(filterModel.getFilterInfoList(), 60), getActivity().getSupportFragmentManager(), this);
                return;
            default:
                break;
        }
    }

    @Override
    protected void onFragmentResultReceived(@NonNull FragmentResultModel resultModel) {
        // A result can arrive before this tab ever loaded. The flag makes a result trigger page 1
        // at most once, and after that the suggest and filter states are pushed to the host.
        if (!dataRequested) {
            ((CategoryNewListContract.Presenter) getPre().getSub()).loadFirstPage(filterModel);
            dataRequested = true;
        }
        notifyContainerSuggest();
        notifyContainerFilter();
    }

    @Override
    public void showGoods(CategoryGoodsRemoteModel model, int pageIndex) {
        // Responses arriving after the fragment stops being active are ignored.
        if (!isActive()) {
            return;
        }
        goodsRemoteModel = model;
        // Only the first response that finds no show type set on the container sets it; later ones
        // keep the type already chosen.
        if (!containerCallback.isSetShowType()) {
            containerCallback.setShowType(model.getShowType());
        }
        boolean hasMore = true;
        // Page 1 also resets the title flag, stops the refresh spinner and refreshes the suggest
        // filter before replacing the list.
        if (pageIndex == 1) {
            // Titles are shown only outside recommend mode and when the response's showTitle is 0.
            showTitle = !((CategoryNewViewParams) getViewParams()).isCategoryRecommend() && model.getShowTitle() == 0;
            srRefresh.setRefreshing(false);
            updateSuggest(model.getSuggestInfoList());
            renderGoodsList(model.getGoodsList());
        } else {
            appendGoodsList(model.getGoodsList());
        }
        RecyclerViewLoadMore recyclerViewLoadMore = rvGoodsList;
        // An isLastPage of 1 tells the load-more view that nothing more follows; any other value
        // keeps load more enabled.
        if (model.getIsLastPage() == 1) {
            hasMore = false;
        }
        recyclerViewLoadMore.loadMoreFinish(hasMore);
    }

    @Override
    public void showEmpty() {
        CustomSnackBar.showSnackForRefreshFailed(srRefresh, this);
    }

    @Override
    public void onDialogCallback(int requestCode, int resultCode, @Nullable Intent data) {
        // Any dialog result clears the showing flag, so loadViewParams may hide the filter dialog
        // again.
        filterDialogShowing = false;
        if (resultCode == 2002 && data != null) {
            CategoryGoodsRemoteModel remoteModel = (CategoryGoodsRemoteModel) data.getParcelableExtra("key_category_goods_model");
            // The filter dialog returns its own goods model, and comparing the toString forms
            // skips re-rendering when nothing changed. A differing model replaces both the goods
            // and the filter state and is shown as a fresh page 1.
            if (!goodsRemoteModel.toString().equals(remoteModel.toString())) {
                goodsRemoteModel = remoteModel;
                filterModel = (CategoryFilterModel) data.getParcelableExtra("key_category_filter_select");
                notifyContainerFilter();
                showGoods(goodsRemoteModel, 1);
            }
        } else if (1001 == requestCode && resultCode == 2001) {
            SkuViewUtils.trackAddToBagResult(this, data);
        }
    }

    /**
     * Only an ActivityCategoryContainer host reacts; setFbjEnabled receives whether filterModel
     * has an active filter.
     */
    private void notifyContainerFilter() {
        if (getActivity() instanceof ActivityCategoryContainer) {
            ((ActivityCategoryContainer) getActivity()).setFbjEnabled(FilterDialogHelper.hasActiveFilter(filterModel));
        }
    }

    /**
     * Picks the matching suggest entry from the page-1 list, possibly none, and forwards it to the
     * host.
     */
    private void updateSuggest(ArrayList<SuggestFilterInfoModel> suggestInfoList) {
        suggestFilter = FilterDialogHelper.findFbjSuggest(suggestInfoList);
        notifyContainerSuggest();
    }

    private void notifyContainerSuggest() {
        if (getActivity() instanceof ActivityCategoryContainer) {
            ((ActivityCategoryContainer) getActivity()).applySuggestFilter(suggestFilter);
        }
    }

    public void showSortPopup(TextView tvPopupSort) {
        // The popup and its adapter are built on the first call from the sort names paired with
        // the R.array.sort_id_new ids, and are reused afterwards.
        if (sortPopup == null) {
            List<SortNameModel> sortNameList = SearchUtilsKt.buildSortNameModels(CategoryHelper.getSortNames(getActivityCtx()), getActivityCtx().getResources().getIntArray(R.array.sort_id_new));
            sortAdapter = new SortSpinnerAdapter(getContext(), sortNameList);
            sortPopup = new SortPopupHelper().createSortPopup(getActivity(), sortAdapter, sortItemListener);
            sortPopup.setOnDismissListener(sortDismissListener);
        }
        // Shown below the sort label, offset 16dp to the right and 8dp down.
        sortPopup.showAsDropDown(tvPopupSort, DensityUtil.dp2px(getActivityCtx(), 16.0f), DensityUtil.dp2px(getActivityCtx(), 8.0f));
    }

    public void loadViewParams() {
        // Hides the filter dialog only when it exists and is showing, and showFilterDialog has not
        // set filterDialogShowing since the last dialog result.
        if (!(filterDialog == null || filterDialog.getDialog() == null || !filterDialog.getDialog().isShowing() || filterDialogShowing)) {
            filterDialog.getDialog().hide();
        }
    }

    public void showFilterDialog() {
        // No dialog opens before the first goods response, because its params carry
        // goodsRemoteModel.
        if (goodsRemoteModel != null) {
            // The first use creates the dialog through the navigator and shows it once it is
            // built. Later calls re-show the kept instance, which loadViewParams had only hidden.
            if (filterDialog == null || filterDialog.getDialog() == null) {
                getNavi().showDialog("/app/ui/sale/category/dialog/FragmentDialogFilter", buildFilterParams(), (base) -> {
                    onFilterDialogCreated(base);
                });
            } else {
                filterDialog.getDialog().show();
            }
            filterDialogShowing = true;
        }
    }

    private void onFilterDialogCreated(FragmentDialogMvpBase base) {
        filterDialog = (FragmentDialogFilter) base;
        // Results come back through onDialogCallback, which checks for result code 2002.
        filterDialog.showDialog2(getActivity().getSupportFragmentManager(), this, (short) 2002);
    }

    private DialogFilterViewParams buildFilterParams() {
        CategoryGoodsViewParams categoryGoodsViewParams = new CategoryGoodsViewParams.Builder(((CategoryNewViewParams) getViewParams()).getCatId()).build();
        DialogCategoryViewParams categoryViewParams = new DialogCategoryViewParams(filterModel, goodsRemoteModel, categoryGoodsViewParams);
        categoryViewParams.setCategoryList(true);
        DialogFilterViewParams viewParams = new DialogFilterViewParams(getViewTraceModel());
        viewParams.setCategoryViewParams(categoryViewParams);
        return viewParams;
    }

    private void onLikeClick(@NonNull View v) {
        // The view's tag holds the adapter position. When that position is out of range, the wish
        // click gets goods id 0 and a null model.
        int position = (Integer) v.getTag();
        GoodsGeneralModel goodsModel = getGoodsModel(position);
        WishListHelper.handleWishClick(this, WishListHelper.createParams(position, goodsModel != null ? goodsModel.getGoodsId() : 0, goodsModel, v, rvGoodsList.getAdapter()));
    }

    private void requestDataIfNeeded() {
        // Shows the progress bar and requests page 1 only for an active tab that has neither a
        // list nor a visible empty view.
        if (needsInitialLoad()) {
            getMsgBox().showProcessLoading();
            ((CategoryNewListContract.Presenter) getPre().getSub()).loadFirstPage(filterModel);
        }
    }

    private boolean needsInitialLoad() {
        return isActive() && goodsAdapter == null && vEmpty.getVisibility() == View.GONE;
    }

    /**
     * A page shown by a tab switch is refreshed while it is active: it loads its first page if it
     * has not yet, and hands its suggest and filter state back to the host.
     */
    public boolean isNeedRefresh() {
        return isActive();
    }

    public void setContainerCallback(CategoryContainerCallback containerCallback) {
        this.containerCallback = containerCallback;
    }

    public void changeShowType(int showType) {
        // Rebuilds only when the view is usable, a list exists and its display type differs from
        // the argument. createGoodsAdapter reads the type from containerCallback, so the callback
        // must already hold the new type; the argument only decides whether to rebuild.
        if (!isViewInvalid() && goodsAdapter != null && goodsAdapter.getDisplayType() != showType) {
            // The first visible position is kept so the rebuilt list can scroll back to it.
            int position = getCategoryHelper().findFirstVisiblePosition(rvGoodsList);
            delegateAdapter.removeAdapter(goodsAdapter);
            rvGoodsList.getAdapter().notifyDataSetChanged();
            rvGoodsList.setAdapter(null);
            // The old adapter's data list feeds the new adapter, so no request is made.
            createGoodsAdapter(goodsAdapter.getDataList());
            rvGoodsList.scrollToPosition(position);
        }
    }

    private boolean isViewInvalid() {
        return !isActive() || rvGoodsList == null;
    }

    private void renderGoodsList(@Nullable List<GoodsGeneralModel> goodsList) {
        // An empty or null page 1 drops the adapter and shows the empty view. appendGoodsList then
        // ignores later pages until a non-empty page 1 creates a new adapter.
        if (CollectionUtil.isEmpty(goodsList)) {
            clearGoodsList();
            return;
        }
        ViewUtils.hide(vEmpty);
        if (goodsAdapter == null) {
            createGoodsAdapter(goodsList);
        } else {
            updateGoodsList(goodsList);
        }
    }

    private void updateGoodsList(@NonNull List<GoodsGeneralModel> goodsList) {
        // Removal is signalled for the old count before the list swap, then insertion for the new
        // count. For example, 20 old and 12 new items give remove(0, 20) and then insert(0, 12).
        int goodsSize = goodsAdapter.getItemCount();
        goodsAdapter.notifyItemRangeRemoved(0, goodsSize);
        goodsAdapter.setDataList(goodsList);
        goodsAdapter.notifyItemRangeInserted(0, goodsList.size());
    }

    private void appendGoodsList(@Nullable List<GoodsGeneralModel> goodsList) {
        if (goodsAdapter == null || CollectionUtil.isEmpty(goodsList)) {
            return;
        }
        // The size before adding is where the insert starts. For example, 20 items shown and 20
        // appended notify insert(20, 20).
        int goodsSize = goodsAdapter.getItemCount();
        goodsAdapter.addAll(goodsList);
        goodsAdapter.notifyItemRangeInserted(goodsSize, goodsList.size());
    }

    private void createGoodsAdapter(List<GoodsGeneralModel> goodsList) {
        // The background is white for show type 1 and grey for any other type.
        srRefresh.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), containerCallback.getShowType() == 1 ? R.color.white : R.color.bg_grey));
        new ImpressParamsModel().setSpm(getViewTraceModel().getRootSpm());
        goodsAdapter = new AdapterCategoryGoods(getActivityCtx(), goodsList, this, showTitle);

        // Needs goodsRemoteModel to be set, as showGoods and onDialogCallback do before rendering.
        // Its image show type drives both the spacing and the layout helper.
        goodsAdapter.setGridSpacing(goodsRemoteModel.getImgeShowType());
        goodsAdapter.setDisplayType(containerCallback.getShowType());
        goodsAdapter.setCategoryId(((CategoryNewViewParams) getViewParams()).getCatId());
        goodsAdapter.setOnRecyclerItemClickListener(itemClickListener);
        goodsAdapter.setLayoutHelper(getCategoryHelper().createLayout(getActivityCtx(), goodsRemoteModel.getImgeShowType(), containerCallback.getShowType()));
        goodsAdapter.setSpm(getViewTraceModel().getRootSpm());
        // Adding to the delegate and attaching the delegate again re-links the list after
        // changeShowType detached it.
        delegateAdapter.addAdapter(goodsAdapter);
        rvGoodsList.setAdapter(delegateAdapter);
    }

    private CategoryListHelper getCategoryHelper() {
        if (categoryHelper == null) {
            categoryHelper = new CategoryListHelper();
        }
        return categoryHelper;
    }

    private void clearGoodsList() {
        // Nulling the adapter makes the next non-empty page 1 create a new one.
        if (goodsAdapter != null) {
            goodsAdapter.clear();
            goodsAdapter.notifyDataSetChanged();
            goodsAdapter = null;
        }
        ViewUtils.show(vEmpty);
    }

    private void openGoodsDetail(int position) {
        GoodsGeneralModel model = getGoodsModel(position);
        if (model != null) {
            boolean isFlashSale = FilterDialogHelper.containsParamId(filterModel.getFilterInfoList(), 60);
            GoodsDetailNavigator.openGoodsDetail(this, new GoodsDetailViewParams.Builder(model.getGoodsId()).setTracingCode(model.getUrlKey()).isFast(isFlashSale).setLcId(model.getBiTrackingCode()).build());
            GoodsDetailNavigator.sendGoodsClickEvent(getViewTraceModel(), "goods_click", model);
        }
    }

    public GoodsGeneralModel getGoodsModel(int position) {
        // Returns null for a negative position or for one at or past the list size. For example,
        // 10 items and position 10 give null.
        if (CollectionUtil.size(goodsAdapter.getDataList()) <= position || position < 0) {
            return null;
        }
        return (GoodsGeneralModel) goodsAdapter.getDataList().get(position);
    }

    private void onSortSelected(SortNameModel sortModel) {
        // changeSort is true only when the picked id differs from the current one, so reselecting
        // the current sort reports "cancel".
        filterModel.setChangeSort(filterModel.getSortType() != sortModel.getSortId());
        filterModel.setSortType(sortModel.getSortId());
        // Set before dismiss() below, because dismissing runs sortDismissListener, which reads
        // this flag.
        filterModel.setSelectDismiss(true);
        getMsgBox().showLoading();
        ((CategoryNewListContract.Presenter) getPre().getSub()).loadFirstPage(filterModel);
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
        // The adapter is redrawn with the new sort marked as selected.
        if (sortAdapter != null) {
            sortAdapter.setSelectedSort(sortModel);
            sortAdapter.notifyDataSetChanged();
        }
    }

    public void setSuggestChecked(boolean checked) {
        // Does nothing until a page 1 has supplied a suggest entry.
        if (filterModel != null && suggestFilter != null) {
            suggestFilter.setChecked(checked ? 1 : 0);
            if (checked) {
                // The entry's checked state and its presence in the filter list change together.
                // Then the host is told, the click is logged with the category id, and page 1
                // reloads.
                FilterDialogHelper.addCheckedSuggestParam(filterModel.getFilterInfoList(), suggestFilter);
            } else {
                FilterDialogHelper.removeFilterParam(filterModel.getFilterInfoList(), suggestFilter);
            }
            notifyContainerFilter();
            FilterDialogHelper.sendFbjClickEvent(getAnaly(), "cid", "" + ((CategoryNewViewParams) getViewParams()).getCatId());
            getMsgBox().showLoading();
            ((CategoryNewListContract.Presenter) getPre().getSub()).loadFirstPage(filterModel);
        }
    }

    private void sendSortEvent() {
        // Sends the new sort type when changeSort is set, and "cancel" otherwise.
        getAnaly().sendEvent("category_sorts_click", getCategoryHelper().buildCategoryParams((CategoryNewViewParams) getViewParams(), filterModel.isChangeSort() ? String.valueOf(filterModel.getSortType()) : "cancel"));
    }

    private void onGoodsItemClick(View v, int position) {
        // For a container host, the clicked view's spm is stored on the host's trace model before
        // the detail page opens.
        if (getActivity() instanceof ActivityCategoryContainer) {
            BusinessSpm.setSpmItem2ViewTraceModel(v, ((ActivityCategoryContainer) getActivity()).getViewTraceModel());
        }
        openGoodsDetail(position);
    }

    /**
     * Both next page and refresh send the current filterModel, so paging keeps the active sort and
     * filters.
     */
    private void requestLoadMore() {
        ((CategoryNewListContract.Presenter) getPre().getSub()).loadNextPage(filterModel);
    }

    private void requestRefresh() {
        ((CategoryNewListContract.Presenter) getPre().getSub()).loadFirstPage(filterModel);
    }

    /**
     * Returns this fragment itself, which getSub hands out as the sub view.
     */
    public CategoryNewListContract.View2 initPresenterProxy() {
        return FragmentCategoryNew.this;
    }
}
