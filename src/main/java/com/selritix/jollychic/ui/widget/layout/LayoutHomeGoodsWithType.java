/*
 * Shows the goods for one home category as a two-column load-more grid with row spacing and a
 * loading bar. The caller sets setIsLastPage before each showGoodsView. That call creates,
 * replaces or appends the adapter's items, and advances the request page only for network data
 * that has more pages. Failures are either shown at once or recorded and shown later through
 * showFailedViewForChange, and showing one clears its record. clearDates returns to page 1 and
 * drops the adapter so the next data builds a new one.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolDisplay;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.AdapterHomeTabGoods;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.ScrollViewForNestedScroll;
import com.selritix.jollychic.ui.widget.decoration.HomeGoodsSpaceItemDecoration;

import java.util.List;

/**
 * -主页的商品有分类栏
 */
public class LayoutHomeGoodsWithType extends LinearLayout{
    private RecyclerViewLoadMore rvGoodsView;
    private ProgressBar pbLoading;

    private AdapterHomeTabGoods mAdapter;
    /**商品列表请求*/
    // 已加载页码
    private int mRequestPagerNum = 1;
    /**
     * Must be set before showGoodsView, because it decides whether load-more is enabled and
     * whether the page advances.
     */
    private boolean mIsLastPage;
    /**
     * 是否是首次请求商品列表
     */
    private boolean mIsFirstVisitNet = true;

    private View.OnClickListener mOnClickListener;
    private AdapterRecyclerBase.OnRecyclerItemClickListener mItemClickListener;
    /**
     * Whether the batch last shown came from cache.
     */
    private boolean mIsShowCacheData;
    /**
     * Pending load-more failure, recorded by setRequestFailedTip and cleared when its snackbar is
     * shown.
     */
    private boolean mLoadMoreFailed;
    /**
     * Pending first-load failure, with the same record-then-show cycle as mLoadMoreFailed.
     */
    private boolean mFirstVisitNetFailed;

    //-是否已请求过接口数据
    private boolean mIsVisitNet;

    /**
     * This constructor does not run initView, so rvGoodsView and pbLoading stay null.
     */
    public LayoutHomeGoodsWithType(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LayoutHomeGoodsWithType(Context context, View.OnClickListener onClickListener, AdapterRecyclerBase.OnRecyclerItemClickListener itemClick, RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener) {
        super(context);
        mOnClickListener = onClickListener;
        mItemClickListener = itemClick;
        // The listeners are stored first because the adapter and snackbars created later read
        // them.
        initView(onLoadMoreListener);
    }

    /**
     * 显示商品数据
     * @param goodsList：商品数据
     */
    public void showGoodsView(List<GoodsGeneralEntity> goodsList, boolean isShowCache){
        // These are set before the empty check, so an empty result still ends the first-load state
        // and hides the loading bar.
        mIsFirstVisitNet = false;
        ToolView.showOrHideView(GONE, pbLoading);
        mIsVisitNet = true;

        if (ToolList.isEmpty(goodsList)){
            // An empty batch stops load-more and leaves the page number unchanged.
            rvGoodsView.loadMoreFinish(false);
            return;
        }

        rvGoodsView.setLoadMoreEnable(!mIsLastPage);
        initAdapter(goodsList);
        // Example: page 1 shown from cache stays at 1, so the network result for page 1 later
        // replaces it; network page 1 with more pages moves the counter to 2.
        if (!mIsLastPage && !isShowCache){
            mRequestPagerNum++;
        }
        mIsShowCacheData = isShowCache;
    }

    /**
     * Nulling the adapter makes the next initAdapter create and set a new one.
     */
    public void clearDates(){
        mRequestPagerNum = 1;
        if (mAdapter != null){
            mAdapter.clear();
            rvGoodsView.getAdapter().notifyDataSetChanged();
            mAdapter = null;
        }
        ToolView.showOrHideView(VISIBLE, pbLoading);
        mIsVisitNet = false;
    }

    /**
     * 显示请求失败View
     */
    public void showRequestFailedView(){
        // Before any data has been shown, the loading bar is hidden and a first-load snackbar
        // appears. Otherwise the list's load-more is marked failed.
        if (mIsFirstVisitNet){
            ToolView.showOrHideView(GONE, pbLoading);
            showFirstVisitNetFailedView();
        }else {
            rvGoodsView.loadMoreFailed();
            showLoadMoreFailedView();
        }
    }

    /**
     * -标记请求失败
     */
    public void setRequestFailedTip(){
        // Records the failure without a snackbar, for example while this page is not visible.
        // showFailedViewForChange shows it later.
        if (mIsFirstVisitNet){
            ToolView.showOrHideView(GONE, pbLoading);
            mFirstVisitNetFailed = true;
        }else {
            rvGoodsView.loadMoreFailed();
            mLoadMoreFailed = true;
        }
    }

    /**
     * -显示已标记的请求失败View
     */
    public void showFailedViewForChange(){
        // A recorded first-load failure wins over a load-more one. Each record is shown only once,
        // because showing it clears the flag.
        if (mFirstVisitNetFailed){
            showFirstVisitNetFailedView();
        }else if (mLoadMoreFailed){
            showLoadMoreFailedView();
        }
    }


    /**
     * 上拉再次加载
     */
    public void loadMoreAgainForFailed(){
        rvGoodsView.loadMoreAgainForClick();
    }

    /**
     * 再次请求
     */
    public void visitNetAgainForFailed(){
        // Only shows the loading bar again; it starts no request itself.
        ToolView.showOrHideView(VISIBLE, pbLoading);
    }

    /**
     * 设置列表是否可获取焦点
     * @param focusable：是否可获取焦点
     */
    public void setRecyclerViewFocusable(boolean focusable){
        if (rvGoodsView != null){
            rvGoodsView.setFocusable(focusable);
        }
    }

    /**
     * 显示首次加载失败提示
     */
    private void showFirstVisitNetFailedView() {
        // The flag is cleared here so that a failure shown directly is not shown again by
        // showFailedViewForChange.
        mFirstVisitNetFailed = false;
        CustomSnackBar.showSnackForFirstVisitNetFailed(this, mOnClickListener);
    }

    /**
     * 显示上拉加载失败提示
     */
    private void showLoadMoreFailedView() {
        mLoadMoreFailed = false;
        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    /**
     * 初始化View
     */
    private void initView(RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener) {
        // Inflating with a null root drops the layout params of the XML root, so addView gives the
        // container default LinearLayout params.
        View vContainer = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_tab_goods_md, null);
        rvGoodsView = vContainer.findViewById(R.id.rv_home_tab_goods);
        rvGoodsView.setLayoutManager(BusinessCommon.getLoadMoreGridManager(getContext(), rvGoodsView, 2));
        // The 10dp row gap is converted to pixels and applied below the first row.
        rvGoodsView.addItemDecoration(new HomeGoodsSpaceItemDecoration((int)ToolDisplay.dip2Px(getContext(), 10F)));
        rvGoodsView.setOnLoadMoreListener(onLoadMoreListener);
        // Load-more stays off until the first batch decides through mIsLastPage.
        rvGoodsView.setLoadMoreEnable(false);

        pbLoading = vContainer.findViewById(R.id.pbLoading);
        BusinessLanguage.setViewRotationYForArabWithViewPager(this);
        addView(vContainer);
    }

    /**
     * 初始化主页一级拉标商品栏位Adapter
     * @param goodsList：显示的商品数据
     */
    private void initAdapter(List<GoodsGeneralEntity> goodsList) {
        if (mAdapter == null){
            mAdapter = new AdapterHomeTabGoods(getContext(), goodsList, mOnClickListener);
            rvGoodsView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(mItemClickListener);
        }else if (mRequestPagerNum == 1){
            mAdapter.setList(goodsList);
            // Only the first goodsList.size() items are reported as changed.
            rvGoodsView.getAdapter().notifyItemRangeChanged(0, goodsList.size());
        }else {
            rvGoodsView.loadMoreFinish(!mIsLastPage);
            // Example: with 20 items in the adapter, 20 more are reported inserted at positions 20
            // to 39.
            int positionStart = mAdapter.getItemCount();
            mAdapter.addAll(goodsList);
            rvGoodsView.getAdapter().notifyItemRangeInserted(positionStart, goodsList.size());
        }
    }

    /******************************************************getter&setter******************************************************/
    public int getRequestPagerNum() {
        return mRequestPagerNum;
    }

    public AdapterHomeTabGoods getAdapter(){
        return mAdapter;
    }

    public boolean isVisitNet() {
        return mIsVisitNet;
    }

    public void setVisitNet(boolean visitNet) {
        mIsVisitNet = visitNet;
    }

    public boolean isShowCacheData() {
        return mIsShowCacheData;
    }

    public void setScrollViewForRecyclerView(ScrollViewForNestedScroll scrollView){
        // The list takes part in the ScrollView's nested scrolling: scrollView scrolls its top part
        // away first (onNestedPreScroll/onNestedPreFling), then lets the list scroll.
        rvGoodsView.setNestedScrollingEnabled(true);
    }

    public RecyclerViewLoadMore getRecyclerView() {
        return rvGoodsView;
    }

    /**
     * Read by the next showGoodsView, so call it before passing that page's data.
     */
    public void setIsLastPage(boolean isLastPage) {
        this.mIsLastPage = isLastPage;
    }
}
