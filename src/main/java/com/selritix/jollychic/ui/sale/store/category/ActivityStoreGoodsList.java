/*
 * Shows a store's goods in one category as a paged, load-more list, with a row of sort options
 * above it. bindData asks the presenter for goods, and each result arrives in processDataBack.
 * processDataBack builds the sort row once, then creates the goods adapter from the first
 * non-empty page or updates the existing one. An actionFlag of 1 replaces the list and scrolls to
 * the top, and any other value appends. Sort taps, load-more and refresh or retry clicks go back
 * to the presenter, which reads storeId and catId through this view's getters.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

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
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase;
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase;
import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.base.common.analytics.BusinessSpm;
import com.selritix.jollychic.base.tool.ToolTitleBar;
import com.selritix.jollychic.base.widget.GlobalEmptyView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMoreWithBottomView;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams;
import com.selritix.jollychic.ui.sale.category.newlist.CategoryListHelper;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.store.StoreGoodsAnalytics;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsListViewParam;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.store.category.model.StoreSortModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;

import java.util.List;

/**
 * Store goods list activity.
 *
 */
@Route(extras = 1, path = "/app/ui/sale/store/category/ActivityStoreGoodsList")
public class ActivityStoreGoodsList extends ActivityAnalyticsBase implements StoreGoodsListContract.SubView {

    /**
     * Returned by getTagClassName as this screen's tag.
     */
    public static final String TAG = "Jollychic:" + ActivityStoreGoodsList.class.getSimpleName();

    @BindView(R.id.rv_store_goods)
    RecyclerViewLoadMoreWithBottomView rvGoodsList;
    @BindView(R.id.rl_store_sort)
    RecyclerView rvSort;
    @BindView(R.id.m_base_pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.cl_empty_view)
    ConstraintLayout clEmpty;
    @BindView(R.id.tv_empty_tip)
    GlobalEmptyView tvEmptyTip;

    /**
     * Stays null until a result carries at least one sort option; initSortList checks it for null
     * so the sort row is built only once.
     */
    private AdapterStoreSort sortAdapter;
    /**
     * Stays null until a page with goods arrives; showGoodsList checks it for null to choose
     * between creating the list and updating it.
     */
    private AdapterStoreGoods goodsAdapter;
    /**
     * Created in initAdapter, but it is set on the recycler view only in initGoodsList, once
     * goodsAdapter exists and has been added to it.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Starts true and is set to false on the first result passed to processDataBack; it is exposed
     * through isFirstVisitNet and setFirstVisitNet.
     */
    private boolean firstVisitNet = true;
    private int storeId;
    private String catId;
    private String catName;
    /**
     * Hidden on creation and shown whenever a page reports it is the last, or an appended page
     * comes back empty.
     */
    private View noMoreView;

    @Override
    public IBaseView.ISubView getSub() {
        return getSubView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).initVariable(savedInstanceState);

        // Fills storeId, catId and catName, which getStoreId, getCatId and the header title read.
        extractViewParams();
    }

    /**
     * Each line casts the view params, so params of any other type throw ClassCastException here.
     */
    private void extractViewParams() {
        storeId = ((StoreGoodsListViewParam) getViewParams()).getStoreId();
        catId = ((StoreGoodsListViewParam) getViewParams()).getCatId();
        catName = ((StoreGoodsListViewParam) getViewParams()).getCatName();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Inflated with no parent, so its layout params are not resolved against a container here.
        noMoreView = LayoutInflater.from(this).inflate(R.layout.view_store_no_more, null, false);
        noMoreView.setVisibility(View.GONE);
    }

    @Override
    public void showHeader(@NonNull Bundle savedInstanceState) {
        ToolTitleBar.showTitleLeft(this, this);
        // A null or empty catName shows the store_category_all string resource instead. Both
        // branches are cast to Object so the conditional does not need one common type for an
        // Integer and a String.
        ToolTitleBar.showCenterButton((IBaseView) this,
                TextUtils.isEmpty(catName) ? (Object) Integer.valueOf(R.string.store_category_all) : (Object) catName);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        rvGoodsList.setOnLoadMoreListener(loadMoreListener);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // The same layout manager drives the recycler view and the delegate adapter, so layout
        // helpers added later through goodsAdapter take effect in this list.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivityCtx());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvGoodsList.setLayoutManager(layoutManager);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).requestGoodsList();
    }

    @Override
    public IBasePresenter<StoreGoodsListViewParam, StoreGoodsListContract.SubPresenter, StoreGoodsListContract.SubView> createPresenter() {
        return new StoreGoodsListPresenter(this);
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // Dispatches clicks from the title bar, the snackbar actions and the goods items. The like
        // button finds its goods model in the view tag stored under v_tag_goods.
        switch (v.getId()) {
            case R.id.m_base_rl_title_left:
                processBack();
                break;
            case R.id.action_load:
                rvGoodsList.loadMoreAgainForClick();
                break;
            case R.id.action_refresh:
                ((StoreGoodsListContract.SubPresenter) getPre().getSub()).refreshGoodsList();
                break;
            case R.id.action_request:
                // Sends the first-page request again through the presenter; bindData does not use
                // the bundle it is given.
                bindData(getIntent().getExtras());
                break;
            case R.id.click_id_item_goods_like:
                onLikeClick((GoodsGeneralModel) v.getTag(R.id.v_tag_goods), v);
                break;
            default:
                break;
        }
    }

    @Override
    public void processDataBack(StoreGoodsRemoteModel storeGoodsRemoteModel, int actionFlag) {
        // Cleared before any drawing, so every result after the first counts as a later visit.
        setFirstVisitNet(false);
        initSortList(storeGoodsRemoteModel);
        showGoodsList(storeGoodsRemoteModel, actionFlag);
    }

    @Override
    public String getCatId() {
        return catId;
    }

    @Override
    public int getStoreId() {
        return storeId;
    }

    @Override
    public void showSnackForLoadMoreFailed() {
        rvGoodsList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(pbLoading, this);
    }

    @Override
    public boolean isFirstVisitNet() {
        return firstVisitNet;
    }

    @Override
    public void showFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(pbLoading, this);
    }

    @Override
    public void setFirstVisitNet(boolean flag) {
        firstVisitNet = flag;
    }

    @Override
    public void showSnackForRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(pbLoading, this);
    }

    @Override
    public void hideCustomProcessLoading() {
        if (pbLoading == null || pbLoading.getVisibility() != View.VISIBLE) {
            return;
        }

        pbLoading.setVisibility(View.GONE);
    }

    /**
     * Later results return early because the row already exists. The grid has one column per sort
     * option, so all options fit on a single row; for example, three options give three columns.
     * With no options, no adapter is made and the next result tries again.
     */
    private void initSortList(StoreGoodsRemoteModel storeGoodsRemoteModel) {
        if (sortAdapter != null) {
            return;
        }

        List<StoreSortModel> list = storeGoodsRemoteModel.getSortTypeList();
        int size = CollectionUtil.getSize(list);

        if (size > 0) {
            GridLayoutManager layoutManager = new GridLayoutManager(this, size);
            rvSort.setLayoutManager(layoutManager);
            sortAdapter = new AdapterStoreSort(this, list);
            sortAdapter.setOnItemClickListener(sortItemClickListener);
            rvSort.setAdapter(sortAdapter);
        }
    }

    /**
     * Picks the path by whether the goods adapter exists yet, not by actionFlag, so even a first
     * page loaded through refresh goes through initGoodsList.
     */
    private void showGoodsList(StoreGoodsRemoteModel storeGoodsRemoteModel, int actionFlag) {
        if (goodsAdapter == null) {
            initGoodsList(storeGoodsRemoteModel);
        } else {
            updateGoodsList(storeGoodsRemoteModel, actionFlag);
        }
    }

    private void updateGoodsList(StoreGoodsRemoteModel storeGoodsRemoteModel, int actionFlag) {
        // Any isLastPage value other than 1, such as 0, means more pages can be loaded.
        boolean hasMore = storeGoodsRemoteModel.getIsLastPage() != 1;
        rvGoodsList.loadMoreFinish(hasMore);
        noMoreView.setVisibility(hasMore ? View.GONE : View.VISIBLE);

        List<GoodsGeneralModel> list = storeGoodsRemoteModel.getGoodsList();
        if (CollectionUtil.getSize(list) > 0) {
            clEmpty.setVisibility(View.GONE);

            // On a refresh (flag 1), the list scrolls to the top, every current item is reported
            // removed, and then the new list is bound in full.
            if (1 == actionFlag) {
                rvGoodsList.scrollToPosition(0);
                goodsAdapter.notifyItemRangeRemoved(0, goodsAdapter.getItemCount());
                goodsAdapter.setGoodsList(list);
                goodsAdapter.notifyDataSetChanged();
            } else {
                // Appending starts at the old count; for example, 20 shown plus 10 new reports an
                // insert at positions 20 to 29.
                int startIndex = goodsAdapter.getItemCount();
                goodsAdapter.addGoodsList(list);
                goodsAdapter.notifyItemRangeInserted(startIndex, CollectionUtil.getSize(list));
            }
        } else {
            // An empty refresh clears the list and shows the empty view, while an empty appended
            // page only shows the no-more footer.
            if (1 == actionFlag) {
                showEmptyView();
            } else {
                noMoreView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Can run before goodsAdapter exists, when the very first page is empty, so only the empty
     * layout is shown in that case.
     */
    private void showEmptyView() {
        if (goodsAdapter != null) {
            goodsAdapter.clearGoodsList();
            goodsAdapter.notifyDataSetChanged();
        }

        clEmpty.setVisibility(View.VISIBLE);
        tvEmptyTip.setSubTips(getResources().getString(R.string.store_goods_list_empty));
    }

    /**
     * Builds the adapter only when the first page has items; otherwise goodsAdapter stays null and
     * the next result comes back here through showGoodsList. The image show type of this first
     * page sets both the layout helper and the adapter's display mode.
     */
    private void initGoodsList(StoreGoodsRemoteModel storeGoodsRemoteModel) {
        List<GoodsGeneralModel> list = storeGoodsRemoteModel.getGoodsList();
        int size = CollectionUtil.getSize(list);

        if (size > 0) {
            goodsAdapter  = new AdapterStoreGoods(this, list, this);
            goodsAdapter.setSpm(((StoreGoodsListViewParam) getViewParams()).getSpm());
            goodsAdapter.setStoreId(storeId);
            goodsAdapter.setLayoutHelper(new CategoryListHelper().createLayout(getActivityCtx(), storeGoodsRemoteModel.getImgeShowType(), 0));
            goodsAdapter.setImageShowType(storeGoodsRemoteModel.getImgeShowType());
            goodsAdapter.setOnGoodsItemClickListener(goodsItemClickListener);
            goodsAdapter.setTabCode(((StoreGoodsListViewParam) getViewParams()).getTabCode());
            delegateAdapter.addAdapter(goodsAdapter);
            rvGoodsList.setAdapter(delegateAdapter);

            boolean hasMore = storeGoodsRemoteModel.getIsLastPage() != 1;
            rvGoodsList.loadMoreFinish(hasMore);
            noMoreView.setVisibility(hasMore ? View.GONE : View.VISIBLE);
        } else {
            showEmptyView();
        }
    }

    /**
     * Ignores positions that give no item. The analytics click event is sent after navigation,
     * with an empty string and the tapped position.
     */
    private void openGoodsDetail(int position) {
        GoodsGeneralModel model = goodsAdapter.getItem(position);
        if (model == null) {
            return;
        }
        GoodsDetailNavigator.openGoodsDetail(this, new GoodsDetailViewParams.Builder(model.getGoodsId()).build());
        StoreGoodsAnalytics.sendGoodsClickEvent(getAnaly(), model, "", storeId, position);
    }

    /**
     * Runs when a sort other than the selected one is tapped. The new position is marked selected
     * before the presenter is told about it.
     */
    private void onSortSelected(int position, StoreSortModel sort) {
        sortAdapter.setSelectedPosition(position);
        // A selectable sort whose sortBy is still 0 is switched to 1 when it is picked, so it
        // always starts with a set value.
        if (1 == sort.getSortSelectable() && 0 == sort.getSortBy()) {
            sort.setSortBy(1);
        }
        // The whole row is redrawn because both the old and the new selected cells change.
        rvSort.getAdapter().notifyItemRangeChanged(0, sortAdapter.getItemCount());

        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).changeSelectSort(sort);
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).refreshGoodsList();
    }

    /**
     * Handles a click on the like button of a goods item.
     */
    private void onLikeClick(GoodsGeneralModel goodsInfo, View tagView) {
        // The view's own tag must hold an Integer. If goodsInfo is null, 0 is passed as the goods
        // id.
        WishListHelper.handleWishClick(this, WishListHelper.createParams((Integer) tagView.getTag(),
                goodsInfo != null ? goodsInfo.getGoodsId() : 0, goodsInfo, tagView, goodsAdapter));
    }

    /**
     * Runs on a second tap of the selected, selectable sort. changeSort runs first, and only the
     * tapped cell is redrawn before the list is refreshed.
     */
    private void onSortClick(int position, StoreSortModel sort) {
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).changeSort(sort);
        rvSort.getAdapter().notifyItemChanged(position);
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).changeSelectSort(sort);
        ((StoreGoodsListContract.SubPresenter) getPre().getSub()).refreshGoodsList();
    }

    /**
     * The view trace is attached to the item view before the detail page opens.
     */
    private void onGoodsItemClick(View itemView, int position) {
        BusinessSpm.setSpmItem2ViewTraceModel(itemView, getViewTraceModel());
        openGoodsDetail(position);
    }

    private RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMoreWithBottomView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            ((StoreGoodsListContract.SubPresenter) getPre().getSub()).loadMore();
        }
    };

    private AdapterRecyclerBase.OnRecyclerItemClickListener goodsItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            onGoodsItemClick(itemView, position);
        }
    };

    /**
     * A tap on a null adapter or a missing item is ignored. Tapping the selected sort re-sorts
     * only when sortSelectable is 1, and tapping any other sort selects it.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener sortItemClickListener = new AdapterRecyclerBase.OnRecyclerItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            if (sortAdapter == null) {
                return;
            }

            StoreSortModel sort = sortAdapter.getItem(position);
            if (sort == null) {
                return;
            }

            //current position index.
            if (sortAdapter.getSelectedPosition() == position) {
                if (1 == sort.getSortSelectable()) {
                    onSortClick(position, sort);
                }
            } else {
                onSortSelected(position, sort);
            }
        }
    };

    @Override
    @ViewCode
    public int getViewCode() {
        return 20024;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreGoodsList";
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_store_goods_list;
    }

    /**
     * getSub returns this same instance as the contract's sub-view.
     */
    public StoreGoodsListContract.SubView getSubView() {
        return this;
    }

}
