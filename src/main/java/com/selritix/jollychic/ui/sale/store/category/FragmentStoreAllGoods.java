/*
 * Shows a store's goods as a paged, sortable list inside a view pager tab. The fragment builds its
 * views and asks its presenter for data, and the presenter answers through processDataBack.
 * processDataBack builds the sort row once, then either creates the goods adapter or renders the
 * page into it. Sort taps, load-more and retry all go back to the presenter, which keeps the page
 * number and the current sort, so the view only renders the page number it is handed. Goods taps
 * open goods detail and record an analytics click.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.android.libs.common.tool.CollectionUtil;
import com.selritix.android.libs.view.code.annotation.ViewCode;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMoreWithBottomView;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.sale.category.newlist.CategoryListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.store.StoreGoodsAnalytics;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;
import com.selritix.jollychic.ui.sale.store.model.StoreViewParam;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.util.List;

@Route(path = "/app/ui/sale/store/category/FragmentStoreAllGoods")
public class FragmentStoreAllGoods extends FragmentForViewPagerBase
        implements StoreGoodsListContract.SubView {

    /**
     * Returned by getTagClassName as this fragment's tag.
     */
    public static final String TAG = "Jollychic:" + FragmentStoreAllGoods.class.getSimpleName();

    @BindView(R.id.rv_store_goods)
    RecyclerViewLoadMoreWithBottomView rvGoodsList;

    @BindView(R.id.rl_store_sort)
    RecyclerView rvSort;

    @BindView(R.id.pb_sale_list_state_loading)
    ProgressBar pbLoading;

    @BindView(R.id.cl_empty_view)
    ConstraintLayout clEmpty;

    @BindView(R.id.tv_empty_tip)
    GlobalEmptyView tvEmptyTip;

    @BindView(R.id.rv_failed)
    RelativeLayout rlFailure;

    /**
     * Created on the first non-empty goods page and reused after that; while it is null, each
     * result goes through setupGoodsAdapter instead of renderGoodsPage.
     */
    private AdapterStoreGoods goodsAdapter;
    /**
     * Built from the first response that has sort options and never rebuilt, so sort lists in
     * later responses are not used.
     */
    private AdapterStoreSort sortAdapter;
    /**
     * Holds goodsAdapter, and is set on rvGoodsList only once the first goods arrive.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Inflated in initView; its visibility follows whether more pages remain, and it is shown when
     * the last page or an empty later page arrives.
     */
    private View noMoreView;
    /**
     * Read from the view params and used in requests, click tracking and the goods adapter.
     */
    private int storeId;
    /**
     * Starts false, and the presenter sets it false on every successful result; while it is true,
     * a failed request shows the full failure layout instead of a snack.
     */
    private boolean firstVisitNet;
    /**
     * Tab code from the view params, used in click tracking and passed to the goods adapter.
     */
    private String tabCode;

    private AdapterRecyclerBase.OnRecyclerItemClickListener goodsItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Sets the item tracking value before navigating; for example, storeId 15 and tabCode
            // "new" give the parts "STR15" and "Pnew".
            getViewTraceModel().setItemSpm(BusinessSpm.createSpmItemValue("STR" + storeId, "P" + tabCode, null, null));
            openGoodsDetail(position);
        }
    };

    private AdapterRecyclerBase.OnRecyclerItemClickListener sortItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Ignores taps before the sort row exists and taps on a missing item.
            if (sortAdapter != null) {
                StoreSortModel storeSortModel = sortAdapter.getItem(position);
                if (storeSortModel != null) {
                    // Tapping the option already selected only flips its direction, and only for
                    // options whose sortSelectable is 1; tapping any other option selects it.
                    if (sortAdapter.getSelectedPosition() == position) {
                        if (1 == storeSortModel.getSortSelectable()) {
                            onSortReselected(position, storeSortModel);
                        }
                    } else {
                        onSortSelected(position, storeSortModel);
                    }
                }
            }
        }
    };

    private RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Each load-more advances the presenter's page number, and a failed one steps it back.
            loadMoreGoods();
        }
    };

    /*----------------------------------------------- 第一步：重写父类方法 -----------------------------------------------*/

    @Override
    public IBaseView.ISubView getSub() {
        return asSubView();
    }

    /**
     * Lets the presenter reset its page and read its own params first, then caches storeId and
     * tabCode; both casts assume the view params are a StoreViewParam.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).initVariable(savedInstanceState);
        storeId = ((StoreViewParam) getViewParams()).getStoreId();
        tabCode = ((StoreViewParam) getViewParams()).getTabCode();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Hidden until a response reports the last page.
        noMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_store_no_more, null, false);
        noMoreView.setVisibility(View.GONE);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        rvGoodsList.setOnLoadMoreListener(loadMoreListener);

        // The retry button sits inside the failure layout, and this fragment is its click
        // listener.
        rlFailure.findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The delegate adapter is created now but is attached to the list only in
        // setupGoodsAdapter, after the first non-empty page.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivityCtx());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvGoodsList.setLayoutManager(virtualLayoutManager);
    }

    /**
     * Requests the presenter's current page, which is page 1 right after initVariable.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).requestGoodsList();
    }

    @Override
    public IBasePresenter<StoreViewParam, StoreGoodsListContract.SubPresenter, StoreGoodsListContract.SubView> createPresenter() {
        // The focus presenter moves the goods named in the view params to the top of the first
        // page.
        return new StoreGoodsFocusPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    /*----------------------------------------------- 第二步：处理点击逻辑 -----------------------------------------------*/

    @Override
    public void onViewClick(View view) {
        // Retry requests the current page again behind the progress bar, refresh restarts from
        // page 1, and action_load lets the list retry a failed load-more; the like button reads
        // its goods model from the v_tag_goods tag.
        switch (view.getId()) {
            case R.id.btn_retry:
                loadViewParams();
                break;
            case R.id.action_request:
                bindData(getArguments());
                break;
            case R.id.action_refresh:
                ((StoreGoodsListContract.SubPresenter) getPre().getSub()).refreshGoodsList();
                break;
            case R.id.action_load:
                rvGoodsList.loadMoreAgainForClick();
                break;
            case R.id.click_id_item_goods_like:
                onGoodsLikeClick((GoodsGeneralModel) view.getTag(R.id.v_tag_goods), view);
                break;
            default:
                break;
        }
    }

    @Override
    public void processDataBack(StoreGoodsRemoteModel storeGoodsRemoteModel, int pageNumber) {
        // The sort row is built from the first response that has sort options; the goods part then
        // branches on whether an adapter exists yet.
        setupSortList(storeGoodsRemoteModel);
        processGoodsData(storeGoodsRemoteModel, pageNumber);
    }

    @Override
    public String getCatId() {
        // The presenter sends this fixed "0" as the request keyword for every request from this
        // tab.
        return "0";
    }

    @Override
    public int getStoreId() {
        return storeId;
    }

    @Override
    public void showSnackForLoadMoreFailed() {
        // Tells the list that the load-more failed before showing the snack; by this time the
        // presenter has already stepped its page back.
        rvGoodsList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(rootView, this);
    }

    @Override
    public boolean isFirstVisitNet() {
        return firstVisitNet;
    }

    @Override
    public void showFirstVisitNetFailed() {
        // Shown only while isFirstVisitNet is true; btn_retry inside it hides it again.
        rlFailure.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFirstVisitNet(boolean firstVisitNet) {
        this.firstVisitNet = firstVisitNet;
    }

    @Override
    public void showSnackForRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(rootView, this);
    }

    @Override
    public void hideCustomProcessLoading() {
        // The null check covers calls made while the progress bar is not bound.
        if (pbLoading != null && pbLoading.getVisibility() == View.VISIBLE) {
            pbLoading.setVisibility(View.GONE);
        }
    }

    /*----------------------------------------------- 第四步：调用到的方法 -----------------------------------------------*/

    private void setupSortList(StoreGoodsRemoteModel storeGoodsRemoteModel) {
        // Runs only until the adapter exists; an empty sort list leaves it null, so the next
        // response tries again.
        if (sortAdapter == null) {
            List<StoreSortModel> sortList = storeGoodsRemoteModel.getSortTypeList();
            int sortListSize = CollectionUtil.getSize(sortList);
            if (sortListSize > 0) {
                // One grid column per option keeps all sort options in a single row; for example,
                // four options give a four-column grid.
                rvSort.setLayoutManager(new GridLayoutManager(getContext(), sortListSize));
                sortAdapter = new AdapterStoreSort(getContext(), sortList);
                sortAdapter.setOnItemClickListener(sortItemClickListener);
                rvSort.setAdapter(sortAdapter);
            }
        }
    }

    private void processGoodsData(StoreGoodsRemoteModel storeGoodsRemoteModel, int pageNumber) {
        // Until a first non-empty page arrives no adapter exists, so that page goes to
        // setupGoodsAdapter whatever its page number.
        if (goodsAdapter == null) {
            setupGoodsAdapter(storeGoodsRemoteModel);
        } else {
            renderGoodsPage(storeGoodsRemoteModel, pageNumber);
        }
    }

    private void renderGoodsPage(StoreGoodsRemoteModel storeGoodsRemoteModel, int pageNumber) {
        // An isLastPage of 1 means there are no further pages; any other value keeps load-more
        // enabled.
        int lastPage = storeGoodsRemoteModel.getIsLastPage();
        boolean hasMore = (1 != lastPage);
        rvGoodsList.loadMoreFinish(hasMore);
        noMoreView.setVisibility(hasMore ? View.GONE : View.VISIBLE);

        List<GoodsGeneralModel> goodsList = storeGoodsRemoteModel.getGoodsList();
        int goodsCount = CollectionUtil.getSize(goodsList);
        if (goodsCount > 0) {
            clEmpty.setVisibility(View.GONE);

            // Page 1, as after a refresh or a sort change, replaces the whole list: the list
            // scrolls to the top, the old rows are reported removed, and then the new list is set.
            if (1 == pageNumber) {
                rvGoodsList.scrollToPosition(0);
                goodsAdapter.notifyItemRangeRemoved(0, goodsAdapter.getItemCount());
                goodsAdapter.setGoodsList(goodsList);
                goodsAdapter.notifyDataSetChanged();
            } else {
                // Later pages append; with 20 rows shown and 20 new goods, rows 20 to 39 are
                // reported inserted.
                int count = goodsAdapter.getItemCount();
                goodsAdapter.addGoodsList(goodsList);
                goodsAdapter.notifyItemRangeInserted(count, CollectionUtil.getSize(goodsList));
            }
        } else {
            // An empty first page clears the list and shows the empty view; an empty later page
            // only shows noMoreView.
            if (1 == pageNumber) {
                showEmptyView();
            } else {
                noMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Used by the retry button: hides the failure layout, shows the progress bar and requests the
     * presenter's current page again.
     */
    private void loadViewParams() {
        rlFailure.setVisibility(View.GONE);
        pbLoading.setVisibility(View.VISIBLE);
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).requestGoodsList();
    }

    private void showEmptyView() {
        // goodsAdapter is null when the very first page is empty; clEmpty is shown in either case.
        if (goodsAdapter != null) {
            goodsAdapter.clearGoodsList();
            goodsAdapter.notifyDataSetChanged();
        }
        clEmpty.setVisibility(View.VISIBLE);
        tvEmptyTip.setSubTips(getResources().getString(R.string.store_goods_list_empty));
    }

    private void onGoodsLikeClick(GoodsGeneralModel data, View view) {
        // The view's plain tag must hold the Integer position; a missing goods model sends goods
        // id 0.
        WishListHelper.handleWishClick(this, WishListHelper.createParams(((Integer) view.getTag()).intValue(),
                data != null ? data.getGoodsId() : 0, data, view, goodsAdapter));
    }

    private void setupGoodsAdapter(StoreGoodsRemoteModel storeGoodsRemoteModel) {
        List<GoodsGeneralModel> goodsList = storeGoodsRemoteModel.getGoodsList();
        // An empty first page leaves goodsAdapter null, so the list keeps no adapter and the next
        // result comes back here.
        if (CollectionUtil.getSize(goodsList) > 0) {
            goodsAdapter = new AdapterStoreGoods(getContext(), goodsList, this);
            // The layout helper and the image mode both follow the first page's image show type,
            // and later pages do not change them.
            goodsAdapter.setLayoutHelper(new CategoryListHelper().createLayout(getActivityCtx(),
                    storeGoodsRemoteModel.getImgeShowType(), 0));
            goodsAdapter.setImageShowType(storeGoodsRemoteModel.getImgeShowType());
            goodsAdapter.setOnGoodsItemClickListener(goodsItemClickListener);
            goodsAdapter.setStoreId(storeId);
            goodsAdapter.setTabCode(tabCode);
            delegateAdapter.addAdapter(goodsAdapter);

            // The delegate adapter is attached only now, so the list has no adapter before the
            // first goods.
            rvGoodsList.setAdapter(delegateAdapter);
            int isLastPage = storeGoodsRemoteModel.getIsLastPage();
            boolean hasMore = 1 != isLastPage;
            rvGoodsList.loadMoreFinish(hasMore);
            noMoreView.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        } else {
            showEmptyView();
        }
    }

    private void openGoodsDetail(int position) {
        // Positions map straight to the goods adapter, and a null item does nothing.
        GoodsGeneralModel data = goodsAdapter.getItem(position);
        if (data != null) {
            GoodsDetailViewParams viewParams = new GoodsDetailViewParams.Builder(data.getGoodsId())
                    .setTracingCode(data.getBiTrackingCode()).build();
            GoodsDetailNavigator.openGoodsDetail(this, viewParams);
            StoreGoodsAnalytics.sendGoodsClickEvent(getAnaly(), data, tabCode, storeId, position);
        }
    }

    private void onSortSelected(int newSelectedPosition, StoreSortModel storeSortModel) {
        // Selection moves before the redraw so the adapter paints the new option as selected.
        sortAdapter.setSelectedPosition(newSelectedPosition);
        // a selectable sort without direction starts ascending
        if (1 == storeSortModel.getSortSelectable()
                && storeSortModel.getSortBy() == 0) {
            storeSortModel.setSortBy(1);
        }
        // Redraws every sort item so the old selection clears, then stores the sort in the
        // presenter before refreshing, so the page 1 request carries it.
        rvSort.getAdapter().notifyItemRangeChanged(0, sortAdapter.getItemCount());

        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).changeSelectSort(storeSortModel);
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).refreshGoodsList();
    }

    /**
     * Flips the current option's direction through the presenter (1 becomes 2, any other value
     * becomes 1), redraws only that item, and fetches again from page 1.
     */
    private void onSortReselected(int newSelectedPosition, StoreSortModel storeSortModel) {
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).changeSort(storeSortModel);
        rvSort.getAdapter().notifyItemChanged(newSelectedPosition);

        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).changeSelectSort(storeSortModel);
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).refreshGoodsList();
    }

    private void loadMoreGoods() {
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).loadMore();
    }

    /*----------------------------------------------- 第五步：其它设置 -----------------------------------------------*/

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_store_all_goods;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreGoodsList";
    }

    @Override
    @ViewCode
    public int getViewCode() {
        return 20023;
    }

    @Override
    public boolean isNeedAnalyseView() {
        return false;
    }

    public StoreGoodsListContract.SubView asSubView() {
        return this;
    }
}
