/*
 * Hosts a paged two-column product grid with pull-to-refresh, a loading spinner and a go-to-top
 * view, all built once in initViews from an inflated layout. The caller sets the request kind with
 * setRefresh or setLoadMore, passes the total page count through setPageCount, then hands each
 * result to showViews. showViews chooses first fill, replace or append by whether the adapter
 * exists and which flag is set. mPageIndex and mPageCount together decide whether another page may
 * be loaded. A failure is either shown at once or recorded by setRefreshFailedMark,
 * setLoadedFailedMark or setFirstVisitFailedMark, then shown later by the matching show...Tip
 * method, which clears the flag.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.tool.ToolList;
import com.selritix.jollychic.common.tool.ToolView;
import com.selritix.jollychic.data.entity.serial.GoodsGeneralEntity;
import com.selritix.jollychic.presentation.business.BusinessCommon;
import com.selritix.jollychic.presentation.business.BusinessLanguage;
import com.selritix.jollychic.ui.adapter.AdapterNewIn;
import com.selritix.jollychic.ui.fragment.base.BaseFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.List;

public class LayoutNewInWithType extends LinearLayout {
    private AdapterNewIn mAdapter;
    private BaseFragment mCurrentFragment;
    /**
     * Total pages reported by the caller; while it stays 0, every mPageIndex < mPageCount check is
     * false and load more stays off.
     */
    private int mPageCount;
    /**
     * Next page to request: set to 2 once the first page is shown and raised by one on each
     * successful load more.
     */
    private int mPageIndex = 1;
    /**
     * The caller sets this and mIsRefresh before a request so showViews can pick append or
     * replace; both are cleared again when a result or failure arrives.
     */
    private boolean mIsLoadMore;
    private boolean mIsRefresh;
    /**
     * Set by the matching setXxxFailedMark method and cleared by the matching show...Tip method,
     * so the caller can check isRefreshFailed and friends and show the snackbar later.
     */
    private boolean mIsRefreshFailed;
    private boolean mIsLoadedFailed;
    private boolean mIsFirstVisitFailed;
    //首次访问网络标识
    private boolean mIsFirstVisitNet = true;
    private View.OnClickListener mOnClickListener;
    private RecyclerViewLoadMore recyclerView;
    private SwipeRefreshLayoutForJollyChic refreshView;
    //页面来源
    private String mScreenName;
    private ProgressBar pbLoading;
    private LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;

    /**
     * Builds no child views; the other methods rely on fields that only the four-argument
     * constructor fills.
     */
    public LayoutNewInWithType(Context context) {
        super(context);
    }

    public LayoutNewInWithType(Context context, BaseFragment currentFragment,
                               View.OnClickListener onClickListener, String screenName) {
        super(context);
        // Stored before initViews, which passes the fragment and screen name on to the go-to-top
        // view.
        this.mOnClickListener = onClickListener;
        this.mCurrentFragment = currentFragment;
        this.mScreenName = screenName;
        initViews();
    }

    /**
     * 显示View及数据
     * @param detailListEntities list集合
     */
    public void showViews(List<GoodsGeneralEntity> detailListEntities) {
        //可以进行下拉刷新
        setRefreshViewUse(true);
        //首次访问网络完成，标记为false
        mIsFirstVisitNet = false;
        //隐藏接口加载的loading视图
        pbLoading.setVisibility(GONE);
        // An empty list takes the no-data path, which only ends the refresh and load-more states;
        // the adapter keeps its current items.
        if (ToolList.isNotEmpty(detailListEntities)) {
            showViewsHasDate(detailListEntities);
        } else {
            showViewsNoDate();
        }
    }

    public void notifyItemChanged(int position) {
        // Skips the notify when the list or its adapter is not set yet.
        if (recyclerView == null || recyclerView.getAdapter() == null) {
            return;
        }
        recyclerView.getAdapter().notifyItemChanged(position);
    }

    /**
     * Ends the load-more attempt and shows the snackbar at once; setLoadedFailedMark does the same
     * but leaves the snackbar for later.
     */
    public void loadFailed() {
        //加载【失败】，标记为加载更多已结束
        mIsLoadMore = false;

        recyclerView.loadMoreFailed();

        showLoadedFailedTip();
    }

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
        // Calls getAdapter without a null check, so an earlier non-empty showViews must have
        // attached the adapter.
        recyclerView.getAdapter().notifyItemRemoved(position);

        if (ToolList.isEmpty(mAdapter.getList())) {
        }
    }

    public void return2Top() {
        recyclerView.scrollToPosition(0);
    }

    public AdapterNewIn getAdapter() {
        return mAdapter;
    }

    public void setPageCount(int pageCount) {
        this.mPageCount = pageCount;
    }

    //false表示当前不是loadMore调用，true表示当前是loadMore调用，可以去请求后台
    public boolean isLoadMore() {
        return mIsLoadMore;
    }

    public void setLoadMore(boolean isLoadMore) {
        this.mIsLoadMore = isLoadMore;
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

    public boolean isFirstVisitNet() {
        return mIsFirstVisitNet;
    }

    private void initViews() {
        // Inflated with no parent and attached by addView at the end of this method, so the layout
        // params of the XML root are not used.
        RelativeLayout rlContent = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_trending_item, null);

        recyclerView = (RecyclerViewLoadMore) rlContent.findViewById(R.id.rv_trending);
        recyclerView.setLayoutManager(BusinessCommon.getLoadMoreGridManager(getContext(), recyclerView, 2));
        
        refreshView = (SwipeRefreshLayoutForJollyChic) rlContent.findViewById(R.id.srl_trending);
        // Pull-to-refresh stays off until showViews or a first-visit failure turns it on, so no
        // refresh can start before the first request ends.
        refreshView.setEnabled(false);

        //正在加载loading视图
        pbLoading = (ProgressBar) rlContent.findViewById(R.id.pbLoading);
        //加入返回顶部视图
        mLayoutGo2TopAndHistory = BusinessCommon.addGo2HistoryViewToContain(getContext(), mCurrentFragment, rlContent,
                recyclerView, mScreenName);
        // Stays hidden until a non-empty page reaches showViewsHasDate.
        ToolView.showOrHideView(GONE, mLayoutGo2TopAndHistory);

        addView(rlContent);
        BusinessLanguage.setViewRotationYForArabWithViewPagerLimitApi(this);
    }

    /**
     * initViews attaches neither listener, so the caller must set both here before any refresh or
     * load more can reach it.
     */
    public void setListViewRefreshListener(SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic onRefreshListener,
                                           RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener) {
        refreshView.setOnRefreshListenerForJollyChic(onRefreshListener);
        recyclerView.setOnLoadMoreListener(onLoadMoreListener);
    }

    /**
     * 显示无数据视图
     */
    private void showViewsNoDate() {
        recyclerView.setLoadingMore(false);
        refreshOver();
    }

    /**
     * 显示有数据视图
     */
    private void showViewsHasDate(final List<GoodsGeneralEntity> detailListEntities) {
        //隐藏pbLoading，显示Go2Top视图
        ToolView.showOrHideView(GONE, pbLoading);
        ToolView.showOrHideView(VISIBLE, mLayoutGo2TopAndHistory);
        
        // With no adapter this is the first fill; otherwise mIsRefresh replaces the list, and
        // mIsLoadMore appends to it.
        if (mAdapter == null) {
            //新的数据请求回来，初始化适配器
            mAdapter = new AdapterNewIn(getContext(), detailListEntities, mOnClickListener);

            recyclerView.setAdapter(mAdapter);

            refreshOver();

            // Overrides the 1 that refreshOver just set: page 1 is now shown, so the next load
            // more asks for page 2. refreshOver already enabled load more only if 1 < mPageCount.
            mPageIndex = 2;

        } else if (mIsRefresh) {
            //首页刷新
            refreshOver();

            mPageIndex = 2;

            mAdapter.setList(detailListEntities);
            // Every row from the start of the new first page is redrawn in place.
            recyclerView.getAdapter().notifyItemRangeChanged(0, detailListEntities.size());
            //重置go2History视图状态
            mLayoutGo2TopAndHistory.resetStatus();
        } else if (mIsLoadMore) {
            //加载更多
            int oldPosition = mAdapter.getItemCount();
            isLoadOver();

            mAdapter.addAll(detailListEntities);
            recyclerView.getAdapter().notifyItemRangeInserted(oldPosition, detailListEntities.size());
        }
    }

    /**
     * Reports whether more pages remain from the index of the page just received, then advances
     * it. With mPageCount 3: after the first fill the index is 2; one load more finishes with 2 <
     * 3, true, and moves to 3; the next finishes with 3 < 3, false, and load more ends.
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
     * Resets the index to 1 and enables load more only when mPageCount is above 1; callers that
     * have just shown page 1 then set the index to 2.
     */
    private void refreshOver() {
        //重置页码值，进而控制加载更多时（基数）接口参数页码值的大小
        mPageIndex = 1;

        //刷新【成功】
        mIsRefresh = false;
        refreshView.setRefreshing(false);
        //设置是否可以上拉加载更多
        recyclerView.setLoadMoreEnable(mPageIndex < mPageCount);
    }

}
