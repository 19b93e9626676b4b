/*
 * Shows one order type as a paged vertical list with pull-to-refresh, a loading spinner, an empty
 * view and an optional notice card, all wired in initViews with the listeners given to the
 * constructor. The caller sets the request kind with setRefresh or setLoadMore, reads getPageIndex
 * for the page to fetch, passes the total through setPageCount, and hands each result to
 * showViews. showViews chooses first fill, refresh replace, append, or plain replace. An empty
 * result drops the adapter and shows the empty view, and showLoadingView resets the list and page
 * index before a fresh reload. A failure is either shown at once or recorded by a setXxxFailedMark
 * method and shown later by the matching show...Tip method.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.server.OrderDetailListEntity;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.AdapterMyOrder;
import com.selritix.jollychic.ui.adapter.base.AdapterRecyclerBase;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.decoration.OrderListItemDecoration;

import java.util.List;

public class LayoutOrderWithType extends LinearLayout {
    public static final String TAG = "Jollychic:" + LayoutOrderWithType.class.getSimpleName();
    private AdapterMyOrder mAdapter;
    /**
     * Total pages reported by the caller; at 0 every mPageIndex < mPageCount check fails and load
     * more stays off.
     */
    private int mPageCount;
    /**
     * Page the caller should request next, read through getPageIndex. It becomes 2 once the first
     * page is shown, rises by one on each successful load more, and only showLoadingView puts it
     * back to 1.
     */
    private int mPageIndex = 1;
    private int mOrderType;
    private boolean mIsLoadMore;
    private boolean mIsRefresh;
    /**
     * Set by the matching setXxxFailedMark method and cleared by the matching show...Tip method,
     * so the snackbar can be shown after the failure is recorded.
     */
    private boolean mIsRefreshFailed;
    private boolean mIsLoadedFailed;
    private boolean mIsFirstVisitFailed;
    //首次访问网络标识
    private boolean mIsFirstVisitNet = true;
    private View emptyView;
    private View.OnClickListener mOnClickListener;
    private RecyclerViewLoadMore recyclerView;
    private SwipeRefreshLayoutForJollyChic refreshView;
    /**
     * Applied only when showViewsHasDate creates a new adapter, so setOnAdapterItemClick must come
     * before the first non-empty result for the adapter to get it.
     */
    private AdapterRecyclerBase.OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private ProgressBar pbLoading;
    private CardView cvNotice;
    private TextView tvNotice;

    /**
     * Builds no child views; the other methods rely on fields that only the six-argument
     * constructor fills.
     */
    public LayoutOrderWithType(Context context) {
        super(context);
    }

    public LayoutOrderWithType(Context context, int orderType, View.OnClickListener onClickListener,
                               SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic onRefreshListener,
                               RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener,
                               AdapterView.OnItemClickListener onItemClickListener) {
        super(context);
        this.mOrderType = orderType;
        // Stored before initViews, which attaches mOnClickListener to the empty-view button and to
        // the notice card.
        this.mOnClickListener = onClickListener;
        this.mOnItemClickListener = onItemClickListener;
        initViews(onRefreshListener, onLoadMoreListener);
    }

    /**
     * 显示View及数据
     * @param detailListEntities list集合
     */
    public void showViews(List<OrderDetailListEntity> detailListEntities) {
        //可以进行下拉刷新
        setRefreshViewUse(true);
        //首次访问网络完成，标记为false
        mIsFirstVisitNet = false;
        //隐藏接口加载的loading视图
        pbLoading.setVisibility(GONE);
        if (ToolList.isNotEmpty(detailListEntities)) {
            showViewsHasDate(detailListEntities);
        } else {
            showViewsNoDate();
        }
    }

    public void showNoticeTipView(String noticeTipStr) {
        // Null or empty text hides the card; any other text shows the card with that text.
        if (TextUtils.isEmpty(noticeTipStr)) {
            ToolView.showOrHideView(GONE, cvNotice);
        } else {
            ToolView.showOrHideView(VISIBLE, cvNotice);
            ToolView.setText(tvNotice, noticeTipStr);
        }
    }

    public void notifyItemChanged(int position) {
        // No null check, so an earlier non-empty showViews must have attached an adapter.
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    public void loadFailed() {
        //加载【失败】，标记为加载更多已结束
        mIsLoadMore = false;

        recyclerView.loadMoreFailed();

        showLoadedFailedTip();
    }

    /**
     * Ends the refresh spinner and shows the snackbar at once; setRefreshFailedMark only records
     * the failure, and the caller later checks isRefreshFailed and calls showRefreshFailedTip.
     */
    public void refreshFailed() {
        //刷新已完成
        mIsRefresh = false;

        refreshView.setRefreshing(false);

        showRefreshFailedTip();
    }

    /**
     * Turns pull-to-refresh on so the user can retry by dragging after the first request failed.
     */
    public void firstVisitNetFailed() {
        //可以进行下拉刷新
        setRefreshViewUse(true);
        //隐藏pbLoading
        ToolView.showOrHideView(GONE, pbLoading);

        showFirstVisitFailedTip();
    }

    private void setRefreshViewUse(boolean enable) {
        refreshView.setEnabled(enable);
    }

    public void setRefreshFailedMark() {
        //刷新已完成
        mIsRefresh = false;

        refreshView.setRefreshing(false);

        mIsRefreshFailed = true;
    }

    public void setLoadedFailedMark() {
        //加载【失败】，标记为加载更多已结束
        mIsLoadMore = false;

        recyclerView.loadMoreFailed();

        mIsLoadedFailed = true;
    }

    public void setFirstVisitFailedMark() {
        //隐藏pbLoading
        ToolView.showOrHideView(GONE, pbLoading);
        //可以进行下拉刷新
        setRefreshViewUse(true);

        mIsFirstVisitFailed = true;
    }

    public void showRefreshFailedTip() {
        // Cleared before showing, so isRefreshFailed reads false once the tip is up.
        mIsRefreshFailed = false;

        CustomSnackBar.showSnackForRefreshFailed(this, mOnClickListener);
    }

    public void showLoadedFailedTip() {
        mIsLoadedFailed = false;

        CustomSnackBar.showSnackForLoadMoreFailed(this, mOnClickListener);
    }

    public void showFirstVisitFailedTip() {
        mIsFirstVisitFailed = false;

        CustomSnackBar.showSnackForFirstVisitNetFailed(this, mOnClickListener);
    }

    //重新加载列表（刷新接口显示loading状态，参数复原）
    public void showLoadingView() {
        // Puts the view back to its first-request state: spinner on, first-visit flag on, page 1,
        // rows and empty view cleared. The adapter object is kept, so the next non-empty showViews
        // with both flags false takes the plain replace branch.
        ToolView.showOrHideView(VISIBLE, pbLoading);
        //首次加载状态需要为true
        mIsFirstVisitNet = true;
        //页码状态复原
        mPageIndex = 1;
        //适配器数据清空
        if (mAdapter != null) {
            mAdapter.clear();
            // Every row went at once, so the whole data set is reported as changed.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
        if (emptyView.getVisibility() == VISIBLE) {
            ToolView.showOrHideView(GONE, emptyView);
        }
    }

    /**
     * 重试某一项操作，显示结果
     */
    public void loadedMoreAgain() {
        recyclerView.loadMoreAgainForClick();
    }

    /**
     * 重试某一项操作，显示结果
     */
    public void refreshAgain() {
        refreshView.refreshAgainForClick();
    }

    public void notifyItemRemoved(int position) {
        recyclerView.getAdapter().notifyItemRemoved(position);

        // Needs mAdapter to be non-null; when the last order is removed, the empty view is shown
        // over the list.
        if (ToolList.isEmpty(mAdapter.getList())) {
            ToolView.showOrHideView(VISIBLE, emptyView);
        }
    }

    public void setOnAdapterItemClick(AdapterRecyclerBase.OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    public AdapterMyOrder getAdapter() {
        return mAdapter;
    }

    public void setPageCount(int pageCount) {
        this.mPageCount = pageCount;
    }

    //false表示当前不是loadMore调用，true表示当前是loadMore调用，可以去请求后台
    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.mIsLoadMore = loadMore;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public boolean isRefreshFailed() {
        return mIsRefreshFailed;
    }

    public boolean isFirstVisitNetFailed() {
        return mIsFirstVisitFailed;
    }

    public boolean isLoadedFailed() {
        return mIsLoadedFailed;
    }

    public void setRefresh(boolean isRefresh) {
        this.mIsRefresh = isRefresh;
    }

    public int getPageIndex() {
        return mPageIndex;
    }

    public int getOrderType() {
        return mOrderType;
    }

    public boolean isFirstVisitNet() {
        return mIsFirstVisitNet;
    }

    private void initViews(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic onRefreshListener,
                           RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener) {
        View vContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_my_order, null);
        refreshView = (SwipeRefreshLayoutForJollyChic) vContent.findViewById(R.id.srl_my_order);
        refreshView.setOnRefreshListenerForJollyChic(onRefreshListener);
        // Pull-to-refresh stays off until the first result or a first-visit failure turns it on.
        setRefreshViewUse(false);

        pbLoading = (ProgressBar) vContent.findViewById(R.id.pbLoading);

        recyclerView = (RecyclerViewLoadMore) vContent.findViewById(R.id.rv_my_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
        recyclerView.addItemDecoration(new OrderListItemDecoration());

        tvNotice = (TextView) vContent.findViewById(R.id.tv_my_order_notice);
        emptyView = vContent.findViewById(R.id.rl_my_order_empty_view);
        cvNotice = (CardView) vContent.findViewById(R.id.cv_my_order_notice);
        // The empty view's button and the notice card share mOnClickListener with the failure
        // snackbars.
        vContent.findViewById(R.id.tv_my_order_empty_go_shopping).setOnClickListener(mOnClickListener);
        cvNotice.setOnClickListener(mOnClickListener);

        addView(vContent);
        refreshView.setScrollView(recyclerView);
        BusinessLanguage.setViewRotationYForArabWithViewPager(this);
    }

    /**
     * 显示无数据视图
     */
    private void showViewsNoDate() {
        // Ends the refresh first, then drops the adapter so that the next non-empty result builds
        // a new one; removeAllViews takes away the rows still on screen.
        refreshOver();

        if (mAdapter != null) {
            mAdapter.clear();

            recyclerView.removeAllViews();
            mAdapter = null;
        }

        ToolView.showOrHideView(VISIBLE, emptyView);
    }

    /**
     * 显示有数据视图
     */
    private void showViewsHasDate(final List<OrderDetailListEntity> detailListEntities) {
        ToolView.showOrHideView(GONE, emptyView);

        // With no adapter this is the first fill; otherwise mIsRefresh replaces the list,
        // mIsLoadMore appends to it, and with neither flag the list is simply replaced.
        if (mAdapter == null) {
            //新的数据请求回来，初始化适配器
            mAdapter = new AdapterMyOrder(getContext(), detailListEntities, mOnClickListener, mOnItemClickListener);
            mAdapter.setOnItemClickListener(mOnRecyclerItemClickListener);
            recyclerView.setAdapter(mAdapter);

            refreshOver();

            // Page 1 is now shown, so the next load more asks for page 2; refreshOver above judged
            // load more from the index before this change.
            mPageIndex = 2;

        } else if (mIsRefresh) {
            //首页刷新
            refreshOver();

            // Same page reset as the first fill: the refreshed first page replaces the rows and
            // the next request is page 2.
            mPageIndex = 2;

            mAdapter.setList(detailListEntities);
            recyclerView.getAdapter().notifyItemRangeChanged(0, detailListEntities.size());
        } else if (mIsLoadMore) {
            //加载更多
            int oldPosition = mAdapter.getItemCount();
            isLoadOver();

            mAdapter.addAll(detailListEntities);
            recyclerView.getAdapter().notifyItemRangeInserted(oldPosition, detailListEntities.size());
        } else {
            //非刷新、非加载更多时，直接替换列表数据
            mPageIndex = 2;

            mAdapter.setList(detailListEntities);
            recyclerView.getAdapter().notifyItemRangeChanged(0, detailListEntities.size());
        }
    }

    /**
     * Reports whether more pages remain from the index of the page just received, then advances
     * it. With mPageCount 2: after the first fill the index is 2; a load more finishes with 2 < 2,
     * false, so load more ends, and the index becomes 3.
     */
    private void isLoadOver() {
        //加载【成功】，标记【请求列表基数】的接口已成功访问
        mIsLoadMore = false;
        //计算是否有下一页
        recyclerView.loadMoreFinish(mPageIndex < mPageCount);
        //为下次加载数据正确取值，页码加一
        mPageIndex++;
    }

    /**
     * Leaves mPageIndex unchanged and enables load more from its value at call time: with the
     * index at 1 and mPageCount 3, 1 < 3 turns load more on.
     */
    private void refreshOver() {
        //刷新【成功】
        mIsRefresh = false;
        refreshView.setRefreshing(false);
        //设置是否可以上拉加载更多
        recyclerView.setLoadMoreEnable(mPageIndex < mPageCount);
    }
}
